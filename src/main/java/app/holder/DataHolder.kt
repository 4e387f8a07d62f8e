/*
 * A general-purpose holder: each constructor records an integer type code and a data object, and
 * each callback casts data back to the class it expects. The heaviest constructor memory-maps a
 * TensorFlow Lite model from assets, builds an interpreter, finds the model's metadata buffer,
 * checks the parser version and tensor counts, and opens the model as a zip archive. The other
 * methods forward menu, popup and toolbar events to presenters, chain reCAPTCHA tasks, and send
 * analytics and crash-log events. A callback only works on a holder built with the matching data,
 * since a wrong class fails the cast.
 */
package app.holder

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import app.access.AccessibilityHolder
import app.batch.TaggedHolder
import app.concurrency.CoroutineLauncher
import time.ClockSource
import app.database.SleepSession
import app.ui.screens.FileStore
import app.util2.SharedHelpers
import analytics.AnalyticsBridge
import archive.ZipArchiveSource
import buffer.io.ZipFile
import bytes.ByteStringFactory
import callbacks.DataCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbu
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.firebase.crashlytics.internal.common.p_2
import com.google.firebase.messaging.v_2
import com.dorbenor.app.R
import com.dorbenor.app.ui.subscription.SuccessType
import containers.ToolbarMenuFragment
import events.EventListener
import flatbuf.FlatTable
import interpreter.InterpreterOptions
import app.logging.AppLogger
import menu.MenuBuilderHost
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuItemData
import menu.MenuItemGroup
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import org.json.JSONException
import org.json.JSONObject
import org.tensorflow.lite.d_2
import pool.ObjectPool
import popup.ItemListener
import popup.PopupListener
import popup.PopupPresenter
import popup.ToolbarMenuHolder
import progress.ProgressCallback
import progress.ProgressListener
import scan.ScanListener
import selector.ItemSelector
import session.ResourceStream
import session.SessionConfig
import session.SessionLock
import toolbar.ToolbarItemClickHandler
import validation.Checks
import viewstate.ViewStateListener
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import java.util.zip.ZipException

class DataHolder : ScanListener, Continuation<Any?, Any?>, EventListener, DataCallback, ProgressListener, ViewStateListener, ProgressCallback, PopupListener, MenuCallback, MenuPresenterCallback, ItemListener{

    /**
     * Set once by every constructor; only getRoot and then branch on it, and the other methods
     * rely on data's runtime class.
     */
    val type : Int
    /**
     * Stays null after the (Int, Boolean) constructor until setProvider assigns it; the
     * asset-loading constructor stores a nested DataHolder here.
     */
    var data : Any? = null

    /**
     * Leaves data null, so logEvent silently does nothing on this holder until setProvider runs.
     */
    constructor(i: Int, flag: Boolean){
        type = i
    }

    constructor(sp: Any?, activity: Int){
        type = activity
        data = sp
    }

    /**
     * Keeps only the action, which the non-7 branch of then later passes to executeTask.
     */
    constructor(fileCallback: FileStore, recaptchaAction: RecaptchaAction){
        type = 8
        data = recaptchaAction
    }

    /**
     * Runs the whole model load and metadata check synchronously, so it should not run where
     * blocking on asset I/O matters.
     */
    constructor(context: Context, pool: ByteStringFactory){
        type = 9

        SharedHelpers.requireNonNullWithMessage(
            context,
            "Context should not be null.")

        // The use blocks close the descriptor and stream after map returns; the mapped buffer
        // stays readable after its channel closes. The map starts at startOffset, so it works when
        // the asset is packed inside a larger file.
        val model: MappedByteBuffer = context.assets.openFd("yamnet_caltevex.tflite").use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                inputStream.channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    fileDescriptor.startOffset,
                    fileDescriptor.declaredLength
                )
            }
        }
        val interpreterOptions = InterpreterOptions()
        // One interpreter thread.
        interpreterOptions.threadCount = 1

        val tfliteInterpreter = d_2.e(
            model,
            interpreterOptions,
        )
        // Nests a second holder (type 16) that keeps the interpreter and drops the model
        // reference.
        data = DataHolder(model, tfliteInterpreter)

        // Looks up the "TFLITE_METADATA" entry of the model's flatbuffer and slices out its buffer
        val extractor = ItemSelector()
        val modelInfo = ComponentHolder(model)
        extractor.modelInfo = modelInfo
        val modelTable = modelInfo.model as FlatTable
        var metadataBuffer: ByteBuffer? = null
        // offset returns 0 when the field is absent, and every lookup below treats 0 as an empty
        // vector or a missing table.
        val metadataVector = modelTable.offset(16)
        if ((if (metadataVector != 0) modelTable.vectorLength(metadataVector) else 0) != 0) {
            var i = 0
            while (true) {
                val countOffset = modelTable.offset(16)
                // The bound is re-read on each pass; it ends the scan when no entry is named
                // TFLITE_METADATA, leaving metadataBuffer null.
                if (i >= (if (countOffset != 0) modelTable.vectorLength(countOffset) else 0)) {
                    break
                }
                val entryVector = modelTable.offset(16)
                val entry: FlatTable? = if (entryVector != 0) {
                    FlatTable().apply {
                        // Each vector element is a 4-byte offset, so element i sits at the vector
                        // start plus i*4, and indirect follows it to the entry table.
                        assign(modelTable.indirect(i * 4 + modelTable.vector(entryVector)), modelTable.buffer)
                    }
                } else {
                    null
                }
                val nameOffset = entry!!.offset(4)
                if ("TFLITE_METADATA" == (if (nameOffset != 0) entry.string(nameOffset + entry.position) else null)) {
                    val bufferOffset = entry.offset(6)
                    // Reads the index as an unsigned 32-bit value and narrows it back to Int; any
                    // index below 2^31 is unchanged.
                    val bufferIndex = (if (bufferOffset != 0) entry.buffer.getInt(bufferOffset + entry.position).toLong() and 0xffffffffL else 0L).toInt()
                    val buffersVector = modelTable.offset(12)
                    val metadataTable: FlatTable? = if (buffersVector != 0) {
                        FlatTable().apply {
                            // The index picks which element of the buffers vector holds the
                            // metadata bytes.
                            assign(modelTable.indirect(bufferIndex * 4 + modelTable.vector(buffersVector)), modelTable.buffer)
                        }
                    } else {
                        null
                    }
                    val dataOffset = metadataTable!!.offset(4)
                    // A buffer with no data leaves metadataBuffer null and stops the search.
                    if (dataOffset == 0) {
                        break
                    }
                    // duplicate shares the bytes but has its own position and limit, so the model
                    // buffer's position is untouched; little-endian matches flatbuffer layout.
                    val slice = metadataTable.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
                    val start = metadataTable.vector(dataOffset)
                    slice.position(start)
                    // Example: start 100 and length 40 give a slice covering bytes 100 up to 140.
                    slice.limit(metadataTable.vectorLength(dataOffset) + start)
                    metadataBuffer = slice
                    break
                }
                i++
            }
        }

        if (metadataBuffer != null) {
            val metadataParser = v_2(metadataBuffer)
            extractor.metadata = metadataParser
            val minParserVersion = metadataParser.b as String?
            // The metadata is readable unless it needs a parser newer than 1.5.0
            val isSupported = if (minParserVersion != null) {
                val required = Pattern.compile("\\.").split(minParserVersion)
                val current = Pattern.compile("\\.").split("1.5.0")
                val max = Math.max(required.size, current.size)
                var comparison = 0
                for (part in 0 until max) {
                    comparison = (if (part < required.size) required[part].toInt() else 0)
                        .compareTo(if (part < current.size) current[part].toInt() else 0)
                    if (comparison != 0) {
                        break
                    }
                }
                comparison <= 0
            } else {
                true
            }
            // An unsupported version is only reported on standard error; the count checks below
            // still run.
            if (!isSupported) {
                System.err.printf(
                    "<Warning> Some fields in the metadata belong to a future schema. The minimum parser version required is %s, but the version of the current metadata parser is %s",
                    (extractor.metadata as v_2).b as String?,
                    "1.5.0"
                )
            }
            val modelInputCount = (modelInfo.inputTensors as List<*>).size
            val metadataInputCount = (metadataParser.d as List<*>).size
            // Model and metadata must list the same number of input tensors; Checks.require gets
            // the comparison and a message naming both counts.
            Checks.require(
                String.format(
                    "The number of input tensors in the model is %d. The number of input tensors that recorded in the metadata is %d. These two values does not match.",
                    modelInputCount,
                    metadataInputCount
                ),
                modelInputCount == metadataInputCount
            )
            val modelOutputCount = (modelInfo.outputTensors as List<*>).size
            val metadataOutputCount = (metadataParser.e as List<*>).size
            // The same count check for output tensors.
            Checks.require(
                String.format(
                    "The number of output tensors in the model is %d. The number of output tensors that recorded in the metadata is %d. These two values does not match.",
                    modelOutputCount,
                    metadataOutputCount
                ),
                modelOutputCount == metadataOutputCount
            )
        } else {
            extractor.metadata = null
        }
        // A ZipException is caught and ignored, so a model buffer that is not a zip archive does
        // not stop construction.
        try {
            ZipFile.open(
                ZipArchiveSource(model)
            )
        } catch (e: ZipException) {

        }
    }

    constructor(lc: SleepSession){
        type = 23
        data = lc
    }

    constructor(r: SuccessType){
        type = 20
        data = r
    }

    constructor(parentLayout: LinearLayout, positiveButton: Button, negativeButton: Button){
        type = 18
        data = parentLayout
    }

    constructor(mainLayout: FrameLayout, topContainer: Button, bottomContainer: Button, captionText: Button){
        type = 19
        data = mainLayout
    }

    /**
     * Type 13 gets a thread-safe list; every other code gets ObjectPool(17).
     */
    constructor(i: Int){
        type = i
        when(i){
            13 -> {
                data = CopyOnWriteArrayList<Any?>()
            }
            else -> {
                data = ObjectPool(17)
            }
        }
    }

    /**
     * Only folderUri is kept.
     */
    constructor(folderUri: UUID, nx: Int, x: ByteArray, conversation: Array<UUID>){
        type = 5
        data = folderUri
    }

    /**
     * The model parameter is not stored; data holds only the interpreter.
     */
    constructor(model: MappedByteBuffer, interpreter: d_2){
        type = 16
        data = interpreter
    }

    /**
     * Commits the held state and opens the session stored under the configured key.
     *
     * @return the opened session, or `null` if none is found
     */
    fun acquireSession(): ZipFile? {
        val mediaPlayer = data as TaggedHolder
        val meta = mediaPlayer.holder as SessionLock
        val session: ResourceStream?
        synchronized(meta){
            mediaPlayer.commit(true)
            session = meta.find((mediaPlayer.target as SessionConfig).key)
        }
        // A missing session gives null instead of an empty ZipFile.
        return session?.let { ZipFile(session) }
    }

    override fun get() : Any? {
        // Builds a new ComponentHolder on every call, with a fresh pool and clock each time.
        val context = (data as AccessibilityHolder).value as Context
        val pool = ObjectPool(24)
        val clock = ClockSource(23)
        return ComponentHolder(context, pool, clock, 13)
    }

    override fun getRoot(): View {
        // Type 18 holds a LinearLayout; any other type must hold a FrameLayout, as the type 19
        // constructor stores.
        return when(type){
            18 -> data as LinearLayout
            else -> data as FrameLayout
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when(type){
            // Type 7 always passes a string to Q: the task's string result on success, or
            // "NO_RECAPTCHA" on failure.
            7 -> {
                val authCallback = data as com.google.common.reflect.a_2Screens
                return if (!task.isSuccessful) {
                    val exception = Preconditions.checkNotNull(task.exception)
                    exception.message
                    authCallback.Q("NO_RECAPTCHA")
                } else {
                    authCallback.Q(task.result as String)
                }
            }
            else -> {
                // Chains the reCAPTCHA call: a client from the previous task runs the stored
                // action and returns that task.
                return if (task.isSuccessful) {
                    (task.result as RecaptchaTasksClient).executeTask(
                        data as RecaptchaAction
                    )
                } else {
                    val e = Preconditions.checkNotNull(task.exception)
                    // zzbu failures become a completed task instead of a failed one; any other
                    // exception is passed on as a failed task.
                    if (e is zzbu) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            e.message
                        }
                        Tasks.forResult("")
                    } else {
                        Tasks.forException<Any?>(e)
                    }
                }
            }
        }
    }

    override fun cancelPendingCallbacks(popupMenu: MenuItemGroup, item: MenuItem) {
        val popup = data as MenuBuilderHost

        // Removes only callbacks posted with popupMenu as the token, meaning the delayed dispatch
        // scheduled below.
        popup.handler.removeCallbacksAndMessages(popupMenu)
    }

    override fun dispatchMenuItemChange(popupMenu: MenuItemGroup, clickedItem: MenuItemData) {
        val popup = data as MenuBuilderHost

        val handler = popup.handler
        // Clears all pending callbacks first, so only the newest delayed dispatch is left.
        handler.removeCallbacksAndMessages(null)

        val visible = popup.showingMenus
        val size = visible.size
        var index = -1
        // Example: with three menus showing and popupMenu second, index is 1 and nextAnchor is the
        // third entry. If popupMenu is last, nextAnchor is null. If it is not showing at all,
        // nothing is posted.
        for (i in 0 until size) {
            if (popupMenu === (visible[i] as MenuEntry).menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val nextShowIndex = index + 1
        val nextAnchor =
            if (nextShowIndex < visible.size) visible[nextShowIndex] as MenuEntry
            else null
        // Posted with popupMenu as its token and due 200 ms of uptime from now, so
        // cancelPendingCallbacks can still cancel it.
        handler.postAtTime(
            io.grpc.internal.a_2(4, this, nextAnchor, clickedItem, popupMenu),
            popupMenu,
            SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * Sends the bundle under origin "clx" with event name "_ae".
     */
    override fun logAnalyticsEvent(bundle: Bundle) {
        (data as AnalyticsBridge).logEvent("clx", "_ae", bundle)
    }

    override fun logEvent(bundle: Bundle, eventName: String) {
        // The nullable cast lets a holder whose data is still null skip logging entirely.
        val analyticsConnector = data as p_2?
        if (analyticsConnector != null) {
            try {
                val stringBuilder = StringBuilder()
                // Kotlin needs the escaped dollar signs; the result starts with the literal text
                // $A$: followed by the JSON.
                stringBuilder.append("\$A\$:")
                stringBuilder.append(bundleToJson(bundle, eventName))
                val logDataString = stringBuilder.toString()
                val crash = analyticsConnector.a
                // Wall-clock milliseconds minus crash.d.
                val elapsedRealtime = System.currentTimeMillis() - crash.d
                val backgroundExecutor = crash.o.a
                // The work item is handed to crash.o.a instead of running on the caller's thread.
                backgroundExecutor.a(o_2(crash, elapsedRealtime, logDataString, 0))
            } catch (jsonException: JSONException) {
            }
        }
    }
    /**
     * Must run before logEvent for events to be recorded.
     */
    override fun setProvider(crashReportSink: p_2) {
        data = crashReportSink
    }

    override fun onCloseMenu(menu: MenuItemGroup, allMenusAreClosing: Boolean) {

        // For a submenu, the root of its parent menu is closed first, then the presenter callback,
        // if set, is notified.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.rootMenu().close(false)
        }
        val cb = (data as PopupPresenter).callback
        cb?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onMenuItemSelected(menu: MenuItemGroup, item: MenuItem): Boolean {
        // A null K means no toolbar holder, so the selection is reported as unhandled.
        val variable = (data as ActionMenuView).K
        if (variable != null) {
            val toolbar = (variable as ToolbarMenuHolder).toolbar
            // When R.a(item) is true, the method returns true without dispatching to a fragment.
            if (!com.dorbenor.app.R.a(item)) {
                val clickListener = toolbar.T ?: return false
                val target = (clickListener as ToolbarItemClickHandler).fragment
                    .childFragmentManager
                    .findFragmentById(R.id.fragmentContainer)
                // Only a ToolbarMenuFragment in fragmentContainer handles the click; any other
                // fragment, or none, returns false.
                val menuFragment = if (target is ToolbarMenuFragment) target else null
                if (menuFragment != null) {
                    item.itemId
                    menuFragment.onToolbarItemClicked()
                }
                if (menuFragment == null) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun onMenuModeChange(menu: MenuItemGroup) {
        // Forwarded only when F is set.
        val cb = (data as ActionMenuView).F
        cb?.onMenuModeChange(menu)
    }

    override fun onPanelStateChanged(state: Int) {

    }

    override fun onPageIdle(state: Int) {

    }

    override fun onScrollChanged(scrollY: Int, oldScrollX: Float) {

    }

    override fun onSubMenuOpened(subMenu: MenuItemGroup): Boolean {
        val popup = data as PopupPresenter

        // The presenter's own menu is reported as not handled; other submenus go to the callback,
        // and without one the result is false.
        if (subMenu === popup.menu) {
            return false
        }
        (subMenu as SubMenuBuilder).item
            .javaClass
        popup.javaClass
        val cb = popup.callback
        if (cb != null) {
            return cb.onSubMenuOpened(subMenu)
        }
        return false
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, eventName: String): String {
            val paramsJson = JSONObject()
            for (key in bundle.keySet()) {
                paramsJson.put(key, bundle[key])
            }
            val json = JSONObject()
            json.put("name", eventName)
            json.put("parameters", paramsJson)
            return json.toString()
        }
    }
}
