package app.batch

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import androidx.compose.ui.layout.r1
import androidx.compose.ui.text.input.v_2
import androidx.lifecycle.q0_2
import app.dispatch3.MonthCalendarBinding
import app.dispatch3.ScheduledHolder
import app.dispatch3.TaskDispatcher
import app.lambda.PendingResult
import buffer.io.PathSegment
import cache.KeyedCache
import clock.LoopClock
import clock.LoopHandle
import com.google.common.base.j_2
import com.google.firebase.firestore.local.g0_2
import com.google.firebase.firestore.local.g_2
import com.google.firebase.firestore.local.l_2
import com.google.firebase.firestore.model.i_2
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.FirebaseMessaging
import compat.OptionsFactory
import compat.PreworkUtils
import compat.ShareIdentity
import disk.SessionConfig
import disk.SessionLock
import events.EventSubscriber
import eventhub.EventHub
import extractor.Dispatcher
import extractor.SeekInfo
import extractor.TrackSink
import fields.FieldSelection
import handlers.EventCallback
import java.util.Arrays
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt
import layoutitems.ItemContent
import layoutitems.ItemPrefetch
import store.KeyValueStore
import subtitles.ParserFactory
import subtitles.SubtitleTrackWrapper
import tabs.ByteStringFactory
import utils.IoUtils
import workers.WorkerSet
import writes.WriteOutcome

/**
 * Holder whose fields serve a different role depending on [kind], which is fixed by the
 * constructor that created it.
 */
class TaggedHolder : g0_2, TrackSink {
  /**
   * Set once by whichever constructor ran, and picks how the untyped fields below are read: 1
   * builds text, 2 holds a document write, 3 schedules a timed task, 4 handles auto-init, 6 edits
   * a session entry, 7 wraps tracks, 8 holds item layout parts, 10 stores keys, 11 builds a view
   * intent.
   */
  @JvmField
  val kind: Int
  @JvmField
  val primary: Any?
  constructor(location: String) {
    // For kind 1, primary is the name printed before the braces, secondary is an empty head node
    // that is never printed, and extra always points at the last node so appends take constant
    // time.
    kind = 1
    primary = location
    secondary = PendingResult(9)
    extra = secondary
    // When set to true, toString skips nodes that are not j_2 instances and whose value is null.
    flag = false
  }
  @JvmField
  var secondary: Any? = null
  @JvmField
  var extra: Any? = null
  @JvmField
  var flag: Boolean = false

  /**
   * Links a new j_2 node after the current tail and makes it the tail. toString prints j_2 nodes
   * even when their value is null and flag is set.
   */
  fun addValue(
    key: String?,
    value: String?,
  ) {
    val newPair: PendingResult = j_2(9)
    (extra as PendingResult).next = newPair
    extra = newPair
    newPair.value = value
    newPair.name = key
  }

  /**
   * The boolean is stored as its text, so it prints as true or false.
   */
  fun addBoolean(
    key: String?,
    value: Boolean,
  ) {
    addValue(key, value.toString())
  }

  /**
   * The number is stored as decimal text, so 42L prints as 42.
   */
  fun addLong(
    key: String?,
    value: Long,
  ) {
    addValue(key, value.toString())
  }

  /**
   * Unlike addValue, this links a plain PendingResult node, so toString drops it when its value is
   * null and flag is set.
   */
  fun addHolder(
    value: Any?,
    key: String?,
  ) {
    val newPair = PendingResult(9)
    (extra as PendingResult).next = newPair
    extra = newPair
    newPair.value = value
    newPair.name = key
  }

  /**
   * Example: primary "Row", then addValue("a", "1") and addHolder(null, "b"), gives "Row{a=1,
   * b=null}" with flag false and "Row{a=1}" with flag true. A node with a null name prints only
   * its value.
   */
  override fun toString(): String {
    when (kind) {
      1 -> {
        val omitNulls = flag
        val builder = StringBuilder(32)
        builder.append(primary as String?)
        builder.append('{')
        // Starts after the head node, because the head holds no entry.
        var holder = (secondary as PendingResult).next as PendingResult?
        var separator = ""
        while (holder != null) {
          val value = holder.value
          if (holder is j_2 || value != null || !omitNulls) {
            builder.append(separator)
            val name = holder.name as String?
            if (name != null) {
              builder.append(name)
              builder.append('=')
            }
            if (value != null && value.javaClass.isArray) {
              // Wrapping the value in one more array lets deepToString print arrays of any element
              // type, nested ones included. The outer brackets are then cut off, so intArrayOf(1,
              // 2) prints as [1, 2].
              val text = Arrays.deepToString(arrayOf(value))
              builder.append(text, 1, text.length - 1)
            } else {
              builder.append(value)
            }
            separator = ", "
          }
          holder = holder.next as PendingResult?
        }
        return builder.append('}').toString()
      }
      else -> return super.toString()
    }
  }

  override fun seekMap(seekInfo: SeekInfo) {
    (primary as TrackSink).seekMap(seekInfo)
  }

  /**
   * Kind 7: forwards first. Then, if track ever saw a type other than 3, it marks every wrapper it
   * made so that parse errors are suppressed.
   */
  override fun endTracks() {
    val outputs = extra as SparseArray<*>
    (primary as TrackSink).endTracks()
    if (flag) {
      for (i in 0 until outputs.size()) {
        (outputs.valueAt(i) as SubtitleTrackWrapper).suppressParseErrors = true
      }
    }
  }

  override fun track(id: Int, type: Int): Dispatcher {
    @Suppress("UNCHECKED_CAST")
    val outputs = extra as SparseArray<SubtitleTrackWrapper>
    val sink = primary as TrackSink
    // Only tracks of type 3 get wrapped; any other type marks the output as mixed.
    if (type != 3) {
      flag = true
      return sink.track(id, type)
    }
    val existing = outputs.get(id)
    if (existing != null) {
      return existing
    }
    // The wrapper goes into outputs, keyed by id, so that endTracks can reach it later.
    val wrapper = SubtitleTrackWrapper(sink.track(id, type), secondary as ParserFactory)
    outputs.put(id, wrapper)
    return wrapper
  }

  /** Builds an intent, should not be reused after. */
  fun buildIntent(): MonthCalendarBinding {
    // Kind 11: primary is the VIEW intent made by the constructor. Each call changes that intent
    // in place.
    val intent = primary as Intent
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      val sessionBundle = Bundle()
      // Adds the session key with a null binder only if it is missing, so a session set earlier is
      // kept.
      sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
      intent.putExtras(sessionBundle)
    }
    // flag is true for every kind 11 holder, so instant apps are turned on.
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
    intent.putExtras(Bundle())
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
    val sdkInt = Build.VERSION.SDK_INT
    val locale = PreworkUtils.getLocale()
    // The Accept-Language header is added only when a locale is known and no such header is set
    // yet. Other headers already in the bundle are kept.
    if (!TextUtils.isEmpty(locale)) {
      val headers = if (intent.hasExtra("com.android.browser.headers")) intent.getBundleExtra("com.android.browser.headers")!! else Bundle()
      if (!headers.containsKey("Accept-Language")) {
        headers.putString("Accept-Language", locale)
        intent.putExtra("com.android.browser.headers", headers)
      }
    }
    // From API 34, an options object is made if none exists, and share identity is set to false.
    // Below API 34, extra stays null for kind 11, so the options bundle is null.
    if (sdkInt >= 34) {
      if (extra as ActivityOptions? == null) {
        extra = OptionsFactory.create()
      }
      ShareIdentity.apply(extra as ActivityOptions?, false)
    }
    val options = extra as ActivityOptions?
    val optionsBundle = options?.toBundle()
    return MonthCalendarBinding(29, intent, optionsBundle)
  }

  /**
   * Kind 6: every step runs under the SessionLock. The edit is completed only while the entry
   * still names this holder as its editor. The holder is then closed, so a second call throws.
   */
  fun complete(success: Boolean) {
    val cache = extra as SessionLock
    synchronized(cache) {
      if (flag) {
        throw IllegalStateException("editor is closed")
      }
      if ((primary as SessionConfig).currentEditor == this) {
        SessionLock.completeEdit(cache, this, success)
      }
      flag = true
    }
  }

  /**
   * Kind 6: index must be 0 or 1, because secondary has two slots. Marking the slot records that
   * this file was handed out for writing.
   */
  fun file(index: Int): PathSegment {
    val cache = extra as SessionLock
    synchronized(cache) {
      if (flag) {
        throw IllegalStateException("editor is closed")
      }
      (secondary as BooleanArray)[index] = true
      val path = (primary as SessionConfig).dirtyFiles[index] as PathSegment
      val fileStore = cache.fileStore
      // Make sure the file exists before handing it out.
      if (!fileStore.exists(path)) {
        // Opening a sink and closing it at once leaves an empty file at the path.
        IoUtils.closeQuietly(fileStore.sink(path))
      }
      return path
    }
  }

  /**
   * Kind 4: runs once per holder, because flag stays set after the first call. When no setting was
   * found, it subscribes a handler to the hub's default executor.
   */
  @Synchronized
  fun initialize() {
    if (flag) {
      return
    }
    secondary = readAutoInitEnabled()
    if (secondary == null) {
      val handler = EventCallback(26)
      val hub = primary as EventHub
      hub.subscribe(hub.defaultExecutor, handler)
    }
    flag = true
  }

  /**
   * A setting found in preferences or meta-data wins. If there is none, the result is whether data
   * collection is on for the app.
   */
  @Synchronized
  fun isEnabled(): Boolean {
    initialize()
    val enabled = secondary as Boolean?
    return enabled ?: (extra as FirebaseMessaging).a.isDataCollectionEnabled()
  }

  /** Reads the auto-init setting from preferences, then from the manifest meta-data. */
  fun readAutoInitEnabled(): Boolean? {
    val coreApp = (extra as FirebaseMessaging).a
    coreApp.ensureActive()
    val context = coreApp.applicationContext
    // The preference, written with the key auto_init, is checked before the manifest value.
    val preferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
    if (preferences.contains("auto_init")) {
      return preferences.getBoolean("auto_init", false)
    }
    try {
      val packageManager = context.packageManager
      if (packageManager != null) {
        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
        if (applicationInfo != null) {
          val metaData = applicationInfo.metaData
          if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
          }
        }
      }
    } catch (e: PackageManager.NameNotFoundException) {
      // Without package info the setting stays undecided.
    }
    return null
  }

  /**
   * Kind 0: does nothing unless flag is set. Otherwise it posts a task to the handler made on the
   * event looper, then clears flag.
   */
  fun disable() {
    val handler = extra as LoopHandle
    if (!flag) {
      return
    }
    handler.post(q0_2(this, 1))
    flag = false
  }

  /**
   * Kind 10: returns false and schedules nothing when the store rejects the put. Otherwise the
   * reference is marked, so the store counts as changed.
   */
  fun setKey(key: String?, value: String?): Boolean {
    synchronized(this) {
      @Suppress("UNCHECKED_CAST")
      val keys = primary as AtomicMarkableReference<KeyValueStore>
      if (!keys.reference.put(key, value)) {
        return false
      }
      keys.set(keys.reference, true)
    }
    val pending = ScheduledHolder(this, 9)
    @Suppress("UNCHECKED_CAST")
    val scheduled = secondary as AtomicReference<Any?>
    // Only one write is queued at a time.
    do {
      // If another write already sits in scheduled, compareAndSet fails and the loop ends without
      // a second submit. The loop tries again only when that slot became null in the meantime.
      if (scheduled.compareAndSet(null, pending)) {
        ((extra as KeyedCache).workers as WorkerSet).diskWrite.submit(pending)
        return true
      }
    } while (scheduled.get() == null)
    return true
  }

  /**
   * Kind 3: flag chooses between the two delays held by l_2, and the task runs under the garbage
   * collection timer id.
   */
  override fun start() {
    val params = (extra as l_2).b
    val delay = if (flag) l_2.d else l_2.c
    val queue = primary as TaskDispatcher
    val task = q0_2(this, 10)
    queue.schedule(AsyncQueue.TimerId.GARBAGE_COLLECTION, delay, task)
  }

  /**
   * marker is never read. Kind 9 gets two 4x4 float matrices, kind 11 gets the same setup as the
   * Int constructor, and any other kind gets empty lists.
   */
  constructor(kind: Int, marker: Byte) {
    this.kind = kind
    when (kind) {
      9 -> {
        primary = FloatArray(16)
        secondary = FloatArray(16)
        extra = v_2(6, 0.toByte())
      }
      11 -> {
        primary = Intent("android.intent.action.VIEW")
        secondary = ByteStringFactory(23)
        flag = true
      }
      else -> {
        primary = Any()
        secondary = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        flag = true
      }
    }
  }

  constructor(document: i_2, selection: FieldSelection, outcome: WriteOutcome, flag: Boolean) {
    kind = 2
    primary = document
    secondary = selection
    extra = outcome
    this.flag = flag
  }

  constructor(sink: TrackSink, parserFactory: ParserFactory) {
    kind = 7
    primary = sink
    secondary = parserFactory
    extra = SparseArray<SubtitleTrackWrapper>()
  }

  /**
   * Kind 0: the event-looper handler in extra is used by disable. The receiver gets its own
   * handler on the background looper. flag starts false, so disable returns at once until flag is
   * set.
   */
  constructor(context: Context, eventLooper: Looper, backgroundLooper: Looper, listener: NoisyListener, clock: LoopClock) {
    kind = 0
    primary = context.applicationContext
    extra = clock.createHandler(eventLooper, null)
    secondary = AudioNoisyReceiver(this, clock.createHandler(backgroundLooper, null), listener)
  }

  /**
   * Kind 3: flag starts false, so start uses l_2.c as the delay.
   */
  constructor(collector: l_2, queue: TaskDispatcher, delegate: g_2) {
    kind = 3
    extra = collector
    flag = false
    primary = queue
    secondary = delegate
  }

  constructor(cache: KeyedCache, large: Boolean) {
    kind = 10
    extra = cache
    secondary = AtomicReference<Any?>(null)
    flag = large
    // A large store gets 8192 as its size argument, 1024 otherwise. The mark starts false, meaning
    // no change has been made yet.
    val store = KeyValueStore(if (large) 8192 else 1024)
    primary = AtomicMarkableReference(store, false)
  }

  constructor(content: ItemContent, layoutState: r1, prefetch: ItemPrefetch) {
    kind = 8
    primary = content
    secondary = layoutState
    extra = prefetch
    flag = true
  }

  constructor(marker: Int) {
    kind = 11
    primary = Intent("android.intent.action.VIEW")
    secondary = ByteStringFactory(23)
    flag = true
  }

  constructor(cache: SessionLock, entry: SessionConfig) {
    kind = 6
    extra = cache
    primary = entry
    // One written flag for each file index that the file method accepts.
    secondary = BooleanArray(2)
  }

  constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
    kind = 4
    extra = messaging
    // secondary stays null until initialize reads the setting.
    primary = subscriber
  }

  companion object {
    /** Writes into [out] a rotation about the Y axis taken from the Z column of [source]. */
    @JvmStatic
    fun setYawRotation(out: FloatArray, source: FloatArray) {
      Matrix.setIdentityM(out, 0)
      // With column-major OpenGL layout, indices 8 and 10 are the x and z parts of the third
      // column, which is the Z axis.
      val zz = source[10]
      val zx = source[8]
      // Dividing by the length of that axis in the XZ plane turns it into a unit vector. For
      // example, zx = 3 and zz = 4 give length 5, so cos is 0.8 and sin is 0.6.
      val length = sqrt(zx * zx + zz * zz)
      val cos = source[10] / length
      out[0] = cos
      val sin = source[8]
      out[2] = sin / length
      // Entries 2 and 8 have opposite signs, which makes a rotation about Y. An identity source
      // gives an identity result.
      out[8] = -sin / length
      out[10] = cos
    }
  }
}
