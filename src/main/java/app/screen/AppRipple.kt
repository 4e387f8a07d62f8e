package app.screen

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable

/** The ripple of the app's buttons: the content colour at the alphas that Panel uses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appRippleConfiguration(): RippleConfiguration =
    RippleConfiguration(LocalContentColor.current, RippleAlpha(0.2f, 0.1f, 0.04f, 0.15f))
