/*
 * Returns a Koin module body registering the context as a singleton; an Application is also bound
 * as Context.
 */
package calibration

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

fun contextKoinModule(context: Context): Module.() -> Unit = {
    if (context is Application) {
        single<Application> { context } bind Context::class
    } else {
        single<Context> { context }
    }
}
