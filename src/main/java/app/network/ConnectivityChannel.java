/*
 * Wraps a p0_2 channel and passes calls to t, u, v and n straight to it. With a non-null context,
 * the constructor registers a listener for network changes. It uses the default network callback
 * when a ConnectivityManager is available and the legacy CONNECTIVITY_CHANGE broadcast otherwise,
 * and it stores a runnable that undoes the registration. w() runs that runnable at most once under
 * lock, then delegates.
 */
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.billing.DispatchRunnable;

import com.google.firebase.firestore.remote.e_2;
import com.google.firebase.firestore.remote.o_2;

import app.dispatch.n_2;

import io.grpc.ConnectivityState;
import io.grpc.d_2;
import io.grpc.f_2;
import io.grpc.p0_2;

public final class ConnectivityChannel extends p0_2 {
    public Runnable unregisterCallback;
    /**
     * Guards unregisterCallback when w() reads, runs and clears it.
     */
    public final Object lock = new Object();
    public final p0_2 delegate;
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ConnectivityChannel(p0_2 ch, Context c) {
        this.delegate = ch;
        this.context = c;
        if (c != null) {
            this.connectivityManager = (ConnectivityManager) c.getSystemService("connectivity");
            // registerDefaultNetworkCallback throws SecurityException when the app lacks
            // network-state permission. That exception is swallowed, and unregisterCallback then
            // stays null, so w() has nothing to undo.
            try {
                registerNetworkCallback();
            } catch (SecurityException ignored) {
            }
        } else {
            this.connectivityManager = null;
        }
    }

    @Override
    public final void t() {
        this.delegate.t();
    }

    @Override
    public final ConnectivityState u() {
        return this.delegate.u();
    }

    @Override
    public final void v(ConnectivityState sourceState, o_2 callback) {
        this.delegate.v(sourceState, callback);
    }

    // Stops listening for network changes before delegating.
    @Override
    public final p0_2 w() {
        synchronized (this.lock) {
            Runnable r = this.unregisterCallback;
            // Clearing the field after running it means a second w() call does not unregister
            // again.
            if (r != null) {
                r.run();
                this.unregisterCallback = null;
            }
        }
        return this.delegate.w();
    }

    @Override
    public final f_2 n(n_2 methodDescriptor, d_2 callOptions) {
        return this.delegate.n(methodDescriptor, callOptions);
    }

    public final void registerNetworkCallback() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            e_2 networkCallback = new e_2(this, 2);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            // Keeps the callback with the channel so that w() can later undo this exact
            // registration.
            this.unregisterCallback = new DispatchRunnable(22, this, networkCallback, false);
        } else {
            // Reached only when getSystemService returned no ConnectivityManager; the broadcast
            // receiver stands in for the network callback.
            com.google.firebase.firestore.remote.f_2 broadcastReceiver = new com.google.firebase.firestore.remote.f_2(this, 1);
            this.context.registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            this.unregisterCallback = new DispatchRunnable(23, this, broadcastReceiver, false);
        }
    }

}
