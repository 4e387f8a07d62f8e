package app.core

import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom

/** One emission of a [CollectorSession]: the picked goal, fact and wisdom with the favourite ids of that moment. */
class PickedMorningDetails(
    val favoriteIds: Set<String>,
    val goal: MorningDetailGoal?,
    val fact: MorningDetailFact?,
    val wisdom: Wisdom?,
)
