package app.speech2

/** What the speech goal screen (ContentScreen) reports to; SpeechGoalViewModel answers it. */
interface EventHandler
