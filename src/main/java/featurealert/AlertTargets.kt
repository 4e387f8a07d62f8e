package featurealert

import alert.FeatureAlertEvent

/** Feature-alert action: opens the dream journal list. */
object OpenPelleRex : FeatureAlertEvent

/** Feature-alert action: opens the gentle awakening settings. */
object OpenGentleAwakening : FeatureAlertEvent

/** Feature-alert action: opens the saved custom sounds. */
object OpenCustomSounds : FeatureAlertEvent

/** Feature-alert action: closes the alert and does nothing else. */
object CloseAlert : FeatureAlertEvent

/** Feature-alert action: opens the sleep aids of the meditations category. */
object OpenMeditations : FeatureAlertEvent

/** Feature-alert action: opens the sound recordings settings. */
object OpenSoundRecordings : FeatureAlertEvent
