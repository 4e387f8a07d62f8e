package app.renlefen.widget

/**
 * A row of a sleep note widget: a week row ([SleepNoteAdapterEntry]) or a note's rating counts
 * (renlefen.SleepNoteRatingCount) in the month and year widgets.
 */
interface SleepNoteListItem
