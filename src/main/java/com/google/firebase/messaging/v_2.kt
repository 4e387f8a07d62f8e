package com.google.firebase.messaging

/**
 * The kind-numbered holder that the tree's bodies create under this short name: its kind `a` and up
 * to four values `b`-`e`, each read through a cast to its type. The generated-style view bindings keep
 * their views here (kind 21 the alert dialog: b root, c body text, d buttons container, e title;
 * kind 22 the constraint dialog: b root, c background, d dialog container, e root layout; kind 23 the
 * demo-data overlay; kind 24 a bar chart's header: b root, c average, d icon, e title); kind 11 is the
 * sleep-rating state (b the chosen rating, c whether asking is allowed); kind 26 a builder whose
 * fields its caller sets.
 */
class v_2 {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /** Kind 23's locked-feature overlay (e). */
    val overlay: Any?
        get() = e

    constructor(kind: Int) {
        a = kind
        if (kind == 11) {
            b = androidx.compose.runtime.mutableIntStateOf(0)
            c = androidx.compose.runtime.mutableStateOf(false)
        }
    }

    /** A holder whose fields its caller sets; [unused] is the flag the callers hand in as false. */
    constructor(kind: Int, unused: Boolean) : this(kind)

    constructor(kind: Int, b: Any?, c: Any?, d: Any?, e: Any?) {
        a = kind
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }
}
