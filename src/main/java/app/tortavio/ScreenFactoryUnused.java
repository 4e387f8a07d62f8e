// Cases of ScreenFactory for kinds no file creates; kept out of the build (not-built.txt).
// The imports below were moved from ScreenFactory.java with these cases; the others are ScreenFactory.java's.
package app.tortavio;

import com.dorbenor.app.firebase.DorbenorFirebaseMessagingService;
import com.dorbenor.app.ui.log.LogFragment;
import com.dorbenor.app.ui.relax.RelaxFragment;
import app.ui.onboarding.ReferralFragment;
import newsletter.NewsletterFragment;
import app.core.NotificationBuilder;
import com.dorbenor.app.ui.log.common.view.AverageTimesView;
import app.prirovel.PersonalGoalRepository;
import app.paywall.PaywallFragment;

            case 8: return (ReferralFragment)this.target;
            case 16: return (NewsletterFragment)this.target;
            case 13: return (RelaxFragment)this.target;
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this kind must only be invoked while it is.
            case 10: return ((LogFragment)this.target).requireActivity();
            case 23: return (PaywallFragment)this.target;
            case 21: {
                return StringResources.scopeOf(((DorbenorFirebaseMessagingService)this.target)).get(Reflection.getOrCreateKotlinClass(NotificationBuilder.class), null, null);
            }
            case 18: {
                // Looks the repository up in the root scope of the view's Koin container, not in a
                // scope tied to the view.
                return ((AverageTimesView)this.target).getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(PersonalGoalRepository.class), null, null);
            }
