package q9

/**
 * The entities' parcel creator, under the name that LogEntry and SleepSession use.
 */
typealias RecordingParcelCreator = app.parcel.RecordingParcelCreator<Any?>
