/*
 * Stores a selector, two arguments and a changed-flags int so that invoke(composer, flags) can
 * call one of several composable functions again with the same inputs. Constructors either take
 * the selector from the caller or fix it: the AnnotatedString constructor picks 17 and the
 * SleepSession constructor picks 29. invoke casts first and second to the types the chosen branch
 * needs and returns Unit.INSTANCE after the call.
 */
package app.ui.screens;

import androidx.compose.material3.ua_2;
import androidx.compose.ui.text.TextStyle;

import app.chartui.MorningDetailScreenKt;
import app.discover.DiscoverState;
import app.lanrilin.PelleRexEventHandler;
import app.lanrilin.PelleRexScreen;
import app.database.SleepSession;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;
import app.recording2.RecordingScreens;
import app.settings3.PreferenceRow;
import app.settings3.SettingsComponentsKt;
import app.settings3.SettingsDefaults;
import app.lorsazo.SoundsEventHandler;
import app.lorsazo.SoundsScreenKt;
import app.theme3.AppDimens;
import app.ui.common.DialogDef;
import app.ui.common.DialogListener;
import com.dorbenor.app.ui.sounds.SoundSelectionState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables: kind selects the composable to call again,
 * first and second are its arguments and changed carries its change flags.
 */
public final class ComposeWrapper implements Function2 {
    /**
     * Any value other than 3, 7, 8, 11, 17, 23, 25 and 26 reaches the default branch, which calls
     * playerScreen.
     */
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * The last argument is ignored; changed is kept as data here, since case 17 passes it as the
     * first argument of IconWithLabel rather than as flags.
     */
    public ComposeWrapper(int changed, androidx.compose.ui.text.AnnotatedString first, Integer second, int unusedFlags) {
        this.kind = 17;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 3:
                ((Integer) flags).getClass();
                // Bit 0 is set on the stored flags before they go through updateChangedFlags, the
                // same pattern as every other branch except 17.
                ua_2.a((TextStyle) this.first, (Function2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) flags).getClass();
                PelleRexScreen.Content((DiscoverState) this.first, (PelleRexEventHandler) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) flags).intValue();
                android.support.v4.media.session.a_2.b((DialogListener) this.first, (DialogDef) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer soundsComposer = (Composer) obj;
                ((Integer) flags).getClass();
                SoundsScreenKt.SoundsScreen((SoundSelectionState) this.first, (SoundsEventHandler) this.second, soundsComposer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) flags).getClass();
                // Here the flags come from the constant 1 alone, because changed is used as a
                // value argument.
                MorningDetailScreenKt.IconWithLabel(this.changed, (androidx.compose.ui.text.AnnotatedString) this.first, (Integer) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) flags).getClass();
                ((SettingsDefaults) this.first).SettingsButton((Function0) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ((Integer) flags).getClass();
                SettingsComponentsKt.UppercaseText((String) this.first, (Modifier) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) flags).intValue();
                SettingsComponentsKt.SettingsItem((PreferenceRow) this.first, (Function1) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Handles kind 29 from the SleepSession constructor and any other unlisted kind, so
            // first and second must be a SleepSession and a List or the casts fail.
            default:
                AppDimens dimens = AppDimens.INSTANCE;
                ((Integer) flags).getClass();
                RecordingScreens.playerScreen((SleepSession) this.first, (List) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind must agree with the types of first and second, since invoke casts them per branch; the
     * argument order differs from the next constructor.
     */
    public ComposeWrapper(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * unusedFlags is ignored and kind comes last.
     */
    public ComposeWrapper(Object first, int changed, Object second, int unusedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }

    public ComposeWrapper(SleepSession sleepSession, List list, int changed) {
        this.kind = 29;
        AppDimens dimens = AppDimens.INSTANCE;
        this.first = sleepSession;
        this.second = list;
        this.changed = changed;
    }
}
