package app.platform

import android.content.Context
import app.configapi.ConfigComponent
import app.installs.InstallationsApi
import org.koin.core.context.GlobalContext

/**
 * Stand-in for the Firebase app's component container (the Firebase project configuration is not
 * part of this build): makes each component the app asks for once, with the app's context.
 */
class ComponentRegistry private constructor(private val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    fun get(type: Class<*>): Any = synchronized(components) {
        components.getOrPut(type) {
            when (type) {
                ConfigComponent::class.java -> ConfigComponent(context)
                InstallationsApi::class.java -> InstallationsApi()
                else -> throw IllegalArgumentException("No component of type ${type.name}")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ComponentRegistry? = null

        /** The app's registry, made with the application context that Koin was started with. */
        @JvmStatic
        fun getInstance(): ComponentRegistry = instance ?: synchronized(this) {
            instance ?: ComponentRegistry(GlobalContext.get().get<Context>().applicationContext).also { instance = it }
        }
    }
}
