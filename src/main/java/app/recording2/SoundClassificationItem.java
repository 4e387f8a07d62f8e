package app.recording2;

/**
 * Only getName is used by SoundClassificationComparator; getCount plays no part in ordering.
 */
public interface SoundClassificationItem {
    String getName();

    int getCount();
}
