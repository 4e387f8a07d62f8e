/*
 * Wraps a Receiver and a Message so that the delivery can run later as a Runnable; run passes the
 * stored Message to the Receiver's receive method.
 */
package app.scheduling;

import android.os.Message;
import receivers.Receiver;

public final class DeferredCall implements Runnable {
    public final int variant;
    public final Receiver target;
    public final Message argument;

    public DeferredCall(Receiver target, Message argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so variant does not change what run does.
        switch (this.variant) {
            case 0:
                this.target.receive(this.argument);
                break;
            default:
                this.target.receive(this.argument);
                break;
        }
    }
}
