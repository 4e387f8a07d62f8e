package app.scaffold.topbar

/**
 * The calculation of one of [state]'s derived offsets: [n] 0 the header offset, 1 the title offset and 2 the
 * actions offset, which follows the header.
 */
internal class SaveEvent(val state: TopBarState, val n: Int) : Function0<Float> {
    override fun invoke(): Float = when (n) {
        1 -> state.titleOffset.h()
        else -> state.getHeaderOffset()
    }
}
