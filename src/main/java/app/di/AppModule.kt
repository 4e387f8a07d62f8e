package app.di

import analytics2.AnalyticsTracker
import androidx.room.Room
import app.billing3.BillingScope
import app.chart.jobs.DemoDataLoader
import app.demo.DemoSessionGenerator
import app.log.ui.LogViewModel
import com.dorbenor.app.model.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module, loaded by the start lambda (SwitchFunction1 kind 28) after androidContext.
 * It registers the definitions of app/di, app/app/di and calibration/ (Module.appDefinitions in
 * AppModuleDefinitions.kt, called here once their files are built), and the classes that those definitions
 * resolve and no branch builds.
 */
object AppModule {
    val module: Module = module {
        single { AnalyticsTracker(get(), get(), get(), get(), get(), get(), get(), get(), androidContext()) }
        single { BillingScope(get<AnalyticsTracker>()) }
        single { LogViewModel(get(), get()) }
        single { DemoSessionGenerator(get()) }
        // DemoDataLoader clears every table of the database that it is given, so it gets a database of its own,
        // never the user's.
        single {
            DemoDataLoader(
                Room.databaseBuilder(androidContext(), AppDatabase::class.java, "demoDatabase").build(),
                get(), get(), androidContext(), get()
            )
        }
    }
}
