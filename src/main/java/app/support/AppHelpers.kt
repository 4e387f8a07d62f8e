package app.support

import android.content.ComponentCallbacks
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

/** Small helpers of the onboarding screens. */
object AppHelpers {
    /** The text of the string resource [id]. */
    @Composable
    fun resourceString(@StringRes id: Int): String = stringResource(id)

    /** The Koin container that an activity's classes come from. */
    fun scopeOf(component: ComponentCallbacks): Koin = component.getKoin()
}
