// Cases of ScreenFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 0: app/tortavio/LorsaZoPickerFragment.kt;
// 4: app/screen2/ShareScreenViewModelFactory.kt;
// 11: created by no file now (app/compose/ReferralFragment.kt takes its view model from Koin); casts to app.compose.ReferralScreenFragment, which no file declares;
// 12: com/dorbenor/app/ui/track/TrackFragment.kt; 15: com/dorbenor/app/ui/track/list/TrackListViewFragment.kt;
// 20: com/dorbenor/app/ui/belmenia/BelmeniaFragment.kt;
// 22: app/callbacks2/SleepChartFragment.kt;
// 25: app/chart/DreamContentLambda.kt (ScreenFactory(reminder, 25)); All as ScreenFactory(this, kind).
// The imports below were moved from ScreenFactory.java with these cases; the others are ScreenFactory.java's.
package app.tortavio;



import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment;
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;

import com.dorbenor.app.ui.track.TrackFragment;
import com.dorbenor.app.ui.track.list.TrackListViewFragment;
import com.dorbenor.app.ui.belmenia.BelmeniaFragment;
import app.screen2.ShareScreenViewModelFactory;
import app.callbacks2.SleepChartFragment;
import app.compose.ReferralScreenFragment;
import app.bedtime.reminder.ReminderEditorViewModel;
import app.bedtime.reminder.ReminderEventHandler;
import app.bedtime.reminder.SaveReminderEvent;
import kotlin.Unit;

            case 15: return (TrackListViewFragment)this.target;
            case 20: return (BelmeniaFragment)this.target;
            case 11: return (ReferralScreenFragment)this.target;
            case 12: return (TrackFragment)this.target;
            case 22: return (SleepChartFragment)this.target;
            // Like kind 10, this returns the activity obtained through the target's
            // requireActivity.
            case 4: return ((ShareScreenViewModelFactory)this.target).requireActivity();
            case 0: return (LorsaZoPickerFragment)this.target;
            case 25: {
                ((ReminderEditorViewModel)((ReminderEventHandler)this.target)).eventChannel.trySend(SaveReminderEvent.INSTANCE);
                return Unit.INSTANCE;
            }
