/*
 * Parcelable pair of an optional sleep session id and the sheet's opening source.
 */
package com.dorbenor.app.ui.renlefen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenleFenContext(
    val sleepSessionId: Long?,
    val source: RenleFenBottomSheet.Source,
) : Parcelable
