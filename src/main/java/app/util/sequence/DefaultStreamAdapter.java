/*
 * A BaseWaveView whose constructors both pass 0 to the superclass.
 */
package app.util.sequence;

public class DefaultStreamAdapter extends BaseWaveView {
    public DefaultStreamAdapter() {
        super(0);
    }

    public DefaultStreamAdapter(int i) {
        super(0);
    }
}
