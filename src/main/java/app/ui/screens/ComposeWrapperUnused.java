// Branches of ComposeWrapper for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ComposeWrapper.java, with its imports and its generic constructors.
package app.ui.screens;

import androidx.compose.material3.i1_2;
import androidx.compose.material3.internal.b0_2;
import androidx.compose.material3.m3_2;
import androidx.compose.material3.ua_2;
import androidx.compose.ui.text.TextStyle;

import app.alarm.sounds.SoundsUiState;
import app.chartui.MorningDetailScreenKt;
import app.collections.ImmutableList;
import app.compose.ReferralEventHandler;
import app.compose.ReferralScreenKt;
import app.discover.DiscoverState;
import app.lanrilin.PelleRexEventHandler;
import app.lanrilin.PelleRexScreen;
import app.database.SleepSession;
import app.empty.EmptyState;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.holder.IntArrayBundle;
import app.items.IndexedItemProvider;
import q1.b_2;
import app.layout.ItemProvider;
import app.layout.LayoutState;
import app.me.MeScreenKt;
import androidx.compose.ui.Modifier;
import app.recording2.RecordingScreens;
import app.screens.Dismissible;
import app.screens.StartScreen;
import app.settings3.PreferenceRow;
import app.settings3.SettingsComponentsKt;
import app.settings3.SettingsDefaults;
import app.settings3.SettingsGroup;
import app.lorsazo.SoundsEventHandler;
import app.lorsazo.SoundsScreenKt;
import app.stats.FloatArrayStats;
import app.strings.StringResources;
import app.theme3.AppDimens;
import app.titles.TitleHelpers;
import app.track.ContentRequest;
import app.track.TrackScreenState;
import app.track.TrackScreens;
import app.ui.common.DialogDef;
import app.ui.common.DialogListener;
import app.ui.composables.JournalItemComposables;
import app.util3.AppHelpers;
import app.util5.AppUtils;
import app.weather2.WeatherScreens;
import app.weather2.WeatherUiState;
import com.dorbenor.app.ui.model.DreamDiaryUiItem;
import com.dorbenor.app.ui.sounds.SoundSelectionState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sessionlog.SleepDateItem;

/**
 * Restart lambda for composables: kind selects the composable to call again,
 * first and second are its arguments and changed carries its change flags.
 */
public final class ComposeWrapperUnused implements Function2 {
    /**
     * kind selects the case in invoke. A kind with no case throws when invoked.
     */
    public final int kind;
    /**
     * Most cases pass changed | 1 through updateChangedFlags as the callee's flags. Cases 5, 12,
     * 13 and 16 instead pass changed as an ordinary int argument and use updateChangedFlags(1)
     * alone.
     */
    public final int changed;
    /**
     * first and second are cast to each case's parameter types only inside invoke. A wrong type
     * therefore fails with ClassCastException at the call, not at construction.
     */
    public final Object first;
    public final Object second;


    @Override
    public final Object invoke(Object obj, Object flags) {
        // obj is always treated as the composer. flags must be an Integer but its value is never
        // read: the getClass and intValue calls only force the cast, so a non-Integer throws
        // ClassCastException and null throws NullPointerException. Every handled case returns
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                PairListScreenKt.PairListScreen((FileStore) this.first, (DataManagementEventHandler) this.second, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flags).getClass();
                JournalItemComposables.JournalItem((DreamDiaryUiItem) this.first, (Function0) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) flags).intValue();
                m3_2.l((i1_2) this.first, (b0_2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) flags).intValue();
                TitleHelpers.titleAndSubtitle((String) this.first, (String) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) flags).getClass();
                // changed is passed here as SampleItemList's second argument. An instance built
                // with changed 4 calls SampleItemList(list, 4, callback, composer,
                // updateChangedFlags(1)).
                AppHelpers.SampleItemList((ImmutableList) this.first, this.changed, (Function1) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer statsComposer = (Composer) obj;
                ((Integer) flags).intValue();
                FloatArrayStats.modifierContent((Modifier) this.first, (Function1) this.second, statsComposer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) flags).intValue();
                ComposerUpdater.provide((IntArrayBundle) this.first, (Function2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) flags).intValue();
                ComposerUpdater.provideAll((IntArrayBundle[]) this.first, (Function2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) flags).getClass();
                ((ItemProvider) this.first).renderItem(this.changed, this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) flags).getClass();
                ((IndexedItemProvider) this.first).renderItem(this.changed, this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) flags).getClass();
                MeScreenKt.PrivacySection((SoundsUiState) this.first, (Function0) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) flags).intValue();
                ((StartScreen) this.first).renderButton((Dismissible) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) flags).getClass();
                ((EmptyState) this.first).renderItem(this.changed, this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) flags).getClass();
                ReferralScreenKt.referralScreen((AppUtils) this.first, (ReferralEventHandler) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) flags).getClass();
                TrackScreens.SessionBody((TrackScreenState) this.first, (ContentRequest) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((Integer) flags).getClass();
                FloatArrayStats.layoutContent((LayoutState) this.first, (b_2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) flags).intValue();
                WeatherScreens.WeatherContent((WeatherUiState) this.first, (Function0) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) flags).getClass();
                AppHelpers.ActionButton((Function0) this.first, (b_2) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) flags).intValue();
                SettingsComponentsKt.SettingsGroup((SettingsGroup) this.first, (Function1) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) flags).intValue();
                ((b_2) this.first).render(this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 28:
                ((Integer) flags).getClass();
                StringResources.showSleepDateItem((SleepDateItem) this.first, (Modifier) this.second, (Composer) obj, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Kinds 3, 7, 8, 11, 17, 23, 25 and 26, any negative kind and any kind above 28
                // end here, with the kind in the exception message.
                throw new IllegalArgumentException("No branch for kind " + this.kind);
        }
    }

    /**
     * Arguments arrive in the order first, changed, kind, second. Each field is assigned
     * independently, so the assignment order has no effect.
     */
    public ComposeWrapperUnused(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * This overload takes kind last and second before an extra int. Because both constructors mix
     * Object and int parameters, callers must match positions exactly to land on the intended
     * fields.
     */
    public ComposeWrapperUnused(Object first, int changed, Object second, int unusedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }
}
