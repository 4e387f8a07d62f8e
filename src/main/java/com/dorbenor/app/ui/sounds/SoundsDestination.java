/*
 * Callbacks a sounds screen fires for item clicks, upgrades, music toggles and creation.
 */
package com.dorbenor.app.ui.sounds;

public interface SoundsDestination {
    void onItemClicked(int index);

    void onItemUpgradeClicked(int index);

    void onItemMusicChanged(int index, boolean enabled);

    void onCreateCustomSoundsClicked();
}
