package app.recordings

/** A choice of how long sound recordings are kept; DefaultRetention is the app's default choice. */
interface RetentionOption
