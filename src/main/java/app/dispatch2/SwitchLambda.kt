/*
 * Routes one callback value to the behaviour selected by caseIndex, using receiver as the object
 * that behaviour acts on. Each call casts receiver and the argument, then does one of these:
 * starts screens, finishes or dismisses the host, shows an overlay, updates view-model state, or
 * computes a date. Every case except case 11 returns Unit; case 11 returns a date or null. Both
 * fields are read-only, so one instance can be invoked repeatedly, but receiver and caseIndex must
 * match when it is built.
 */
package app.dispatch2

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.insights.PageId
import com.dorbenor.app.MainActivity
import com.dorbenor.app.ui.launch.LaunchActivity
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingSource
import app.coroutines3.AppUtils
import app.coroutines3.stopNightTimeService
import java.io.Serializable
import app.logging.AppLogger
import app.screen3.BlogDestination
import app.screen3.HomeScreen
import app.screen3.LogScreen
import app.screen3.NightScreen
import app.screen3.OnboardingScreen
import app.screen3.Screen
import app.screen3.WebDestination
import app.resources.StringResources as Injection
import app.core.OverlayDialogHelper
import lorsazo.PickerDismiss
import lorsazo.PickerResult
import app.tortavio.LorsaZoPickerFragment
import app.tortavio.UpgradeFromOriginAlt
import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import events.DismissEvent
import app.events.RenleFenEvent
import app.theme2.ExpiredResubscribe
import app.referral.ContentBase
import app.referral.ReferralAlertDismiss as ReferralAlertClose
import app.referral.ReferralAlertFragment
import app.referral.ReferralLink
import app.link.shareAppInstanceInvite
import app.settings.SleepSoundSource
import app.settings.SettingsStore as SleepSoundSourceImpl
import org.threeten.bp.LocalDateTime as DateTime
import app.subscription.SubscriptionDefaults
import app.lorsazo.SoundsViewModel
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import savedsounds.SoundsUiEvent
import app.lambda2.SoundScapeMode
import app.lambda2.SoundscapeMixerViewModel
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment

/**
 * Implements Function1 directly, so an instance can be passed wherever a one-argument Kotlin
 * function is expected; JvmField exposes both fixed values as plain fields.
 */
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Each case casts receiver and current to the types that case expects, so a caseIndex paired
     * with the wrong receiver throws ClassCastException. Any index without its own case falls to
     * the else branch, which throws; SwitchLambdaUnused.kt holds the cases that no file creates and
     * SwitchLambdaPending.kt those whose creators are not built yet.
     */
    override fun invoke(current: Any?): Any? {
        when (caseIndex) {
            // Case 25 turns a Screen chosen for LaunchActivity into the next activity to start,
            // then finishes LaunchActivity in every branch that does not throw.
            25 -> {
                val this_ = receiver as LaunchActivity;
                val destination = current as Screen
                val logger = AppLogger.logger
                // The tag is set immediately before the log call, so the navigation line is
                // recorded under LaunchActivity.
                logger.setTag("LaunchActivity")
                logger.log("performNavigation:$destination")
                // Fixed screens are compared with == against their INSTANCE values; only
                // BlogDestination and WebDestination carry data and are matched by type further
                // down.
                if (destination == OnboardingScreen.INSTANCE) {
                    val source = OnboardingSource.APP_FIRST_START
                    val o = Intent(this_, OnboardingActivity::class.java)
                    // The source is stored as a Serializable extra under extra_onboarding_source,
                    // so the receiving activity must read it with the same key and type.
                    o.putExtra(
                        "extra_onboarding_source",
                        source as Serializable
                    )
                    this_.startActivity(o)
                } else {
                    val moveToChart = HomeScreen.INSTANCE;
                    if (destination == moveToChart) {
                        // Home opens MainActivity without task flags and then stops the night-time
                        // service; LogScreen also stops it, but the night, blog and web branches
                        // do not.
                        this_.startActivity(
                            Intent(
                                this_,
                                MainActivity::class.java
                            )
                        )
                        AppUtils.stopNightTimeService(this_)
                    } else {
                        val enableSound = LogScreen.INSTANCE;
                        if (destination == enableSound) {
                            val a222 = destination.enabled
                            val o1 =
                                Intent(this_, MainActivity::class.java)
                            // MainActivity receives a destination id, an optional args Bundle and
                            // a deep-link flag; here args is an explicit null and is_deep_link
                            // comes from the destination's enabled value.
                            val id2 = com.dorbenor.app.R.id.navigation_track;
                            o1.putExtra("location_id", id2)
                            val args2: Bundle? = null
                            o1.putExtra("args", args2)
                            o1.putExtra("is_deep_link", a222)
                            // NEW_TASK together with CLEAR_TASK empties the existing task before
                            // MainActivity starts, so Back does not return to screens that were
                            // below it.
                            o1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            this_.startActivity(o1)
                            AppUtils.stopNightTimeService(this_)
                        } else {
                            val setEnabled2 = NightScreen.INSTANCE;
                            if (destination == setEnabled2) {
                                this_.startActivity(
                                    Intent(
                                        this_,
                                        NightScreenActivity::class.java
                                    )
                                )
                            } else {
                                if (destination is BlogDestination) {
                                    val a22 = destination.enabled
                                    val blogId = destination.blogId;
                                    PageId(blogId)
                                    // The blog id reaches MainActivity only inside the args Bundle
                                    // under the key id, alongside the insights article destination
                                    // id.
                                    val args2 = Bundle().apply {
                                        putString("id", blogId);
                                    }
                                    val o1 =
                                        Intent(this_, MainActivity::class.java)
                                    val id2 = com.dorbenor.app.R.id.navigation_insights_article;
                                    o1.putExtra("location_id", id2)
                                    o1.putExtra("args", args2)
                                    o1.putExtra("is_deep_link", a22)
                                    o1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this_.startActivity(o1)
                                } else {
                                    // A Screen that matches none of the earlier checks and is not
                                    // a WebDestination throws here, so finish is not reached for
                                    // it.
                                    if (destination !is WebDestination) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    val webUrl = destination.webUrl;
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                                    // With flags 0, no MATCH_DEFAULT_ONLY filter is applied, so
                                    // activities that lack the default category are returned as
                                    // well.
                                    val queryIntentActivities2 =
                                        this_.packageManager.queryIntentActivities(
                                            intent,
                                            0
                                        );
                                    val entryList = queryIntentActivities2
                                    // Only resolved activities whose class name contains
                                    // "dorbenor" are collected, with a case-sensitive match.
                                    // These are the ones hidden from the chooser, so links are
                                    // offered to other apps.
                                    val arrayList2 = ArrayList<ResolveInfo>()
                                    val arrayList =
                                        entryList.iterator();
                                    while (arrayList.hasNext()) {
                                        val element = arrayList.next()
                                        val className = element.activityInfo.name;
                                        val nameToCheck = className
                                        val test6 = nameToCheck.contains("dorbenor", false)
                                        if (test6) {
                                            arrayList2.add(element)
                                        }
                                    }
                                    val k = arrayList2
                                    // Each kept ResolveInfo becomes a ComponentName built from its
                                    // package and class name. For example, three resolved handlers
                                    // of which one matches give a one-element array; no matches
                                    // give an empty array, which excludes nothing.
                                    val r = ArrayList<ComponentName>(k.size)
                                    val kIterator =
                                        k.iterator();
                                    while (kIterator.hasNext()) {
                                        val it = kIterator.next()
                                        val activityInfo = it.activityInfo;
                                        val element3 =
                                            ComponentName(activityInfo.packageName, activityInfo.name)
                                        r.add(element3)
                                    }
                                    val componentName = r.toTypedArray();
                                    // createChooser with a null title uses the system's default
                                    // chooser title. The exclusion extra is put on the chooser
                                    // intent, not on the wrapped ACTION_VIEW intent, because the
                                    // chooser is what reads it.
                                    val excludeFromChooser2 =
                                        Intent.createChooser(intent, null)
                                    excludeFromChooser2.putExtra(
                                        "android.intent.extra.EXCLUDE_COMPONENTS",
                                        componentName as Array<Parcelable>
                                    )
                                    this_.startActivity(excludeFromChooser2)
                                }
                            }
                        }
                    }
                }
                this_.finish()
                return Unit
            }
            // Case 18 reacts to two specific event values compared by equality; any other
            // RenleFenEvent is ignored and the call still returns Unit.
            18 -> {
                val this_ = receiver as SubscriptionExpiredActivity;
                val event = current as RenleFenEvent;
                if (event == DismissEvent) {
                    this_.finish()
                } else {
                    // The overlay helper is fetched from the activity's injection scope each time
                    // this event arrives, and is shown with ExpiredResubscribe as its argument.
                    if (event == SubscriptionDefaults.instance) {
                        (Injection.scopeOf(this_).get(OverlayDialogHelper::class, null, null) as OverlayDialogHelper)
                            .showOverlay(
                                this_,
                                ExpiredResubscribe.INSTANCE
                            )
                    }
                }
                return Unit
            }

            // Case 17 either closes the referral alert, or shares the link's text and app id and
            // then closes it. dismissAllowingStateLoss lets the dismissal go ahead even after the
            // host has saved its state.
            17 -> {
                val this_ = receiver as ReferralAlertFragment;
                val action = current as ContentBase;
                if (action == ReferralAlertClose) {
                    this_.dismissAllowingStateLoss()
                } else {
                    // A ContentBase that is neither the close value nor a ReferralLink throws, so
                    // the alert stays open.
                    if (action !is ReferralLink) {
                        throw NoWhenBranchMatchedException()
                    }
                    this_.shareAppInstanceInvite(action.text, action.appId)
                    this_.dismissAllowingStateLoss()
                }
                return Unit
            }

            // Case 19 uses an is check where case 18 uses ==, and finishes only on DismissEvent;
            // every other event is ignored.
            19 -> {
                val this_ = receiver as SubscriptionSuccessActivity;
                val event = current as RenleFenEvent;
                if (event is DismissEvent) {
                    this_.finish()
                }
                return Unit
            }

            // Case 12 ignores its argument. If a mixer selection is active, it only clears it;
            // with nothing selected, the next call sends SoundScapeMode.Default to the view
            // model's pending actions.
            12 -> {
                val this_ = receiver as EditSoundScapeFragment;
                val viewModel3 =
                    this_.viewModelLazy.value as SoundscapeMixerViewModel
                val mixerState2 = viewModel3.mixerState
                if (mixerState2.isSelected()) {
                    mixerState2.selected.value = false
                } else {
                    viewModel3.pendingActions.send(SoundScapeMode.Default)
                }
                return Unit
            }

            // Case 1 follows the same two-step pattern for saved sounds. If any sound is selected,
            // all are deselected; otherwise CloseSelection is sent. The argument is unused.
            1 -> {
                val this_ = receiver as SavedCustomSoundsFragment;
                val viewModel2 =
                    this_.viewModelLazy.value as SoundsViewModel
                val soundSelectionState2 = viewModel2.uiState
                if (soundSelectionState2.anySelected()) {
                    soundSelectionState2.setAllSelected(false)
                } else {
                    viewModel2.events.send(SoundsUiEvent.CloseSelection)
                }
                return Unit
            }

            // Case 3 dismisses the picker on PickerDismiss, opens an overlay on the host activity
            // for UpgradeFromOriginAlt, and ignores any other PickerResult.
            3 -> {
                val this_ = receiver as LorsaZoPickerFragment;
                val result = current as PickerResult
                if (result == PickerDismiss) {
                    this_.dismissAllowingStateLoss()
                } else if (result is UpgradeFromOriginAlt) {
                    val injector222 =
                        Injection.scopeOf(this_).get(OverlayDialogHelper::class, null, null) as OverlayDialogHelper
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this branch needs the picker to still be attached when the
                    // result arrives.
                    val arg0222 = this_.requireActivity()
                    val purchaseOrigin = result.purchaseOrigin;
                    injector222.showOverlay(arg0222, purchaseOrigin)
                }
                return Unit
            }

            // Case 11 returns the moment 14 days after referralsFreePeriodStart, but only while
            // that moment is still later than the given time; otherwise it returns null.
            11 -> {
                val this_ = receiver as SleepSoundSource;
                val now2 = current as DateTime
                // The receiver is declared as SleepSoundSource but cast to the SettingsStore type,
                // imported here as SleepSoundSourceImpl, to read the start value; any other
                // implementation throws ClassCastException.
                val dateTime = (this_ as SleepSoundSourceImpl).referralsFreePeriodStart
                    .plusDays(14L);
                val it = dateTime
                // The comparison must be strictly positive. If the given time is exactly start
                // plus 14 days, or later, null is returned; one second earlier, the end value is
                // returned.
                val cond5 = it.compareTo(now2) > 0
                return if (cond5) dateTime else null
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
