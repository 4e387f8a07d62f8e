package app.subtitle;

/** A subtitle's timeline of cues: the name the code gives Media3's Subtitle. */
public interface SubtitleTimeline extends androidx.media3.extractor.text.Subtitle {
}
