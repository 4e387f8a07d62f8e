package app.theme3

import i1.*
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.compose.callbacks.l_2
import androidx.compose.ui.Modifier

// Limits the width of the modified element to a fraction of the screen width.
class BoxWidthFraction(
    val fraction: Float,
) : l_2<Any?, Any?, Any?, Any?> {
    /**
     * receiver must be a Modifier and composerArg a Composer. Other types throw ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as Composer
        changed as Int

        composer.W(190542070)

        // With fraction 0.3 and a width of 1080, targetWidth is 324 before oa.e_2.V converts it.
        val targetWidth = d4.a_2.e(composer.j(LocalContext) as Context).width * fraction
        val maxWidth = oa.e_2.V(targetWidth, composer)

        val limited = androidx.compose.foundation.layout.d_2.b(modifier, maxWidth, 0.0f, 2)

        composer.p(false)
        return limited
    }
}
