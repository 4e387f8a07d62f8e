package dialogs

import app.ui.activity.EdgeToEdgeActivity

/** The app's base activity under the name DiscountOfferDialog uses. */
typealias BasicActivity = EdgeToEdgeActivity
