/*
 * A ToneSettingsEvent with no fields, used through one shared instance.
 */
package app.sleep.soundcheck;

public final class ToneSettingsCancel extends ToneSettingsEvent {
    public static final ToneSettingsCancel instance = new ToneSettingsCancel();
}
