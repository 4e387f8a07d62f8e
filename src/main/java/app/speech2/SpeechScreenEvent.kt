package app.speech2

/** A one-time event of the speech goal screen (SpeechGoalViewModel's speechSession). */
interface SpeechScreenEvent
