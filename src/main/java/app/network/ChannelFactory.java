/*
 * Wraps a channel builder so that every channel it builds is returned inside a ConnectivityChannel
 * bound to the context field. t() returns the wrapped builder.
 */
package app.network;

import android.content.Context;

import io.grpc.e_2;
import io.grpc.okhttp.i_2;
import io.grpc.okhttp.j_2;
import io.grpc.p0_2;
import io.grpc.q0_2;
import io.grpc.v_2;

public final class ChannelFactory extends v_2 {

    public final i_2 delegate;
    /**
     * Read by f() when a channel is built. If it is still null, the ConnectivityChannel gets no
     * connectivity manager and registers no listener.
     */
    public Context context;

    static {
        // Instantiates the OkHttp provider; any failure is ignored.
        try {
            j_2.class.asSubclass(q0_2.class).getConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (Exception e) {
        }
    }

    public ChannelFactory(i_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final e_2 t() {
        return delegate;
    }

    @Override
    public final p0_2 f() {
        return new ConnectivityChannel(this.delegate.f(), context);
    }
}
