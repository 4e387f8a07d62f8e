package com.dorbenor.app.model

import app.items.Item

/**
 * The three goal levels that a personal goal offers; [id] is the tier's position in
 * PersonalGoalConfig.tiers.
 */
enum class PersonalGoalTier(private val tierId: Int) : Item {
    TIER_1(0),
    TIER_2(1),
    TIER_3(2);

    val index: Int get() = tierId

    override fun getId(): Int = tierId

    override fun getKey(): Int = tierId
}
