package app.sound;

import app.chart.ComposeLambda;
import app.items.Item;
import app.model.Switchable;
import durations.DurationUtils;

public interface SoundItem extends Switchable, Item {

    /**
     * True exactly when getSource returns a non-null value.
     */
    default boolean hasSource() {
        return getSource() != null;
    }

    String getSlug();

    String getDescription();

    String getTitle();

    void attach(ComposeLambda callback);

    float[] getSamples();

    int[] getOffsets();

    int getResId();

    DurationUtils getSource();
}
