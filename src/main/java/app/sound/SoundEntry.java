/*
 * Item subtype that describes a sound. isPremium defaults to false, and getKey2 defaults to getId.
 */
package app.sound;

import app.items.Item;
import notes.SleepNotesCoroutine;

public interface SoundEntry extends Item {

    default boolean isPremium() {
        return false;
    }

    default int getKey2() {
        // getId returns Integer, so a null id throws NullPointerException when it is unboxed here.
        return getId();
    }

    int getIcon();

    String getName();

    @Override
    Integer getId();

    int getDuration();

    int getVolume();

    SleepNotesCoroutine getSize();

    int getType();

    int getCount();
}
