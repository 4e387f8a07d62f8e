package micpermission

/** The mic permission sheet was closed without an answer. */
object MicPermissionDismissed : MicPermissionEvent()
