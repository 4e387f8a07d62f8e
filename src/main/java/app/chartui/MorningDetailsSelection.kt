package app.chartui

import app.alarm4.DreamEntryRepository
import app.core.PickedMorningDetails
import com.dorbenor.app.ui.model.BackendProvidedDetail

/**
 * The morning screen's goal, fact and wisdom of one emission; each is liked when its id is among the favourites.
 * The goal is the one picked from the downloaded details.
 */
fun PickedMorningDetails.toSelectedMorningDetails(dailyGoalRepository: DreamEntryRepository): SelectedMorningDetails =
    SelectedMorningDetails(
        goal = goal?.let { BackendProvidedDetail(it, it.id in favoriteIds) },
        fact = fact?.let { BackendProvidedDetail(it, it.id in favoriteIds) },
        wisdom = wisdom?.let { BackendProvidedDetail(it, it.id in favoriteIds) },
    )
