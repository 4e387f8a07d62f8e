/*
 * Reads one current value from the view model's uiState each time it is invoked. Kind 0 returns
 * the FinishedDestination held in destinationState, and any other kind returns the Boolean in
 * ratingPromptState.
 */
package app.chartui;

import kotlin.jvm.functions.Function0;

public final class StateReader implements Function0 {
  public final int kind;
  public final MorningViewModel viewModel;

  public StateReader(MorningViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0: {
      MorningUiState uiState = this.viewModel.uiState;
      return (FinishedDestination)((androidx.compose.runtime.MutableState)uiState.destinationState).getValue();
    }
    default: {
      MorningUiState uiState = this.viewModel.uiState;
      Boolean value = (Boolean)((androidx.compose.runtime.MutableState)uiState.ratingPromptState).getValue();
      // getClass throws NullPointerException here when ratingPromptState holds null, so null is
      // never returned.
      value.getClass();
      return value;
    }
   }
  }
}
