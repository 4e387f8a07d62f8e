package overlays

import app.core.OverlayDialogHelper

/** The main screen's name for the helper that opens the upgrade sheet for BillingOverlay. */
typealias BillingStateHolder = OverlayDialogHelper
