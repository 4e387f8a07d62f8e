package com.google.common.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** The top-level form of a_2.q that fragments call to show [content] in a ComposeView of their own. */
fun q(fragment: Fragment, content: @Composable () -> Unit): ComposeView = a_2.q(fragment, content)
