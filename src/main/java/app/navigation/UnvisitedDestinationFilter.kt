package app.navigation

import app.lambda.PersonalGoalTierConfig

/**
 * Returns true for destinations whose id is not a key of [FeatureAlertEvent.statesById].
 */
internal class UnvisitedDestinationFilter(
    private val owner: FeatureAlertEvent,
    private val kind: Int,
) :
    Function1<Any?, Boolean> {
    /**
     * Both kinds give the same result. Any kind other than 0 takes the second form.
     */
    override fun invoke(p1: Any?): Boolean = when (kind) {
        0 -> !owner.statesById.containsKey((p1 as PersonalGoalTierConfig).identity.id)
        else -> owner.statesById.containsKey((p1 as PersonalGoalTierConfig).identity.id).not()
    }
}
