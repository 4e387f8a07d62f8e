/*
 * Exposes a SavedStateHandle through a ViewModel.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public class SavedStateHolderViewModel public constructor(public val savedStateHandle: SavedStateHandle) : ViewModel()
