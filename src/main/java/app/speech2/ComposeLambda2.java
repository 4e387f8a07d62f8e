/*
 * One Compose content-lambda class for SettingsDialogFragment, with its behaviour chosen by id. Id
 * 0 wraps a new id-1 instance inside ThemedPreview. Any other id renders ContentScreen from the
 * fragment's lazily created SpeechGoalViewModel.
 */
package app.speech2;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final int id;
    public final SettingsDialogFragment owner;

    public ComposeLambda2(
        SettingsDialogFragment owner,
        int id
    ) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {

        Composer composer;
        int flags;
        switch (id) {
            case 0: {
                composer = (Composer) first;
                flags = (Integer) second;

                // The first argument is false only when the low two bits of flags equal 2, and
                // only then may the composer skip. For example, flags 3 gives true and flags 2
                // gives false.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The inner lambda is given id 1, so it takes the default branch and renders
                    // the screen content.
                    app.theme3.ThemeUtils.ThemedPreview(q1.g_2.d(-2031977633, new ComposeLambda2(this.owner, 1), composer), composer, 6);
                } else {
                    // Skipping keeps the composition's group structure intact without re-running
                    // the body.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default:
                // viewModel is read as Object and must hold a Kotlin Lazy of SpeechGoalViewModel.
                Object viewModel = this.owner.viewModel;
                composer = (Composer) first;
                flags = (Integer) second;

                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // getValue is called twice. A Lazy keeps its value once it is initialized, so
                    // both casts see the same view model.
                    ContentScreen.renderContent(((SpeechGoalViewModel) ((Lazy) viewModel).getValue()).uiState, (SpeechGoalViewModel) ((Lazy) viewModel).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }

    }
}
