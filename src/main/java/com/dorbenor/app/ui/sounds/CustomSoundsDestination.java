/*
 * A sounds route that carries one flag, createNew. Equality, hashing and the text form depend on
 * that flag alone.
 */
package com.dorbenor.app.ui.sounds;

public final class CustomSoundsDestination extends SoundsRoute {
    public final boolean createNew;

    public CustomSoundsDestination(boolean createNew) {
        this.createNew = createNew;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CustomSoundsDestination)) {
            return false;
        } else {
            CustomSoundsDestination customSounds = (CustomSoundsDestination) obj;
            return this.createNew == customSounds.createNew;
        }
    }

    public final int hashCode() {
        // Equal objects share the flag, so they hash alike, and only two distinct hash values can
        // occur.
        return Boolean.hashCode(this.createNew);
    }

    public final String toString() {
        return "CustomSounds(createNew=" + this.createNew + ")";
    }
}
