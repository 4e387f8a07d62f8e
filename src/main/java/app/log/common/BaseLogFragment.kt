package app.log.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.log.ui.WmyChooserFragment

/** The week host's base: the period chooser page, with its view model's data observed while the view exists. */
abstract class BaseLogFragment(flags: Int) : WmyChooserFragment(flags) {

    fun <T> observe(source: LiveData<T>, observer: Observer<in T>) = observeViewLifecycle(source, observer)
}
