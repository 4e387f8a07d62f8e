/*
 * A navigation direction to the create-soundscapes action that always carries SoundScapeId 0. No
 * field varies, so every instance equals every other and all hash alike.
 */
package com.dorbenor.app.ui.sounds;

import android.os.Bundle;

import com.dorbenor.app.R;

public final class SoundsToCreateSoundscapes implements androidx.navigation.NavDirections {
    @Override
    public final int getActionId() {
        return R.id.sounds_to_create_soundscapes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundsToCreateSoundscapes)) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so a caller can change it without affecting later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("SoundScapeId", 0);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "SoundsToCreateSoundscapes(SoundScapeId=0)";
    }
}
