package com.dorbenor.app.ui.me

import androidx.annotation.StringRes
import com.dorbenor.app.R

/**
 * The social profiles that the Me screen links to, in the order they are listed and opened.
 */
enum class FollowUsItem(@StringRes val titleRes: Int) {
    TikTok(R.string.follow_us_tiktok),
    Instagram(R.string.follow_us_instagram),
    YouTube(R.string.follow_us_youtube),
    LinkedIn(R.string.follow_us_linkedin),
}
