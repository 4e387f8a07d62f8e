// Branches of AppDataHolder for kinds no file creates; kept out of the build (not-built.txt).
// Here: the constructors no file calls (preferences delegate, media format, connectivity) and the members and
// supertypes that only those set-ups use (subtitle timeline and cues, content info, connectivity, section reader,
// socket reflection, HTTP GET, Koin instance lookup, constraint parser values); the tree creates AppDataHolder only
// through AppDataHolder(variant).
package app.state

import app.track.ClickActionRef
import androidx.constraintlayout.core.parser.h_2
import cache.KeyedCache
import com.google.firebase.firestore.remote.e_2
import comparator.VariantComparator
import connectivity.ConnectivityMonitor
import content.ContentInfo
import cues.CueTimeline
import extractor.Dispatcher
import extractor.ExtractorSink
import format.MediaFormat
import format.MediaFormatBuilder
import format.MimeTypeUtil
import generator.ValueGenerator
import instance.InstanceProvider
import mediautil.Checks
import mediautil.MediaUtil
import mediautil.ParsableBytes
import mediautil.TimestampShifter
import naming.ClassNames
import network.ConnectionTracker
import app.pagedata.PageRecord
import qualifier.QualifierKey
import reflect.KClassRef
import section.SectionReader
import section.TrackIds
import subtitle.CueEntry
import text.TextUtil
import timeline.EventTimeline
import uistate.LoadedUiState
    SelectionController,
    EventTimeline,
    CueTimeline,
    ContentInfo,
    ConnectivityMonitor,
    SectionReader {
    /**
     * Setup for getValue and setValue: first is the preferences, second the getter and third the
     * setter.
     */
    constructor(
        sharedPrefs: SharedPreferences,
        getter: Function2<SharedPreferences, String, Any?>,
        setter: ComposeFunction3
    ) {
        first = sharedPrefs
        second = getter
        third = setter
    }
    /**
     * Only first is set here. init() supplies second and third, and consume() requires init() to
     * have run.
     */
    constructor(sampleMimeType: String) {
        val builder = MediaFormatBuilder()
        builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType)
        first = MediaFormat(builder)
    }
    /**
     * first and second are assigned before the callback is registered. shutdown() unregisters the
     * callback kept in third.
     */
    constructor(connectivityManager: ConnectivityManager, tracker: ConnectionTracker) {
        first = connectivityManager
        second = tracker
        val callback = e_2(this, 1)
        third = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }
    /**
     * This will invoke the given method on the given socket.
     * Exceptions are wrapped in [AssertionError]s because they really shouldn't
     * occur. If they do, the previous checks are incorrect.
     */
    fun invokeSocketVoid(ssl: SSLSocket, vararg args: Any?) {
        try {
            findMethodForSocket(ssl::class.java)?.let {
                try {
                    it.invoke(ssl, *args)
                } catch (e: IllegalAccessException) {
                }
            }

        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            // A RuntimeException is rethrown unchanged. A checked exception or error is wrapped in
            // an AssertionError with the original as cause.
            throw targetException as? RuntimeException
                ?: AssertionError("Unexpected exception").also { it.initCause(targetException) }
        }

    }
    /**
     * This will invoke the given method on the given socket.
     * Exceptions are wrapped in [AssertionError]s because they really shouldn't
     * occur. If they do, the previous checks are incorrect.
     */
    operator fun invoke(ssl: SSLSocket, vararg args: Any?): Any? {
        try {
            return invokeSocketMethodOrThrow(ssl, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            throw targetException as? RuntimeException
                ?: AssertionError("Unexpected exception").also { it.initCause(targetException) }
        }
    }
    /** Looks up the instance registered for [clazz], [qualifier] and [scopeQualifier]. */
    @Throws(MissingScopeValueException::class)
    fun resolveInstance(
        qualifier: QualifierKey?,
        clazz: KClassRef,
        scopeQualifier: QualifierKey,
        instanceContext: KeyedCache
    ): Any? {
        // The key has the form "<class name>:<qualifier value>:<scope qualifier>". With a null
        // qualifier the middle part is empty, e.g. "a.B::scope".
        val builder = StringBuilder().append(ClassNames.fullName(clazz)).append(':')
        val value = qualifier?.value ?: ""
        val key = builder.append(value).append(':').append(scopeQualifier).toString()
        // An unknown key yields null rather than an exception.
        val provider = (second as ConcurrentHashMap<*, *>)[key] as InstanceProvider?
        return provider?.provide(instanceContext)
    }
    fun setValue(property: PropertyReference, thisRef: Any, value: Any?) {
        val editor = (first as SharedPreferences).edit()
        (third as ComposeFunction3).invoke(editor, property.name, value)
        // apply() commits the edit after the setter has written into it.
        editor.apply()
    }
    /** Removes the provider held in [first] from the list registered under the key in [third]. */
    fun unregister() {
        val registry = second as LoadedUiState
        val key = third as String
        @Suppress("UNCHECKED_CAST")
        val list = registry.remove(key) as MutableList<Any?>?
        list?.remove(first as Function0<*>)
        if (list != null && !list.isEmpty()) {
            registry.set(key, list)
        }
    }
    override fun description(): ClipDescription {
        return second as ClipDescription
    }
    /** Writes the section as one metadata sample, updating the format when the offset changes. */
    override fun consume(data: ParsableBytes) {
        Checks.checkStateNotNull(second)
        val shifter = second as TimestampShifter
        // Uses the last unadjusted timestamp plus the offset. If none has been recorded, it falls
        // back to the first sample timestamp.
        val sampleTimeUs = synchronized(shifter) {
            val lastUnadjusted = shifter.lastUnadjustedTimestampUs
            if (lastUnadjusted != -9223372036854775807L) {
                lastUnadjusted + shifter.offsetUs
            } else {
                shifter.firstSampleTimestampUs()
            }
        }
        val offsetUs = synchronized(shifter) { shifter.offsetUs }
        // Nothing is written while either value equals the sentinel.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = first as MediaFormat
            // The format is re-sent only when the offset changes. first is updated so the next
            // section compares against the new offset.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.toBuilder()
                builder.subsampleOffsetUs = offsetUs
                val updated = MediaFormat(builder)
                first = updated
                (third as Dispatcher).format(updated)
            }
            // The remaining bytes form a single sample with flags 1 and no trailing bytes.
            val size = data.bytesLeft()
            (third as Dispatcher).sampleData(data, size, 0)
            (third as Dispatcher).sampleMetadata(sampleTimeUs, 1, size, 0, null)
        }
    }
    override fun nextEventTimeIndex(timeUs: Long): Int {
        val times = third as LongArray
        val index = MediaUtil.binarySearchCeil(times, timeUs, false)
        // An index at or past the end means no matching event, reported as -1.
        if (index < times.size) {
            return index
        }
        return -1
    }
    /**
     * The shifter and track output are stored for consume(). The track receives the format held in
     * first.
     */
    override fun init(shifter: TimestampShifter, output: ExtractorSink, idGenerator: TrackIds) {
        second = shifter
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val trackOutput = output.track(idGenerator.trackId, 5)
        third = trackOutput
        trackOutput.format(first as MediaFormat)
    }
    override fun eventTime(index: Int): Long {
        val times = third as LongArray
        // The index must lie in 0 until eventTimeCount().
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < times.size)
        return times[index]
    }
    override fun isNetworkConnected(): Boolean {
        val connectivityManager = first as ConnectivityManager
        // True as soon as any network reports internet capability.
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }
    override fun contentUri(): Uri {
        return first as Uri
    }
    override fun requestPermission() {}
    override fun linkUri(): Uri {
        return third as Uri
    }
    override fun cues(timeUs: Long): List<Any?> {
        val entries = first as List<*>
        val cues = ArrayList<Any?>()
        val unpositioned = ArrayList<CueEntry>()
        // second holds start/end pairs: times[2i] is the start and times[2i+1] the end of entry i.
        // An entry is active when start <= timeUs < end. For example, with times [0, 1000, 500,
        // 2000] and timeUs 800, both entries are active.
        for (i in entries.indices) {
            val times = second as LongArray
            var j = i * 2
            if (times[j] <= timeUs) {
                j++
                if (timeUs < times[j]) {
                    val entry = entries[i] as CueEntry
                    val cue = entry.cue
                    // Cues whose line equals this value are placed below instead of keeping their
                    // own line.
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(entry)
                    } else {
                        cues.add(cue)
                    }
                }
            }
        }
        Collections.sort(unpositioned, VariantComparator(4))
        // Cues without a line are stacked upwards in sorted order
        for (i in unpositioned.indices) {
            val builder = unpositioned[i].cue.toBuilder()
            // The first sorted cue gets line -1, the second -2, and so on.
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            cues.add(builder.build())
        }
        return cues
    }
    override fun eventTimeCount(): Int {
        return (third as LongArray).size
    }
    override fun inputContentInfo(): Any? {
        return null
    }
    fun SelectionController.bindItems(items: Function0<*>) {
        first = items
    }
    /** Performs a GET request to the URL in [first] with the query in [second] and headers in [third]. */
    @Throws(IOException::class)
    fun executeGet(): PageRecord {
        if (!(ClickActionRef(9).invoke() as Boolean)) {
            Thread.currentThread().name
        }
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            val requestUrl = appendQueryParameters(first as String, second as HashMap<*, *>)
            val opened = URL(requestUrl).openConnection() as HttpsURLConnection
            connection = opened
            // Reading and connecting are each limited to 10 000 ms.
            opened.readTimeout = 10000
            opened.connectTimeout = 10000
            opened.requestMethod = "GET"
            // Headers come from third, filled by addHeader.
            for ((key, value) in third as HashMap<*, *>) {
                opened.addRequestProperty(key as String?, value as String?)
            }
            opened.connect()
            responseCode = opened.responseCode
            stream = opened.inputStream
            // body stays null when there is no stream.
            if (stream != null) {
                // The response is decoded as UTF-8 and read in chunks of 8192 chars.
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } catch (e: Throwable) {
            stream?.close()
            connection?.disconnect()
            throw e
        }
        stream?.close()
        connection?.disconnect()
        val record = PageRecord()
        record.responseCode = responseCode
        record.body = body
        return record
    }
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as e_2)
    }
    /** Resolves a parsed element to a number, looking names up in the generators and values. */
    fun resolveFloat(element: androidx.constraintlayout.core.parser.c_2): Float {
        // first must map names to Int values and second must map names to generators.
        val values = first as HashMap<*, *>
        val generators = second as HashMap<*, *>
        if (element is h_2) {
            val name = element.b()
            // A generator takes precedence over a plain value with the same name. A name found in
            // neither, or any other element type, resolves to 0.
            if (generators.containsKey(name)) {
                return (generators[name] as ValueGenerator).value()
            }
            if (values.containsKey(name)) {
                return (values[name] as Int).toFloat()
            }
        } else if (element is androidx.constraintlayout.core.parser.e_2) {
            return element.c()
        }
        return 0.0f
    }
    /**
     * Returns null when first names a return type that the found method's return type can't be
     * assigned to.
     */
    fun findMethodForSocket(socketClass: Class<*>): Method? {
        @Suppress("UNCHECKED_CAST")
        val m = findPublicMethod(
            socketClass, second as String, third as Array<Class<*>>
        )

        if (m != null) {
            // A null first accepts any return type.
            val returnType = first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(m.returnType))
                return null
        }

        return m
    }
    @Suppress("UNCHECKED_CAST")
    fun getValue(thisRef: Any, property: PropertyReference): Any? {
        return (second as Function2<SharedPreferences, String, Any?>).invoke(first as SharedPreferences, property.name)
    }
    fun addHeader(name: String?, value: String?) {
        @Suppress("UNCHECKED_CAST")
        (third as HashMap<String?, String?>)[name] = value
    }
    /**
     * Invokes the method on the given socket. A missing or inaccessible method
     * is reported as an [AssertionError].
     */
    fun invokeSocketMethodOrThrow(ssl: SSLSocket, vararg args: Any?): Any? {
        // A missing method raises an AssertionError naming the method held in second.
        val method = findMethodForSocket(ssl::class.java)
            ?: throw AssertionError("Method ${second as String?} not supported for object $ssl")

        try {
            return method.invoke(ssl, *args)
        } catch (e: IllegalAccessException) {
            val assertionError = AssertionError("Unexpectedly could not call: $method")
            assertionError.initCause(e)
            throw assertionError
        }
    }
    companion object {

        /** Recomputes whether any network has internet access, treating [network] as [available]. */
        @JvmStatic
        fun onNetworkChanged(holder: AppDataHolder, network: Network?, available: Boolean) {
            val allNetworks = (holder.first as ConnectivityManager).allNetworks
            var anyConnected = false
            for (candidate in allNetworks) {
                // The network being reported uses the given availability instead of querying its
                // capabilities.
                val hasInternet = if (candidate == network) {
                    available
                } else {
                    val capabilities = (holder.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                // One network with internet is enough, so the scan stops there.
                if (hasInternet) {
                    anyConnected = true
                    break
                }
            }
            val tracker = holder.second as ConnectionTracker
            synchronized(tracker) {
                // While activeRef is set the result is stored directly. Otherwise the tracker
                // refreshes itself.
                if (tracker.activeRef.get() != null) {
                    tracker.connected = anyConnected
                } else {
                    tracker.refresh()
                }
            }
        }

        /** Appends [params] URL-encoded to [url] as a query string. */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParameters(url: String, params: HashMap<*, *>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            // The first pair is written without a leading '&'. Keys are appended as they are and
            // values are URL-encoded, so {"q": "a b"} gives "q=a+b". A null value gives "key=".
            if (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append(entry.key as String?)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String, "UTF-8") else "")
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    builder.append("&")
                    builder.append(next.key as String?)
                    builder.append("=")
                    builder.append(if (next.value != null) URLEncoder.encode(next.value as String, "UTF-8") else "")
                }
            }
            val query = builder.toString()
            // With no parameters the URL is returned unchanged.
            if (query.isEmpty()) {
                return url
            }
            // A URL that already has a query gets the new pairs after '&'. No '&' is added when
            // the URL already ends with one.
            if (url.contains("?")) {
                return e1.i(url, if (!url.endsWith("&")) "&" + query else query)
            }
            // Otherwise the query is joined after '?'.
            return TextUtil.join(url, "?", query)
        }

        @JvmStatic
        tailrec fun findPublicMethod(
            startClass: Class<*>?, name: String,
            parameterTypes: Array<Class<*>>
        ): Method? = when {
            // Only public classes are queried. For a non-public class the search moves to its
            // superclass, and it ends with null after the topmost class. Once a public class is
            // reached, a method that is absent there ends the search with null.
            startClass != null && Modifier.isPublic(startClass.modifiers) -> try {
                startClass.getMethod(name, *parameterTypes)
                .also { method -> if (!Modifier.isPublic(method.modifiers)) return null }
            } catch (e: NoSuchMethodException) {
                null
            }


            else -> startClass?.let {
                findPublicMethod(it.superclass, name, parameterTypes)
            }

        }
    }
