package app.core

import com.dorbenor.app.ui.discover.DiscoverItem
import java.util.Locale

/**
 * Composes the list of [DiscoverItem]s shown on the Discover screen, based on
 * the user's [hasPremium] status, the remote flag for the improvement survey prompt
 * and the device language
 */
class DiscoverItemsSource(
    val featureFlags: PaywallEvent
) {
  /**
   * Items are listed in display order, and listOfNotNull drops the null slots. The survey entry
   * needs the remote flag, the caller's flag and at least 5 sessions. Meditations appear only when
   * the default locale's language is "en".
   */
  suspend operator fun invoke(
    hasPremium: Boolean,
    showImprovementSurvey: Boolean,
    sessionCount: Int
  ): List<DiscoverItem> {
    return listOfNotNull(
      if (!hasPremium) DiscoverItem.StartFreeTrial else null,
      DiscoverItem.SoundReports,
      DiscoverItem.CycleExplanation,
      DiscoverItem.AlarmWaking,
      DiscoverItem.SleepInsights,
      if (!hasPremium) DiscoverItem.RecordSounds else null,
      if (featureFlags.remoteConfig.repository.getBoolean("showImprovementSurveyPrompt") && showImprovementSurvey && sessionCount >= 5) DiscoverItem.ShowImprovementSurvey else null,
      DiscoverItem.SleepMeditations.takeIf { Locale.getDefault().language == "en" },
    )
  }
}
