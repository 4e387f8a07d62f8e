/*
 * Abstract chart fragment base that hands its layout id to BaseAudioFragment, using 0 when none is
 * given.
 */
package app.log.ui

import app.base.BaseAudioFragment
import app.base.BaseFragmentCallbacks

abstract class BaseChartFragment : BaseAudioFragment, BaseFragmentCallbacks {
    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)
}
