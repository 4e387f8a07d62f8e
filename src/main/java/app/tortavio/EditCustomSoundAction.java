/*
 * Navigation event carrying one int id through the LorsaZoNavAction base; instances with the same
 * id compare equal and hash alike, unlike the identity-only SimpleNavAction constants.
 */
package app.tortavio;

import com.google.protobuf.e1;

public final class EditCustomSoundAction extends LorsaZoNavAction {
    public final int id;

    public EditCustomSoundAction(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            return other instanceof EditCustomSoundAction && this.id == ((EditCustomSoundAction)other).id;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return e1.f(this.id, "EditCustomSound(id=", ")");
    }
}
