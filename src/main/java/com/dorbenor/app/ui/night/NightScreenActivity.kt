package com.dorbenor.app.ui.night

import app.ui.activity.EdgeToEdgeActivity

/**
 * The night screen, shown while a sleep session runs. Started by the user from the sleep screen, by the
 * ongoing session notification (SINGLE_TOP | CLEAR_TOP | NEW_TASK) and by the alarm with the boolean
 * extra "wakeup".
 */
class NightScreenActivity : EdgeToEdgeActivity(0)
