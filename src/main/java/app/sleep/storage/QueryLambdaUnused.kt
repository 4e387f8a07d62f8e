// Branches of QueryLambda for kinds no file creates; kept out of the build (not-built.txt).
package app.sleep.storage

import app.chart.ChartOffset
import app.chart.ChartOffsetValue
import app.chart.Dp
import app.chart.LongValue
import app.json.JsonStringWriter
import app.layout.Constraints
import app.layout.PointFLong
import app.layout.RectData
import deferred.FloatValue
import deferred.PointF
import deferred.RectF2
import deferred.Unit2

        /**
         * Kind 0 writes one map entry as a JSON member: JsonStringWriter.write puts the key into
         * the builder, then a colon and the value's toString follow. A key that is not a String
         * fails the cast with ClassCastException.
         */
        0 -> {
            val it = p1 as kotlin.collections.Map.Entry<*, *>
            val key = it.key as String
            val value = it.value as JsonValue
            buildString { JsonStringWriter.write(key, this@buildString); append(':').append(value) }
        }

        /**
         * Kind 1 only checks by cast that the argument is a Unit2, then returns Unit.
         */
        1 -> {
            p1 as Unit2
            Unit
        }

        /**
         * Kind 2 runs the given function and drops its result, so the caller always gets Unit.
         */
        2 -> {
            (p1 as Function0<*>).invoke()
            Unit
        }

        3 -> {
            FloatValue(p1 as Float)
        }

        4 -> {
            FloatValue((p1 as Int).toFloat())
        }

        /**
         * Kind 5 truncates toward zero, so 2.7f gives 2 and -2.7f gives -2.
         */
        5 -> {
            (p1 as FloatValue).inner.toInt()
        }

        6 -> {
            FloatValue((p1 as Dp).inner)
        }

        7 -> {
            Dp((p1 as FloatValue).inner)
        }

        /**
         * Kind 8 splits one Long into two floats: the high 32 bits are x's raw float bits and the
         * low 32 bits, kept by the mask, are y's.
         */
        8 -> {
            val packed = (p1 as LongValue).packedValue
            PointF(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt()))
        }

        /**
         * Kind 9 is the inverse of kind 8. y's bits are masked after toLong, because a negative
         * int would otherwise sign-extend and overwrite x in the high half.
         */
        9 -> {
            val point = p1 as PointF
            LongValue(
                (java.lang.Float.floatToRawIntBits(point.x)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(point.y).toLong() and 4294967295L)
            )
        }

        /**
         * PointFLong uses the same packing as kind 8, and kind 11 reverses it.
         */
        10 -> {
            val packed = (p1 as PointFLong).packedValue
            PointF(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt()))
        }

        11 -> {
            val point = p1 as PointF
            PointFLong(
                (java.lang.Float.floatToRawIntBits(point.x)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(point.y).toLong() and 4294967295L)
            )
        }

        /**
         * Constraints packs two floats the same way, and kind 13 builds one back from a point.
         */
        12 -> {
            val packed = (p1 as Constraints).packedValue
            PointF(
                java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
            )
        }

        13 -> {
            val point = p1 as PointF
            Constraints(
                (java.lang.Float.floatToRawIntBits(point.x)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(point.y).toLong() and 4294967295L)
            )
        }

        /**
         * Kind 14 reads the two halves as ints, not float bits. For example, (3L shl 32) or 5L
         * gives PointF(3f, 5f).
         */
        14 -> {
            val packed = (p1 as ChartOffsetValue).packedValue
            PointF(
                (packed shr 32).toInt().toFloat(),
                (packed and 4294967295L).toInt().toFloat()
            )
        }

        /**
         * Kind 15 rounds each coordinate with Math.round before packing, so 2.5f gives 3 and -2.5f
         * gives -2.
         */
        15 -> {
            val point = p1 as PointF
            ChartOffsetValue(
                (java.lang.Math.round(point.x)
                    .toLong() shl 32) or (java.lang.Math.round(point.y).toLong() and 4294967295L)
            )
        }

        16 -> {
            val packed = (p1 as ChartOffset).packedValue
            PointF((packed shr 32).toInt().toFloat(), (packed and 4294967295L).toInt().toFloat())
        }

        /**
         * Kind 17 also clamps each rounded coordinate at 0. For example, (-1.4f, 2.6f) rounds to
         * (-1, 3) and packs as (0, 3).
         */
        17 -> {
            val point = p1 as PointF
            ChartOffset(
                (java.lang.Math.round(point.x).coerceAtLeast(0)
                    .toLong() shl 32) or (java.lang.Math.round(point.y).coerceAtLeast(0).toLong() and 4294967295L)
            )
        }

        /**
         * Kinds 18 and 19 copy the four edges field for field between the two rectangle types.
         */
        18 -> {
            val rect = p1 as RectData
            RectF2(rect.left, rect.top, rect.right, rect.bottom)
        }

        19 -> {
            val rect = p1 as RectF2
            RectData(rect.left, rect.top, rect.right, rect.bottom)
        }

        20 -> {
            (p1 as FloatValue).inner
        }

        /**
         * Kind 22 counts DailyGoal rows as a Long, and falls back to 0 if no row comes back. The
         * finally block closes the statement even when step or getLong throws.
         */
        22 -> {
            val statement = (p1 as SQLiteConnection).prepare3("SELECT COUNT(*) FROM DailyGoal")
            try {
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        }

        /**
         * Kind 23 is the same count narrowed to Int with toInt.
         */
        23 -> {
            val statement = (p1 as SQLiteConnection).prepare3("SELECT COUNT(*) FROM DailyGoal")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        /**
         * Kind 25 returns the PelleRex with the highest id, or null when the table is empty.
         */
        25 -> {
            val statement = (p1 as SQLiteConnection).prepare3("SELECT * FROM PelleRex ORDER BY id DESC LIMIT 1")
            try {
                // Column indices are looked up by name before stepping, so the column order of
                // SELECT * does not matter.
                val indices = intArrayOf(
                    a_2.y(statement, "text"),
                    a_2.y(statement, "date"),
                    a_2.y(statement, "dreamTypesBitMap"),
                    a_2.y(statement, "id"),
                    a_2.y(statement, "sleepSessionId")
                )
                if (statement.step()) {
                    // The constructor takes dreamTypesBitMap (read as Long, then narrowed), id and
                    // sleepSessionId first, and text and date last. This is not the order of the
                    // indices array.
                    PelleRex(
                        statement.getLong(indices[2]).toInt(),
                        statement.getLong(indices[3]),
                        statement.getLong(indices[4]),
                        statement.getText(indices[0]),
                        statement.getText(indices[1])
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        26 -> {
            // Kind 26 counts PelleRex rows as an Int.
            val statement = (p1 as SQLiteConnection).prepare3("SELECT COUNT(*) FROM PelleRex")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        28 -> {
            // Kind 28 counts SleepNote rows as a Long.
            val statement = (p1 as SQLiteConnection).prepare3("SELECT COUNT(*) FROM SleepNote")
            try {
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        }

        else -> {
            // Any kind not matched above counts the SleepSession rows whose referenceDate is above
            // 0.
            val statement = (p1 as SQLiteConnection).prepare3("SELECT COUNT(*) FROM SleepSession WHERE referenceDate > 0")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
