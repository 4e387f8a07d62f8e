/*
 * Builds, once per class load, a table from FeatureAlertPage ordinals to branch numbers 1 through
 * 6 for switching on the page.
 */
package alert;

import com.dorbenor.app.ui.featurealert.FeatureAlertPage;

public abstract class AlertPageMapping {

    // Maps each page's ordinal to its branch in a switch over FeatureAlertPage.
    public static final int[] $SwitchMap$com$dorbenor$app$ui$featurealert$FeatureAlertPage;

    static {
        int[] mapping = new int[FeatureAlertPage.values().length];
        // Each lookup sits in its own try so that a constant absent from the enum at run time
        // leaves its slot at 0 and the rest still fill; for example DREAM_JOURNAL's ordinal slot
        // becomes 1, and any ordinal not listed stays 0.
        try {
            mapping[FeatureAlertPage.DREAM_JOURNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureAlertPage.CUSTOM_SOUNDSCAPES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureAlertPage.GENTLE_AWAKENING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureAlertPage.SLEEP_MEDITATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureAlertPage.SURVEY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureAlertPage.SOUND_RECORDINGS_BETA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorbenor$app$ui$featurealert$FeatureAlertPage = mapping;
    }
}
