package featurealert

import alert.AlertHost

/** Feature-alert action: opens the dream journal list. */
object OpenPelleRex : AlertHost

/** Feature-alert action: opens the gentle awakening settings. */
object OpenGentleAwakening : AlertHost

/** Feature-alert action: opens the saved custom sounds. */
object OpenCustomSounds : AlertHost

/** Feature-alert action: closes the alert and does nothing else. */
object CloseAlert : AlertHost

/** Feature-alert action: opens the sleep aids of the meditations category. */
object OpenMeditations : AlertHost

/** Feature-alert action: opens the sound recordings settings. */
object OpenSoundRecordings : AlertHost
