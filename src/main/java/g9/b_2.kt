package g9

/** Page-change callback of the log pagers under the short name that the week log's observer calls (kind 1: the week). */
typealias b_2 = app.pager.PageChangeCallback
