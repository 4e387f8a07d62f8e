/*
 * Callback contract on top of ModelCallback; LorsaZoClickAction calls onSoundSelected,
 * onSoundRemoved and the inherited accept for a clicked SoundUiItem.
 */
package app.tortavio;

import app.player.ModelCallback;

import com.dorbenor.app.model.SoundCategory;
import com.dorbenor.app.ui.model.SoundUiItem;

public interface LorsaZoListener extends ModelCallback {
    void onBackPressed();
    void onDismiss();
    void onRetry();
    void onCategoryChanged(SoundCategory category);
    void onSoundSelected(SoundUiItem sound);
    void onSoundRemoved(SoundUiItem sound);
    void onCreateSoundscape();
}
