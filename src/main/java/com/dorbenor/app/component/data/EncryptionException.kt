/*
 * An exception type that carries no message, cause or extra state.
 */
package com.dorbenor.app.component.data

class EncryptionException : Exception()
