package app.tortavio

import lorsazo.PickerResult

/** What the sleep-aid picker's view model queues when the alarm state changes (LorsaZoFlowCollector mode 0). */
object RefreshAction : PickerResult()
