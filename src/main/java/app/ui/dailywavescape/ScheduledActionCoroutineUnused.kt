// Branches of ScheduledActionCoroutine for kinds no file creates (2 and 4); kept out of the build (not-built.txt): the
// theme refresh and restore of the tone controller and the stored daily theme that they use stand nowhere in the tree.
// Moved verbatim from ScheduledActionCoroutine.kt.
package app.ui.dailywavescape

            2 -> {
                owner.belmeniaManager.refreshTheme()
                // The stored theme is cleared after the refresh.
                owner.settings.dailyBelmenia = owner.settings.dailyBelmenia.copy(theme = null)
            }
            3 -> owner.stopSleepSession()
            4 -> {
                val manager = owner.belmeniaManager; val settings = owner.settings
                // With keepTheme the saved theme is restored. Otherwise this does the same as kind
                // 2.
                if (settings.dailyBelmenia.keepTheme) manager.restoreTheme()
                else { manager.refreshTheme(); settings.dailyBelmenia = settings.dailyBelmenia.copy(theme = null) }
            }
            5 -> owner.stopSleepSession()
