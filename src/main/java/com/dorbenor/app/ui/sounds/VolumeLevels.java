package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Icon and label resources for each volume level.
 */
public final class VolumeLevels {
    /** Shared instance. */
    public static final VolumeLevels INSTANCE = new VolumeLevels();

    /**
     * Pairs of icon drawable and label string resource IDs for the low, mid and high volume levels.
     */
    public static final List LEVELS = CollectionsKt.listOf(
            new Pair(R.drawable.ic_volume_low, 2131952653),
            new Pair(R.drawable.ic_volume_mid, 2131952719),
            new Pair(R.drawable.ic_volume_high, 2131952461));
}
