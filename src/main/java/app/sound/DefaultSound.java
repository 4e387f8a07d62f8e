package app.sound;

import com.dorbenor.app.R;
import durations.DurationUtils;

public final class DefaultSound extends AbstractSoundscape {
    public static final DefaultSound EMPTY;
    public static final int ICON_RES;

    static {
        // Placeholder with Integer.MIN_VALUE for both leading ints, an empty title and empty
        // arrays, and a null slug, description and source.
        EMPTY = new DefaultSound(Integer.MIN_VALUE, Integer.MIN_VALUE, "", null, null, new int[0], new float[0], false, null);
        ICON_RES = R.mipmap.ic_launcher;
    }

    /**
     * Every instance reports the same ICON_RES.
     */
    @Override
    public final int getResId() {
        return ICON_RES;
    }

    public DefaultSound(final int notesSound, final int index, final String title, final String slug, final String description, final int[] offsets, final float[] samples, final boolean flag, final DurationUtils source) {
        super(notesSound, index, title, slug, description, offsets, samples, flag, source);
    }
}
