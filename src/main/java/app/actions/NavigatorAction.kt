package app.actions

import app.settings2.SoundsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A control's click on the gentle awakening screen, as a reference to the [SoundsNavigator]
 * method that [kind] names.
 */
class NavigatorAction(private val navigator: SoundsNavigator, private val kind: Int) :
    FunctionReferenceImpl(0, navigator, SoundsNavigator::class.java, nameOf(kind), "${nameOf(kind)}()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            22 -> navigator.onSunriseClicked()
            23 -> navigator.onVolumeClicked()
            24 -> navigator.onDurationClicked()
            // The shuffle row's click turns the option over, as its switch does.
            else -> navigator.onShuffleChanged(!((navigator as app.settings2.MixerViewModel).state.playing.value as Boolean))
        }
        return Unit
    }

    private companion object {
        fun nameOf(kind: Int): String = when (kind) {
            22 -> "onSunriseClicked"
            23 -> "onVolumeClicked"
            24 -> "onDurationClicked"
            else -> "onShuffleChanged"
        }
    }
}
