package app.player;

import com.dorbenor.app.ui.model.SoundUiItem;

/**
 * Callback interface for handling model updates.
 */
public interface ModelCallback {
    /**
     * Called with each updated sound item model.
     */
    void accept(SoundUiItem model);
}
