package app.week

/** The week that the log's week views and the chart cache read, under the name those files use. */
typealias LogWeekData = sleep.week.SleepWeek
