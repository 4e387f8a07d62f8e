package com.dorbenor.app.model

/**
 * The three goal levels that a personal goal offers; [id] is the tier's position in
 * PersonalGoalConfig.tiers.
 */
enum class PersonalGoalTier(val id: Int) {
    TIER_1(0),
    TIER_2(1),
    TIER_3(2);

    val index: Int get() = id

    val key: Int get() = id
}
