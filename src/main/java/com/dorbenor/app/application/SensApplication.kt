package com.dorbenor.app.application

import android.app.Application
import com.google.firebase.FirebaseApp
import app.callbacks.SwitchFunction1
import app.core.AppInitializer
import app.ui.screens.IndexedSupplier
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * The application class that the manifest names. It starts Koin through the code's own start
 * lambda (SwitchFunction1 kind 28: androidContext, then AppModule.module) before any screen is built.
 */
class SensApplication : Application() {

    /**
     * Resolved from Koin on first use (IndexedSupplier kind 24), so only after onCreate started Koin.
     */
    @Suppress("UNCHECKED_CAST")
    val appInitializer: Lazy<AppInitializer> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, IndexedSupplier(this, 24) as () -> AppInitializer)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        // Firebase's default app, from the google_app_id options among the resources (Installations asks for it).
        FirebaseApp.initializeApp(this)
        startKoin(SwitchFunction1(this, 28) as KoinApplication.() -> Unit)
        // Building the initializer builds the start-up dependencies that it holds.
        appInitializer.value
    }
}
