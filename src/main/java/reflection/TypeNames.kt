package reflection

import kotlin.reflect.KClass
import org.koin.ext.getFullName

/** The class names that Koin's log lines use, under the name that the definitions call. */
object TypeNames {
    fun fullName(type: KClass<*>): String = type.getFullName()
}
