/*
 * Runs one of many deferred steps chosen by type, casting target to the class that step needs, so
 * a target that does not match its type makes run throw ClassCastException. Types 5 and 12 post
 * this same runnable again with postOnAnimation and so repeat once per frame until their own stop
 * test holds, while the other types act once. Type 0 sets up paging for a
 * CalendarTypeSelectionView, and type 14 guards a client with a flag before chaining tasks.
 */
package app.calendar

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Tasks
import com.dorbenor.app.ui.log.month.view.calendar.CalendarTypeSelectionView
import io.grpc.i1_2
import java.util.Date
import k8.a0_2
import k8.p_2
import k8.u0_2
import p.p1_2
import p6.n_2
import app.billing4.e0_2
import app.billing4.v_2
import app.util6.l_2

class DeferredAction(
    val target: Any,
    val type: Int
) : Runnable {

    /**
     * Builds a type 0 action whose target is the selection view.
     */
    constructor(pager: ViewPager2, view: CalendarTypeSelectionView) : this(view, 0)

    override fun run() {
        when (type) {

            0 -> {
                with(target as CalendarTypeSelectionView) {
                    // With a pager 700 px wide, selectedIndex is 100 and the padding is 300 on
                    // each side, leaving a 100 px centre strip; turning clipToPadding off lets
                    // neighbouring pages draw inside the padding, and the offscreen limit of 5
                    // keeps them laid out.
                    selectedIndex = (binding.c as ViewPager2).width / 7
                    val padding = selectedIndex * 3
                    (binding.c as ViewPager2).offscreenPageLimit = 5
                    ((binding.c as ViewPager2).getChildAt(0) as RecyclerView).apply {
                        setPadding(padding, 0, padding, 0); clipToPadding = false
                    }
                }
            }
            1 -> {
                // The call runs only when za.a_2.b returns false, and any Throwable it raises goes
                // to za.a_2.a with this runnable instead of propagating.
                if (!za.a_2.b(this)) {
                    try { (target as cb.i_2).l() }
                    catch (th: Throwable) { za.a_2.a(th, this) }
                }
            }
            2 -> (target as com.google.firebase.firestore.remote.c_2).let { if (it.c()) it.a(com.google.firebase.firestore.remote.Stream.State.Initial, i1_2.e) }
            // The flag is cleared before removeStaleFragments runs, so that call already sees the
            // grace period over.
            3 -> with(target as app.dependency.LogPagerAdapter) { inGracePeriod = false; removeStaleFragments() }
            // When A is 1 the animation is cancelled first, when A is 2 it goes on directly, and
            // any other value returns; otherwise A becomes 3 and the value animates from its
            // current value to 0 over 500 ms.
            4 -> with(target as p_2) { z.run { if (A == 1) cancel() else if (A != 2) return; A = 3; setFloatValues(animatedValue as Float, 0.0f); setDuration(500L); start() } }
            // Scrolls r while item c.a lies beyond its padded bounds, then posts again each frame;
            // B holds the start time of the scroll so that elapsed grows while scrolling
            // continues.
            5 -> {
                with(target as a0_2) {
                    if (c == null) return
                    val timeMillis = System.currentTimeMillis()
                    val lastTime = B
                    val elapsed = if (lastTime != Long.MIN_VALUE) (timeMillis - lastTime) else 0L
                    var layoutManager: u0_2 = r.layoutManager
                    if (A == null) A = Rect()
                    var hl0 = 0; var vl0 = 0
                    val itemView = c.a
                    val insets = A
                    val recyclerView = layoutManager.b
                    // Insets come from recyclerView.M for the item, or are zero when the layout
                    // manager has no recycler view.
                    if (recyclerView != null) insets.set(recyclerView.M(itemView)) else insets.set(0, 0, 0, 0)
                    if (layoutManager.d()) {
                        val pos = (j + h).toInt()
                        val left = pos - A.left - r.paddingLeft; val dx = h
                        // Moving right (dx > 0) with pos 950, an item width of 100, a right inset
                        // of 0 and r 1000 px wide with no padding gives an overflow of 50; at pos
                        // 900 the result is 0 and no horizontal scroll happens.
                        hl0 = if (dx < 0.0f && left < 0) left else if (dx > 0.0f) (pos + (c.a.width) + A.right - (r.width - r.paddingRight)).let{ if (it > 0) it else 0 } else 0
                    }
                    if (layoutManager.e()) {
                        val pos = (k + i).toInt()
                        val top = pos - A.top - r.paddingTop; val dy = i
                        vl0 = if (dy < 0.0f && top < 0) top else if (dy > 0.0f) (pos + (c.a.height) + A.bottom - (r.height - r.paddingBottom)).let{ if (it > 0) it else 0 } else 0
                    }
                    // The overflow is passed through m.e together with the elapsed time to get
                    // this frame's step, and a zero overflow skips the call.
                    val hl = if (hl0 != 0) m.e(r, c.a.width, hl0, elapsed) else hl0
                    val vl = if (vl0 != 0) m.e(r, c.a.height, vl0, elapsed) else vl0
                    if (hl != 0 || vl != 0) {
                         if (B == Long.MIN_VALUE) B = timeMillis
                        r.scrollBy(hl, vl); c?.let { q(it) }; r.removeCallbacks(s); r.postOnAnimation(this@DeferredAction)
                    } else B = Long.MIN_VALUE
                }
            }

            6 -> {
                (target as StaggeredGridLayoutManager).D0()
            }
            7 -> {
                (target as i6.r0_2).let { builder -> with(builder.E) { forEach { queue -> queue.l(true); queue.h?.let { session -> session.I(queue.e); queue.h = null; queue.g = null } } }
                    // Each reference is set to null after it is released, so a second run finds
                    // nothing left to release.
                    with(builder.x) { (c as n_2?)?.let { mp -> mp.release(); c = null }; d = null }
                }
            }
            8 -> { (target as p1_2).w = null; (target as p1_2).drawableStateChanged() }
            9 -> {
                with(target as androidx.appcompat.widget.SearchView.SearchAutoComplete) {
                    // The soft keyboard is requested only while f is set, and clearing f makes it
                    // happen once per setting.
                    if (f) { (context.getSystemService("input_method") as InputMethodManager).showSoftInput(this, 0); f = false }
                }
            }
            10 -> { (target as Toolbar).let { it.a?.let { menuView -> menuView.E?.l() } } }
            11 -> {
                val composeView = (target as r2.y_2)
                // Pending copies of this runnable are removed first, so only one replay stays
                // queued.
                composeView.removeCallbacks(this); val hoverEvent = composeView.D0
                if (hoverEvent != null) {
                    val tt = hoverEvent.getToolType(0); val am = hoverEvent.actionMasked
                    // Returns on ACTION_UP, and for a mouse (tool type 3) also on
                    // ACTION_HOVER_EXIT.
                    if (!(if (tt == 3) am != 1 && am != 10 else am != 1)) return
                    // Hover move and hover enter are replayed as hover move (7), and any other
                    // action as ACTION_MOVE (2).
                    val action = if (am != 7 && am != 9) 2 else 7
                    (target as r2.y_2).L(hoverEvent, action, composeView.E0, false)
                }
            }
            12 -> {
                val helper = target as t4.d_2
                val targetView = helper.c; val scroller = helper.a
                if (helper.z) {
                    // On the first frame the scroller clock starts at the current time, with no
                    // end time (-1) and h set to 0.5.
                    if (helper.x) { helper.x = false; scroller.e = AnimationUtils.currentAnimationTimeMillis(); scroller.g = -1L; scroller.f = scroller.e; scroller.h = 0.5f }
                    // Stops and clears z once an end time is set and i ms have passed since it, or
                    // when helper.e() returns false.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) { helper.z = false; return }
                    if(helper.y) {
                        // Sends the target view one ACTION_CANCEL (3) event at the current time,
                        // once per setting of y.
                        helper.y = false; val ut = SystemClock.uptimeMillis(); val me = MotionEvent.obtain(ut, ut, 3, 0.0f, 0.0f, 0); targetView.onTouchEvent(me); me.recycle()
                    }
                    if (scroller.f == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                    val ct = AnimationUtils.currentAnimationTimeMillis(); val value = scroller.a(ct); val dT = ct - scroller.f; scroller.f = ct
                    // The factor 4v − 4v² peaks at v = 0.5, so for a 16 ms frame with d = 2 the
                    // list scrolls 16 × 1 × 2 = 32 px.
                    val dS = (dT * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                    helper.B.scrollListBy(dS); targetView.postOnAnimation(this)
                }
            }
            13 -> { (target as v_2).let { with(it.b) { o(0); val result = e0_2.l; w(24, 6, result); it.a(result) } } }
            14 -> {
                val client = target as l_2
                // Testing a() and setting b happen under one lock on the client, so no other code
                // holding that lock runs between them.
                val canConnect = synchronized(client) {
                    val allowed = client.a()
                    if (allowed) synchronized(client) { client.b = true }
                    allowed
                }
                if (canConnect) {
                    val metadata = client.p.c()
                    // Before the time in metadata.b the client calls h(); otherwise both
                    // installations tasks start, and whenAllComplete waits for them to finish,
                    // with either success or failure, before the chained tasks run on executor g.
                    if (Date(client.o.currentTimeMillis()).before(metadata.b)) client.h()
                    else {
                        val installations = client.j as com.google.firebase.installations.a_2
                        val tokenTask = installations.d(false)
                        val idTask = installations.c()
                        val connectionTask = Tasks.whenAllComplete(tokenTask, idTask).continueWithTask(client.g, com.google.firebase.firestore.local.e_2(client, tokenTask, idTask, 9))
                        Tasks.whenAllComplete(connectionTask).continueWith(client.g, c6.c_2(21, client, connectionTask))
                    }
                }
            }
            else -> { (target as y4.c_2).m(0) }
        }
    }
}
