package cr

import android.content.Context

/**
 * The sound classifier's handle on the app's context, made with the classifier's window of 12
 * mel frames; the classifier keeps it and reads no member of it.
 */
class ItemSelector(val context: Context, val frames: Int)
