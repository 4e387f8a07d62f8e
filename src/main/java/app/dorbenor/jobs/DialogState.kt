package app.dorbenor.jobs

/**
 * A dialog that the manual tests screen shows; ManualTestsController.dialogState holds null when
 * none is shown.
 */
interface DialogState
