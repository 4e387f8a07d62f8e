/*
 * Exposes the shared VolumeLevels instance as an interface constant.
 */
package com.dorbenor.app.ui.sounds;

public interface SoundsConstants {
    /** @see VolumeLevels */
    VolumeLevels VOLUME_LEVELS = VolumeLevels.INSTANCE;
}
