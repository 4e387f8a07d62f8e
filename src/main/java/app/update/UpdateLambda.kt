package app.update

import android.view.View

/** Updates an AndroidView with [value]. Kind 17: the Belmenia preview view keeps its config as its tag. */
class UpdateLambda(val value: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> view.tag = value
        }
    }
}
