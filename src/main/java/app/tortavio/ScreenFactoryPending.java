// Cases of ScreenFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 4: app/screen2/ShareScreenViewModelFactory.kt;
// 11: created by no file now (app/compose/ReferralFragment.kt takes its view model from Koin); casts to app.compose.ReferralScreenFragment, which no file declares;
// The imports below were moved from ScreenFactory.java with these cases; the others are ScreenFactory.java's.
package app.tortavio;



import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment;
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;

import com.dorbenor.app.ui.track.TrackFragment;
import app.screen2.ShareScreenViewModelFactory;
import app.compose.ReferralScreenFragment;

            case 11: return (ReferralScreenFragment)this.target;
            // Like kind 10, this returns the activity obtained through the target's
            // requireActivity.
            case 4: return ((ShareScreenViewModelFactory)this.target).requireActivity();
