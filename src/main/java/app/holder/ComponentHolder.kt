package app.holder

/**
 * The views of one inflated layout: its root ([primary]) and the two child views that its adapter
 * or view sets ([secondary], [tertiary]); [kind] tells which layout it binds.
 */
class ComponentHolder(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int,
)
