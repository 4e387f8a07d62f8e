/*
 * Wraps an integer string resource id as a value: two instances are equal exactly when their ids
 * match, and the hash comes from the id alone, so it agrees with equals.
 */
package app.callback;

import com.google.protobuf.e1;

import app.text.StringResources;

public final class ContentString extends StringResources {
    public final int stringRes;

    public ContentString(int n) {
        this.stringRes = n;
    }

    @Override
    public final boolean equals(Object object) {
        // An identical reference returns true at once; any other object, null included, must be a
        // ContentString with the same id.
        if (this != object) {
            if (object instanceof ContentString) {
                ContentString other = (ContentString)object;
                if (this.stringRes == other.stringRes) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.stringRes);
    }

    @Override
    public final String toString() {
        return e1.f(this.stringRes, "ContentString(stringRes=", ")");
    }
}
