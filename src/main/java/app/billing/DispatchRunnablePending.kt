// Branches of DispatchRunnable whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 22, 23: app/network/ConnectivityChannel.java
package app.billing

import app.network.ConnectivityChannel

            22 -> {
                val connection = this.target as com.google.firebase.firestore.remote.e_2
                (this.argument as ConnectivityChannel).connectivityManager.unregisterNetworkCallback(connection)
            }
            23 -> {
                val receiver = this.target as com.google.firebase.firestore.remote.f_2
                (this.argument as ConnectivityChannel).context.unregisterReceiver(receiver)
            }
