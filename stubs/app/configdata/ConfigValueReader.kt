package app.configdata

import java.util.regex.Pattern

/**
 * Stand-in for Firebase Remote Config's value reader (firebase-config is served by no registry
 * here): reads keys from the active config and the defaults.
 */
class ConfigValueReader(val activated: ConfigStore, val defaults: ConfigStore) {

    /**
     * Firebase hands each read of an active value to its personalization listeners; the app
     * registers none, so a read changes nothing here.
     */
    fun onValueRead(key: String, config: ConfigSnapshot?) {
    }

    companion object {
        @JvmField
        val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

        @JvmField
        val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun keysOf(store: ConfigStore): Set<String> {
            val values = store.current()?.values ?: return emptySet()
            return values.keys().asSequence().toSet()
        }

        @JvmStatic
        fun stringOf(store: ConfigStore, key: String): String? {
            val values = store.current()?.values ?: return null
            return if (values.has(key)) values.optString(key) else null
        }
    }
}
