package com.dorbenor.app.model.remoteconfig

import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime
import promo.PromoCodeSerializer

/** A promo code of the remote config: the code, the product it unlocks and its optional validity window. */
@Serializable(with = PromoCodeSerializer::class)
data class PromoCode(
    val code: String,
    val sku: String,
    val validFrom: LocalDateTime? = null,
    val validTo: LocalDateTime? = null,
)
