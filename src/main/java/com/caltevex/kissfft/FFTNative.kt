/*
 * Runs forward and inverse FFTs in native code over two float arrays taken from the callback
 * argument. Each size and direction gets one native config, which is kept for reuse. The native
 * library loads when the object is first used, and both callbacks share the synchronized config
 * cache.
 */
package com.caltevex.kissfft

import androidx.compose.foundation.text.selection.l_2
import app.selection.SelectionObserver

object FFTNative : SelectionObserver {

    /**
     * Loading in init binds the external functions before either callback can call them.
     */
    init {
        try {
            System.loadLibrary("kissfft")
        } catch (ex: Throwable) {
            System.loadLibrary("libKissFft")
        }
    }

    private external fun _createConfig(n: Int, inverse: Int): Long
    private external fun _fftf(config: Long, rin: FloatArray, iin: FloatArray)

    @JvmField
    val precision = 4

    // Forward configs are cached under the size, inverse ones under the negated size.
    @JvmField
    val configCache = LinkedHashMap<Int, Long>()

    override fun onSelectionChanged(data: l_2) {
        require(precision == 4) {"Precision must be 4"}
        val cache = configCache
        val length = data.b
        val config: Long
        if (synchronized(cache) { cache.containsKey(length) }) {
            config = synchronized(cache) { cache.getValue(length) }
        } else {
            // The first lookup is a fast path; under the lock getOrPut creates at most one
            // config per key.
            synchronized(cache) {
                // A size of 512 is stored under key 512 and gets a forward config, created with
                // flag 0.
                config = cache.getOrPut(length) {
                    FFTNative._createConfig(length, 0)
                }
            }
        }
        val ts = System.nanoTime()

        // The config is looked up or created before the transform. The arrays at c and d are cast
        // to FloatArray, so any other type throws ClassCastException.
        _fftf(config, data.c as FloatArray, data.d as FloatArray)
        val te = System.nanoTime()
    }
    override fun onSelectionCleared(data: l_2) {
        require(precision == 4) {"Precision must be 4"}
        val cache = configCache
        val length = data.b
        val config: Long
        if (synchronized(cache) { cache.containsKey(-length) }) {
            config = synchronized(cache) { cache.getValue(-length) }
        } else {
            synchronized(cache) {
                // The negated key keeps inverse configs apart from forward ones: size 512 is
                // stored under -512 and created with flag 1.
                config = cache.getOrPut(-length) {
                    FFTNative._createConfig(length, 1)
                }
            }
        }
        val ts = System.nanoTime()

        _fftf(config, data.c as FloatArray, data.d as FloatArray)
        val te = System.nanoTime()
    }
}
