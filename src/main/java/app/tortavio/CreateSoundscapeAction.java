/*
 * Navigation directions carrying one soundscape id: getActionId names the navigation action,
 * getArguments packs the id into a Bundle, and equals and hashCode depend only on that id, so two
 * instances built with 7 are equal.
 */
package app.tortavio;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.google.protobuf.e1;
import com.dorbenor.app.R;

public final class CreateSoundscapeAction implements NavDirections {
    public final int soundScapeId;

    public CreateSoundscapeAction(int soundScapeId) {
        this.soundScapeId = soundScapeId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            return other instanceof CreateSoundscapeAction && this.soundScapeId == ((CreateSoundscapeAction)other).soundScapeId;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A fresh Bundle is built on every call, and the destination must read the id under this
        // exact key.
        bundle.putInt("SoundScapeId", this.soundScapeId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.sleep_aids_to_create_soundscapes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.soundScapeId);
    }

    @Override
    public final String toString() {
        return e1.f(this.soundScapeId, "LorsaZoToCreateSoundscapes(SoundScapeId=", ")");
    }
}
