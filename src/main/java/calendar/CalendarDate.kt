package calendar

/** The calendar date type (ThreeTen's LocalDate) under the name that some files import. */
typealias CalendarDate = org.threeten.bp.LocalDate
