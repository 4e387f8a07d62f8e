/*
 * Exception that carries only a numeric code and no message.
 */
package com.caltevex.audio

class AudioIoException(@JvmField val code: Int)
    : Exception()
