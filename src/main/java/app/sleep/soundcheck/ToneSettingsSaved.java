/*
 * A ToneSettingsEvent with no fields, used through one shared instance.
 */
package app.sleep.soundcheck;

public final class ToneSettingsSaved extends ToneSettingsEvent {
    public static final ToneSettingsSaved instance = new ToneSettingsSaved();
}
