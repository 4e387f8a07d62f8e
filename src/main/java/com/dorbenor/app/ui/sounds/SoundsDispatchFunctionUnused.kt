// Branches of SoundsDispatchFunction for kinds no file creates; kept out of the build (not-built.txt)
// (kinds 0, 3, 4, 5 and the else branch; files create only kinds 1 and 2).

package com.dorbenor.app.ui.sounds

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.model.sound.GentleAwakeningSound
import app.database.Soundscape
import app.database.SoundscapeDao
import app.settings.SelectedSounds
import app.settings.SettingsStore as SettingsStoreImpl

// Single-argument callback whose behaviour is picked by [kind]; [arg] and [target] are the captured values.

            0 -> {
                // Kind 0 toggles a setting in the view model's store, chosen by arg; p1 must be a
                // Boolean, but the new value comes from flipping the stored one, not from p1.
                val viewModel = target as SoundsViewModel
                p1 as Boolean
                val settings = viewModel.settings
                if (arg == 0) {
                    val store = settings as SettingsStoreImpl
                    store.quickDismiss = !store.quickDismiss
                } else if (arg == 1 && viewModel.premium) { //toggle gentle awakening
                    val store = settings as SettingsStoreImpl
                    val wasEnabled = store.gentleAwakeningEnabled
                    val enabled = !wasEnabled
                    // Turning gentle awakening on while its list is empty first stores the default
                    // sound, so this path never enables it with no sounds; turning it off leaves
                    // the list as is.
                    if (!wasEnabled && store.gentleAwakenings.isEmpty()) {
                        store.gentleAwakenings = SelectedSounds.fromItems(GentleAwakeningSound.DEFAULT_SOUND)
                    }
                    store.gentleAwakeningEnabled = enabled
                } else if (arg == 1 && !viewModel.premium) {
                    (settings as SettingsStoreImpl).gentleAwakeningEnabled = false
                    // Without premium, arg 1 cannot enable the feature: it is set off and a
                    // RenleFenEvent is posted to the view model's events.
                    viewModel.events.post(RenleFenEvent())
                }
                Unit
            }
            3 -> {
                target as androidx.compose.foundation.lazy.LazyListState
                val scope = p1 as n0.d0_2
                val snapshot = oc.e_2.q()
                val readObserver = snapshot?.e()
                oc.e_2.x(snapshot, oc.e_2.v(snapshot), readObserver)
                var count = scope.a
                // A count of -1 is read as 2; with arg 5 the loop then calls scope.a with 5 and 6.
                if (count == -1) {
                    count = 2
                }
                for(i in 0 until count){
                    scope.a(i + arg)
                }
                Unit
            }
            4 -> {
                target as m0.z_2
                val scope = p1 as n0.d0_2
                val snapshot = oc.e_2.q()
                val readObserver = snapshot?.e()
                oc.e_2.x(snapshot, oc.e_2.v(snapshot), readObserver)
                var size = scope.a
                // Same as kind 3 for another target type: a size of -1 becomes 2, and the indices
                // run from arg to arg + size - 1.
                if (size == -1) {
                    size = 2
                }
                for(i in 0 until size){
                    scope.a(i + arg)
                }
                Unit
            }
            /**
             * Inserts the target's elements into p1 starting at index arg; arg must lie between 0
             * and the list's size, or addAll throws IndexOutOfBoundsException.
             */
            5 -> { 
                (p1 as MutableList<Any?>).addAll(arg, target as Collection<Any?>)
            }
            else -> {
                val dao = target as SoundscapeDao
                p1 as SQLiteConnection
                // Any other kind loads the Soundscape whose id equals arg, bound as the query's
                // only parameter.
                val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM Soundscape WHERE id = ?")
                try {
                    val _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, arg.toLong())
                    // Columns are looked up by name, so a result missing any of these four makes
                    // getColumnIndexOrThrow throw before a row is read.
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: Soundscape
                    // Only the first row is read; colour and id come back as longs and are
                    // narrowed to Int.
                    if (_stmt.step()) {
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpColor: Int
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfItems)
                        // The items column holds text that the DAO's converters turn into the item
                        // list.
                        val _tmpItems = dao.converters.convertItems(_tmp)
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _result = Soundscape(_tmpName, _tmpColor, _tmpItems, _tmpId)
                    } else {
                        // An id with no row ends in an IllegalStateException, not a null result.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dorbenor.app.model.database.SoundScape'.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
