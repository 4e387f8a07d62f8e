/*
 * Illegal-state exception that names the failed action and its numeric code, and prints both in
 * toString.
 */
package com.caltevex.billing

class BillingApiException(@JvmField val action: String, @JvmField val code: Int, message: String)
    : IllegalStateException(message) {
    override fun toString(): String {
        return "BillingApiException(action='$action', code=$code, message:'${message}')"
    }
}
