package app.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseAudioFragment

/** A view model's event, observed while the fragment's view exists (hands on to observeEvents). */
fun <T> BaseAudioFragment.observeEvent(source: LiveData<T>, observer: Observer<in T>) = observeEvents(source, observer)
