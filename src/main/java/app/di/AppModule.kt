package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module, loaded by the start lambda (SwitchFunction1 kind 28) after androidContext.
 * It registers the definitions of app/di, app/app/di and calibration/ once their files are built.
 */
object AppModule {
    val module: Module = module {
    }
}
