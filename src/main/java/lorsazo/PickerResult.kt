package lorsazo

/**
 * What the sleep-aid picker hands back to its fragment: dismiss, or an upgrade with its origin.
 */
abstract class PickerResult

object PickerDismiss : PickerResult()
