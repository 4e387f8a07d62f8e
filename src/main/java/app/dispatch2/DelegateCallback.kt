package app.dispatch2

import androidx.activity.OnBackPressedCallback

/** A back-press callback of the sound screens: the press runs SwitchLambda's branch [caseIndex] for [receiver]. */
class DelegateCallback(private val receiver: Any?, private val caseIndex: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        SwitchLambda(receiver, caseIndex).invoke(callback)
    }
}
