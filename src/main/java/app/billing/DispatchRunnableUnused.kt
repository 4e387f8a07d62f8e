// Branches of DispatchRunnable for kinds no file creates; kept out of the build (not-built.txt).
// At the end: the secondary constructors for kinds 6, 8, 9, 24 and toString (kind 4), which no file calls.
package app.billing

import app.account.TokenRefresher
import app.lambda.PendingResult
import app.stats.FloatArrayStats
import app.ui.util2.BackInvokeAction
import app.ui.util2.SheetBackground

import app.account.UserRecord
import app.billing4.BillingClientCore
import app.billing4.BillingResponseListener
import app.billing4.BillingResult
import app.billing4.BillingResults
import app.billing4.ProductDetailsResponseListener
import app.billing4.PurchasesResponseListener
import app.billing4.PurchasesUpdatedListener
import app.concurrency.CoroutineExceptions
import app.concurrency.ExecutorDispatcher
import app.concurrency.PendingContinuation
import app.consumer.ValueConsumer
import app.firebase.AppInstance
import app.identity.AuthUser
import app.recreate.RecreationCallbacks
import app.recreate.Recreator
import app.textfield.ClearTextDelegate
import app.textfield.DelegateHolder
import app.textfield.DropdownDelegate
import app.textfield.PopupStateHolder
import app.textfield.SaveEvent
import app.typeface.TypefaceCallback
import app.ui.util2.BuildChartDataContinuation
import app.ui.util2.SelectableHolder
import app.workers.DispatchUtils
import app.workers.LimitedRunner

            /**
             * Kind 0 sets the argument as the target view's layout params; every branch below
             * reads its inputs from target and argument, cast to the types its kind expects.
             */
            0 -> (this.target as View).setLayoutParams(this.argument as ViewGroup.LayoutParams)
            /**
             * Kind 1 stores the argument as the callbacks' token.
             */
            1 -> (this.target as RecreationCallbacks).token = this.argument
            2 -> (this.target as Application).unregisterActivityLifecycleCallbacks(this.argument as RecreationCallbacks)
            /**
             * Kind 3 stops an activity by reflection: the target is the activity thread and the
             * argument the token of the activity to stop.
             */
            3 -> {
                val token = this.argument
                val activityThread = this.target
                // Only a failure to stop the activity itself is passed on; anything else is ignored.
                try {
                    // The stop variant that takes a reason string is preferred when Recreator
                    // found it; otherwise the three-argument stop method is called.
                    val method = Recreator.stopMethodWithReason
                    if (method != null) {
                        method.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        Recreator.stopMethod.invoke(activityThread, token, false)
                    }
                } catch (e: RuntimeException) {
                    // The exception is rethrown only when its class is exactly RuntimeException
                    // and its message starts with "Unable to stop"; an IllegalStateException with
                    // that same message is still swallowed, because its class differs.
                    if (e.javaClass == RuntimeException::class.java && e.message != null
                        && e.message!!.startsWith("Unable to stop")) {
                        throw e
                    }
                } catch (t: Throwable) {
                }
            }
            /**
             * Kind 4 calls exactly one of onFailure or onSuccess on the argument, with the outcome
             * of reading the target.
             */
            4 -> {
                val cont = this.argument as com.google.common.util.concurrent.c_2<Any?>
                val result = try {
                    com.google.common.util.concurrent.b_2.a(this.target as com.google.common.util.concurrent.d_2<*>)
                } catch (e: ExecutionException) {
                    // An ExecutionException is unwrapped, so onFailure gets its cause, which can
                    // be null; the return keeps onSuccess from running after a failure.
                    cont.onFailure(e.cause)
                    return
                } catch (t: Throwable) {
                    cont.onFailure(t)
                    return
                }
                cont.onSuccess(result)
            }
            /**
             * Kind 6 publishes the signed-in user's uid to the auth status flow, or null when
             * there is no user.
             */
            6 -> {
                val container = this.target as AuthStateHolder
                val state = container.state
                val flow = state.authStatus
                // The compareAndSet loop rereads the flow and recomputes the value whenever
                // another writer changed the flow between the read and the write.
                do {
                    val value = flow.value
                    val user: AuthUser? = state.firebaseAuth.f
                    val newValue = if (user != null) {
                        AuthStatus((user as UserRecord).info.uid)
                    } else null
                } while (!flow.compareAndSet(value, newValue))
            }
            7 -> {
                val continuation = this.argument as PendingContinuation
                val dispatcher = this.target as ExecutorDispatcher
                continuation.resumeOn(dispatcher, Unit)
            }
            /**
             * Kind 8 starts a token refresh for the named app only when the auth instance's f is
             * non-null, logs the start and attaches a failure listener.
             */
            8 -> {
                val appName = this.target as String
                val auth = FirebaseAuth.getInstance(AppInstance.byName(appName))
                if (auth.f != null) {
                    val task: Task<*> = auth.b(true)
                    TokenRefresher.logger.v("Token refreshing started")
                    task.addOnFailureListener(com.google.firebase.storage.e_2(this, 1))
                }
            }
            /**
             * Kind 9 reports a swipe only once every animation has ended. It needs a recycler view
             * with D set, a holder that is not cancelled, and an item that its owner still places.
             */
            9 -> {
                val holder = this.target as BackInvokeAction
                val item: SelectableHolder = holder.viewHolder
                val sheetBackground = this.argument as SheetBackground
                val recyclerView: RecyclerView? = sheetBackground.recyclerView
                if (recyclerView != null && recyclerView.D && !holder.cancelled) {
                    val ownerView = item.ownerRecyclerView
                    // A missing owner or a position of -1 ends the branch with no report and no
                    // repost.
                    if ((if (ownerView == null) -1 else ownerView.I(item)) != -1) {
                        val animator: BuildChartDataContinuation? = sheetBackground.recyclerView!!.getItemAnimator()
                        if (animator == null || !animator.isRunning()) {
                            val animations = sheetBackground.animations
                            // A single animation that has not ended is enough to hold back the
                            // callback.
                            var allFinished = true
                            for (i in 0 until animations.size) {
                                if (!(animations[i] as BackInvokeAction).ended) {
                                    allFinished = false
                                    break
                                }
                            }
                            if (allFinished) {
                                sheetBackground.callback.onItemSwiped(item)
                                return
                            }
                        }
                        // Reposting runs this same check again on a later pass of the view's
                        // message queue, until the animations end or a condition fails.
                        sheetBackground.recyclerView!!.post(this)
                    }
                }
            }
            /**
             * Kind 10 hands the typeface to the handler's callback when one is set, and does
             * nothing otherwise.
             */
            10 -> {
                val handler = this.target as h_2
                val argument = this.argument as Typeface
                val holder = handler.b as TypefaceCallback?
                holder?.onTypefaceReady(argument)
            }
            11 -> {
                val consumer = this.target as ValueConsumer
                val arg = this.argument
                consumer.accept(arg)
            }
            /**
             * Kind 12 is LimitedRunner's worker loop. It runs the target, then fetches the next
             * task, and returns when none is left. An exception from a single task goes to the
             * coroutine exception handler and does not stop the loop.
             */
            12 -> {
                var n = 0
                try {
                    while (true) {
                        try {
                            (this.target as Runnable).run()
                        } catch (t: Throwable) {
                            CoroutineExceptions.handleException(t, kotlin.coroutines.g_2.a)
                        }
                        val runnable = (this.argument as LimitedRunner).nextTask() ?: return
                        // The fetched task becomes the target, so a re-dispatch of this runnable
                        // starts with that task.
                        this.target = runnable
                        // After 16 tasks in a row, hand the rest back to the dispatcher if it wants it.
                        if (++n >= 16) {
                            val runner = this.argument as LimitedRunner
                            // The counter is never reset. After the 16th task each later task
                            // checks the dispatch again: n is 16, then 17, and so on, until
                            // dispatch is needed.
                            if (DispatchUtils.isDispatchNeeded(runner.dispatcher, runner)) {
                                DispatchUtils.dispatch(runner.dispatcher, runner, this)
                                return
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Only an error that escapes the loop itself arrives here, for example from
                    // nextTask or dispatch. The running-worker count is lowered under the runner's
                    // lock before the error is rethrown.
                    val runner = this.argument as LimitedRunner
                    synchronized(runner.lock) {
                        LimitedRunner.runningWorkers.decrementAndGet(runner)
                    }
                    throw t
                }
            }
            /**
             * Kinds 13, 15 and 16 detach the delegate's text watcher from its field.
             */
            13 -> (this.target as EditText).removeTextChangedListener(
                ((this.argument as DelegateHolder).delegate as ClearTextDelegate).textWatcher
            )
            14 -> {
                // Kind 14 passes the popup's showing state to the dropdown delegate first, then
                // stores it.
                val isShowing = (this.target as AutoCompleteTextView).isPopupShowing
                val holder = this.argument as PopupStateHolder
                (holder.delegate as DropdownDelegate).updatePopupState(isShowing)
                (holder.delegate as DropdownDelegate).popupShowing = isShowing
            }
            15 -> (this.target as AutoCompleteTextView).removeTextChangedListener(
                ((this.argument as DelegateHolder).delegate as DropdownDelegate).textWatcher
            )
            16 -> (this.target as EditText).removeTextChangedListener(
                ((this.argument as DelegateHolder).delegate as SaveEvent).textWatcher
            )
            /**
             * Kinds 17, 19 and 21 answer a billing call with the timeout result. Each logs it with
             * a different second number, then completes its listener: 17 with a purchase list, 19
             * with an empty product list and 21 with the result alone.
             */
            17 -> {
                val owner = this.target as BillingClientCore
                val response = this.argument as PurchasesResponseListener
                val result: BillingResult = BillingResults.timeoutResult
                owner.logResponse(24, 9, result)
                response.onQueryPurchasesResponse(result, zzco.zzl())
            }
            18 -> {
                val future = this.target as Future<*>
                // Kind 18 acts only on a future that is still pending. It cancels the future with
                // interruption and then runs the optional listener.
                if (!future.isDone() && !future.isCancelled()) {
                    val listener = this.argument as Runnable?
                    future.cancel(true)
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!")
                    if (listener != null) {
                        listener.run()
                    }
                }
            }
            19 -> {
                val owner = this.target as BillingClientCore
                val response = this.argument as ProductDetailsResponseListener
                val result: BillingResult = BillingResults.timeoutResult
                owner.logResponse(24, 7, result)
                response.onProductDetailsResponse(result, ArrayList())
            }
            20 -> {
                val listener2 = this.target as BillingClientCore
                val result2 = this.argument as BillingResult
                // Kind 20 passes the result with null purchases to the broadcast manager's
                // listener, or logs an error when no listener is set.
                if (listener2.broadcastManager.listener as PurchasesUpdatedListener? != null) {
                    (listener2.broadcastManager.listener as PurchasesUpdatedListener).onPurchasesUpdated(result2, null)
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            21 -> {
                val owner2 = this.target as BillingClientCore
                val cont2 = this.argument as BillingResponseListener
                val result: BillingResult = BillingResults.timeoutResult
                owner2.logResponse(24, 3, result)
                cont2.completeWithResult(result)
            }
            else -> {
                // Every other kind, which the constructor below makes as 24, continues the
                // swipe-dismiss settling and reposts on the next animation frame while
                // continueSettling returns true.
                val listener3 = (this.argument as SwipeDismissBehavior<*>).a
                if (listener3 != null) {
                    if (listener3.continueSettling()) {
                        (this.target as View).postOnAnimation(this)
                    }
                }
            }
    /**
     * Kind 6 takes the holder as target and the auth as argument; a null auth throws at
     * construction.
     */
    constructor(auth: FirebaseAuth, holder: AuthStateHolder) : this(6, holder, Objects.requireNonNull(auth))

    /**
     * Kind 8 takes the app name as target, and an empty name fails at construction.
     */
    constructor(refresher: TokenRefresher, appName: String) : this(8, Preconditions.checkNotEmpty(appName), refresher)

    /**
     * Kind 24 takes the view as target and the behavior as argument, and is handled by the else
     * branch.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, swapped: Boolean) : this(24, view, behavior)

    /**
     * Kind 9 takes the swipe holder as target and the sheet background as argument.
     */
    constructor(sheetBackground: SheetBackground, holder: BackInvokeAction, position: Int) : this(9, holder, sheetBackground)


    /**
     * Only kind 4 gets a custom string: the helper's text with the argument appended. Every other
     * kind uses the default.
     */
    override fun toString(): String {
        if (this.kind != 4) {
            return super.toString()
        } else {
            val owner = FloatArrayStats.toStringHelper(this)
            val i2 = this.argument as com.google.common.util.concurrent.c_2<Any?>
            // The new node is linked after the current tail and becomes the tail, and only then
            // receives the argument as its value.
            val nextNode = PendingResult(9)
            (owner.tail as PendingResult).next = nextNode
            owner.tail = nextNode
            nextNode.value = i2
            return owner.toString()
        }
    }

