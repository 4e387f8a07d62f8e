/*
 * Holds the context, settings and JSON factory; migrationState, which AppInitializer reads as the
 * migration list, is built on first read.
 */
package app.core

import android.content.Context
import app.json.JsonFactory
import app.ui.generated.SwitchLambda
import app.settings.SleepSoundSource

class SettingsMigration(
    val context: Context,
    val settings: SleepSoundSource,
    val json: JsonFactory
    ) {

    val migrationState by lazy(SwitchLambda(this, 13))
}
