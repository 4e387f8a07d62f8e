/*
 * Represents the sounds setting as one shared instance. Any Sounds object equals any other, and
 * the hash is a fixed constant.
 */
package app.home2;

public final class Sounds extends SettingItem {
    public static final Sounds INSTANCE = new Sounds();

    @Override
    public final String toString() {
        return "Sounds";
    }

    @Override
    public final int hashCode() {
        return -255215592;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Sounds;
    }
}
