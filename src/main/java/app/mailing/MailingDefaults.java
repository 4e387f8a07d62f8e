/*
 * Holds one shared SignUpOrEdit default, built in the static initializer from TextInputDef.EMPTY
 * with both boolean flags set to false.
 */
package app.mailing;

public final class MailingDefaults {
    public static final MailingDefaults INSTANCE = new MailingDefaults();
    public static final SignUpOrEdit DEFAULT_STATE;

    static {
        TextInputDef first = TextInputDef.EMPTY;
        TextInputDef input = TextInputDef.EMPTY;
        DEFAULT_STATE = new SignUpOrEdit(input, false, false);
    }
}
