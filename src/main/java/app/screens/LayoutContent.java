/*
 * Holds the arguments of one of three composables and replays that call on invoke. The constructor
 * used fixes the kind: 0 calls ComposeWidgets.InteropView, 1 calls AppHelpers.PelleRexContent and
 * 2 calls RecordingScreens.mainContent. The Object-typed fields hold different types for each
 * kind, so invoke casts them back by kind. Each call passes index, with its low bit set, through
 * ComposerUpdater.updateChangedFlags.
 */
package app.screens;

import androidx.compose.foundation.layout.c_2;

import app.database.SleepSession;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.journal.JournalSectionState;
import androidx.compose.ui.Modifier;
import app.recording2.RecordingScreens;
import app.recording2.SoundRecordingUiState;
import app.theme3.AppDimens;
import app.util3.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {
    public final int kind;
    public final Function1 content;
    public final Function1 footer;
    /**
     * The names of these four fields do not match their contents for every kind. For example,
     * state holds a Modifier for kinds 0 and 1 but a SleepSession for kind 2, and modifier holds a
     * c_2 scope for kind 0 but a Function0 for kinds 1 and 2.
     */
    public final Object viewModel;
    public final Object state;
    public final Object handler;
    public final Object modifier;
    public final int index;

    /**
     * Kind 0: the Modifier parameter goes into state and the c_2 parameter into modifier, matching
     * the casts in case 0.
     */
    public LayoutContent(Function1 content, Function1 footer, ToneSettingsViewModel viewModel, Modifier state, ToneSettingsUiKt handler, c_2 modifier, int index) {
        this.kind = 0;
        this.content = content;
        this.footer = footer;
        this.viewModel = viewModel;
        this.state = state;
        this.handler = handler;
        this.modifier = modifier;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Read once for every branch. An index of 0 becomes 1 and 3 stays 3 before
        // updateChangedFlags.
        int index = this.index;
        switch (kind) {
            case 0: {
                ToneSettingsViewModel toneSettingsViewModel = (ToneSettingsViewModel) this.viewModel;
                Modifier modifier = (Modifier) this.state;
                ToneSettingsUiKt toneSettingsUiKt = (ToneSettingsUiKt) this.handler;
                c_2 scope = (c_2) this.modifier;
                Composer composer = (Composer) composerArg;
                // The c_2 value stored in modifier is passed as the scope argument, after the tone
                // UI handler.
                ComposeWidgets.InteropView(this.content, this.footer, toneSettingsViewModel, modifier, toneSettingsUiKt, scope, composer, ComposerUpdater.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                JournalSectionState journalSectionState = (JournalSectionState) this.viewModel;
                Function0 function0 = (Function0) this.handler;
                Function0 function02 = (Function0) this.modifier;
                Modifier modifier2 = (Modifier) this.state;
                Composer composer2 = (Composer) composerArg;
                // content and footer follow the two Function0 handlers here, unlike the kind-0
                // call where they come first.
                AppHelpers.PelleRexContent(journalSectionState, function0, function02, this.content, this.footer, modifier2, composer2, ComposerUpdater.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
            // Reached only for kind 2, because the three constructors set kind to 0, 1 or 2.
            default: {
                SoundRecordingUiState soundRecordingUiState = (SoundRecordingUiState) this.viewModel;
                AppDimens appDimens = AppDimens.INSTANCE;
                SleepSession sleepSession = (SleepSession) this.state;
                Function0 function03 = (Function0) this.handler;
                Function0 function04 = (Function0) this.modifier;
                Composer composer3 = (Composer) composerArg;
                // The argument order interleaves the function fields with the others: state,
                // content, session, handler, footer, then the second Function0.
                RecordingScreens.mainContent(soundRecordingUiState, this.content, sleepSession, function03, this.footer, function04, composer3, ComposerUpdater.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: handler and modifier each hold a Function0, and state holds the Modifier.
     */
    public LayoutContent(JournalSectionState viewModel, Function0 handler, Function0 modifier, Function1 content, Function1 footer, Modifier state, int index) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.handler = handler;
        this.modifier = modifier;
        this.content = content;
        this.footer = footer;
        this.state = state;
        this.index = index;
    }

    /**
     * Kind 2: state holds a SleepSession, and handler and modifier hold Function0 callbacks.
     */
    public LayoutContent(SoundRecordingUiState viewModel, Function1 content, SleepSession state, Function0 handler, Function1 footer, Function0 modifier, int index) {
        this.kind = 2;
        AppDimens appDimens = AppDimens.INSTANCE;
        this.viewModel = viewModel;
        this.content = content;
        this.state = state;
        this.handler = handler;
        this.footer = footer;
        this.modifier = modifier;
        this.index = index;
    }
}
