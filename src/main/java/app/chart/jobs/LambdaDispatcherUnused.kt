// Branches of LambdaDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from LambdaDispatcher.kt.
package app.chart.jobs

import app.billing4.KeyValue
import app.billing4.NamedValue
import app.config.Configurer
import app.database.SleepNote
import app.database.SleepSessionNoteLink
import app.di.defineModule
import app.geometry.ChartOffset
import app.geometry.ChartOffsetValue
import app.layout.LayoutState
import app.recording2.PlayerController
import app.settings.SettingsStore
import la.ChartUtils
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

            3 -> (value as AppDatabase).noteLinkDao()
            8 -> defineModule(value as Configurer)
            9 -> {
                val controller = value as PlayerController?
                if (controller != null) {
                    // release runs in a coroutine launched on GlobalScope, so this branch returns
                    // Unit before the release finishes.
                    GlobalScope.launch { controller.release() }
                }
                Unit
            }
            10 -> (value as SleepNote).text
            17 -> {
                val saved = value as List<*>
                // The saved list needs at least two numbers; elements 0 and 1 become LayoutState's
                // two arguments, each truncated to Int.
                LayoutState((saved[0] as Number).toInt(), (saved[1] as Number).toInt())
            }
            /**
             * Only the entry's value is used, its label wrapped in single quotes: a label Night
             * gives 'Night'.
             */
            21 -> "'${((value as Map.Entry<*, *>).value as NamedValue).label}'"
            23 -> {
                val pair = value as KeyValue
                "${pair.key}:${pair.value}"
            }
            /**
             * True whenever the stored alarm time differs from what ChartUtils.dateTimeOf returns
             * for NaN and 0L.
             */
            24 -> (value as SettingsStore).alarmTime != ChartUtils.dateTimeOf(Double.NaN, 0L)
            25 -> (value as SettingsStore).selectedSounds
            26 -> (value as SleepNote).text
            27 -> (value as SleepSessionNoteLink).note.id
            28 -> {
                // offset with x = 0 and y taken from the low 32 bits of the packed value
                val packed = (0L shl 32) or (0xffffffffL and ((value as ChartOffsetValue).packed and 0xffffffffL).toInt().toLong())
                ChartOffset(packed)
            }
            else -> {
                // Every other kind packs as kind 28 does; the 0xffffffffL mask cuts off the sign
                // extension of toInt().toLong(), so packed 0x0000000500000003 yields
                // 0x0000000000000003.
                val packed = (0L shl 32) or (0xffffffffL and ((value as ChartOffsetValue).packed and 0xffffffffL).toInt().toLong())
                ChartOffset(packed)
            }
