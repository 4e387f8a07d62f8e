/*
 * Composes one `ComposeLambda`, built from a `CustomSoundUiItem`, inside `ThemeUtils.AppTheme` in
 * a `ComponentActivity`. It then counts the semantics nodes in the window that have the Image
 * role.
 */
package app.ui.composables

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme3.ThemeUtils
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.app.ui.model.CustomSoundUiItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.composeRoot
import testing.nodes
import testing.reviveComposeMainDispatcher

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {

    /**
     * Kept as a field so `tearDown` can take the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun tearDown() {
        // Destroying the activity and then idling the looper lets the composition be torn down
        // before Koin is stopped.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** The lambda made from a custom sound (kind 26) draws the sound's icon. */
    @Test
    fun customSoundLambdaDrawsTheSoundIcon() {
        // Called before the activity and its composition are created.
        reviveComposeMainDispatcher()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ThemeUtils.AppTheme { ComposeLambda(CustomSoundUiItem(CustomSound.LightRain)).invoke(currentComposer, 0) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Exactly one Image node is expected: an extra image or a missing icon fails the count.
        assertEquals(1, nodes(root).count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image })
    }
}
