package app.ui.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content

/** A view showing [composable] for [fragment] (fragment-compose's content: disposed with the fragment's view). */
fun createComposeView(fragment: Fragment, composable: @Composable () -> Unit): View = fragment.content(composable)
