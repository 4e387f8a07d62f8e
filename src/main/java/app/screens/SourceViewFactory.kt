package app.screens

import android.content.Context
import app.audio.meter.ProgressSource
import app.billing.DispatchRunnable
import app.mandala2.PreviewView
import androidx.core.view.OneShotPreDrawListener

/**
 * id 0 is the view factory and receives a Context. id 1 is the update callback and receives the
 * PreviewView. factory holds createFactory or onUpdate accordingly.
 */
class SourceViewFactory : (Any?) -> Any? {
    val id: Int
    val factory: (Any?) -> Any?
    val source: ProgressSource

    /**
     * Creates the factory that inflates the view and sets the source.
     *
     * @param createFactory The factory responsible for creating the PreviewView.
     * @param source        The source to link to the view.
     */
    constructor(createFactory: (Any?) -> Any?, source: ProgressSource) {
        this.id = 0
        this.factory = createFactory
        this.source = source
    }

    /**
     * Creates the update callback that sets the source and then runs [onUpdate].
     */
    constructor(source: ProgressSource, onUpdate: (Any?) -> Any?) {
        this.id = 1
        this.source = source
        this.factory = onUpdate
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val context = p1 as Context
                val view = factory(context) as PreviewView
                OneShotPreDrawListener.add(view, DispatchRunnable(5, view, view))
                // The source is set before the view is returned, so the first update already finds
                // it.
                view.source = source
                view
            }
            else -> {
                val view = p1 as PreviewView
                // Setting the source first means onUpdate always sees the current source.
                view.source = source
                factory(view)
                Unit
            }
        }
    }
}
