package com.google.firebase.messaging

/**
 * A small holder that the tree's bodies create under this short name in several roles, each reading
 * its one value as `b` through a cast: the analytics logger's global parameter provider (b the
 * TimeFormatter), a typeface callback's target, a node registry's owner. `a` tells the role where the
 * holder is made by kind alone (HowToUseViewModel's notifier is kind 9).
 */
class h_2 {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    constructor(kind: Int) {
        a = kind
    }

    constructor(value: Any?) {
        a = 0
        b = value
    }
}
