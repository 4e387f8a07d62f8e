package app.caching

/** Hands on to [factory] each time a value is asked for; [kind] 6 is the night screen's current context. */
class CachingFactory(private val factory: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = factory()
}
