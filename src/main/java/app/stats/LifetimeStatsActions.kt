package app.stats

/** What the lifetime statistics screen hands its actions to: its view model. */
interface LifetimeStatsActions
