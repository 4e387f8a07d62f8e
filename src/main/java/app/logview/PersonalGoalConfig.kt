/*
 * Describes one personal goal for a time unit: a title and an icon resource, plus three tiers of
 * good, okay and bad ranges, with target types that default to GOOD, OKAY and BAD.
 */
package app.logview

import com.dorbenor.app.model.PersonalGoalConfigTarget
import com.dorbenor.app.model.TimeUnit

data class PersonalGoalConfig(
    val timeUnit: TimeUnit,
    val titleRes: Int,
    val iconRes: Int,
    val tier1: PersonalGoalConfigTier,
    val tier2: PersonalGoalConfigTier,
    val tier3: PersonalGoalConfigTier,
    val type1: PersonalGoalConfigTarget = PersonalGoalConfigTarget.GOOD,
    val type2: PersonalGoalConfigTarget = PersonalGoalConfigTarget.OKAY,
    val type3: PersonalGoalConfigTarget = PersonalGoalConfigTarget.BAD,
    val showBetweenAsDash: Boolean = false
) {
    val tiers = listOf(tier1, tier2, tier3)
}
