// Branches of DelegatingHandler for kinds no file creates; kept out of the build (not-built.txt).
// The lines stand as they stood in DelegatingHandler.kt: its supertypes and methods other than
// onFragmentResult and onApplyWindowInsets, and onFragmentResult's kinds 11, 12 and 21.
package app.billing2

import android.content.ClipData
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.view.inputmethod.InputConnection
import com.appsflyer.api.PurchaseClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.g0_2
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism
import com.google.firebase.sessions.api.SessionSubscriber
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.relax.RelaxFragment
import app.analytics.AnalyticsConnector
import app.analyticsproxy.AnalyticsDeferredProxy
import app.billing4.BillingResult
import app.billingclient.ProductDetails
import app.billingclient.PurchaseListener
import app.captions.Cue
import app.charts.ChartFragment
import app.collection.DataCollectionArbiter
import app.components.ComponentContainer
import app.configcache.CachedConfig
import app.configcache.ConfigCache
import app.core.MultiProvider
import app.core.PurchaseTrackingSetup
import app.crash.AnalyticsEventBridge
import app.crash.CrashReporter
import app.crashext.NativeComponent
import app.crashext.RemoteConfigListener
import app.fensatix.FensaTixHandler
import app.di.ComponentFactory
import app.di.DeferredProvider
import app.dispatch.CallbackDispatcher
import app.dispatch.PlatformContentInfoBuilder
import app.download.DownloadCallback
import app.download.FileDownloadTask
import app.eventstore.SQLiteEventStore
import app.extractor.CaptionUtil
import app.extractor.SeekTimestampConverter
import app.extractor.StreamMetadata
import app.firebase.AppInstance
import app.format.PurchaseDescriber
import app.functional.Consumer
import app.handlers.CrashlyticsAdapter
import app.holder.ComponentHolder
import app.holder.DataHolder
import app.http.RequestFactory
import app.inject.DeferredHandler
import app.inject.Provider
import app.inputcontent.ContentInfoImpl
import app.installations.InstallationsApi
import app.interop.RemoteConfigInterop
import app.items.ItemFragment
import app.listeners.FailureListener
import app.logging.Logger
import app.logs.LogFileManager
import app.markers.FileMarker
import app.media.MediaUtil
import app.media.ParsableBytes
import app.media.SeiConsumer
import app.metrics.ClientMetrics
import app.ml.Model
import app.ml.ModelManager
import app.ml.ModelTask
import app.ml.Tensor
import app.ui.screens.FileStore
import app.platform.DevelopmentPlatformProvider
import app.queries.QueryFunction
import app.recorder.RecorderFragment
import app.remoteconfig.RemoteConfigComponent
import app.sessions.SessionsDependencies
import app.snapshot.SnapshotGlobals
import app.stacktrace.StackTraceTrimmingStrategy
import app.support.ContentEditText
import app.support.KeyedCache
import app.sync.CriticalSection
import app.transport.TransportContext
import app.trim.TrimStrategy
import app.trimming.TrimmingChain
import app.ts.SeiReader
import app.view.ContentInfoBuilder
import app.view.ContentInfoBuilderCompat
import app.view.InputContentInfo
import app.view.TaskListener
import app.view.ViewContent
import app.workers.CrashlyticsWorkers
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONObject

/**
 * One class serves many single-method callback interfaces. Each override casts target to the type
 * its branch needs, and kind picks the branch where one override serves several callers, so a
 * target of the wrong type for the chosen kind fails with ClassCastException.
 */
class DelegatingHandlerUnused(
	val target: Any?,
	val kind: Int
) :
	PurchaseListener, TaskListener, ComponentFactory, SeiConsumer, DeferredHandler, DownloadCallback, p1_2,
	Continuation<Any?, Any?>, CriticalSection, SeekTimestampConverter,
	PurchaseClient.SubscriptionPurchaseEventDataSource, Consumer, SuccessContinuation<Any?, Any?> {

	/**
	 * Kinds 13, 14 and 15 each run in one database transaction that commits only if every step
	 * returns normally; endTransaction in finally rolls back otherwise. Any other kind schedules
	 * transport contexts.
	 */
	override fun execute(): Any? {
		when (kind) {
			13 -> {
				val eventStore = target as SQLiteEventStore
				val metricsBuilder = com.google.firebase.messaging.v_2(26, false)
				metricsBuilder.c = null
				metricsBuilder.d = ArrayList<Any?>()
				metricsBuilder.e = null
				metricsBuilder.b = ""
				val droppedBySource = HashMap<Any?, Any?>()
				val db = eventStore.getDatabase()
				// The dropped-event query and the cursor callback share the transaction, so the
				// metrics come from one consistent read of log_event_dropped.
				db.beginTransaction()
				val metrics: ClientMetrics
				try {
					metrics = SQLiteEventStore.tryWithCursor(
						db.rawQuery(
							"SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
							arrayOf<String>()
						),
						com.google.firebase.firestore.local.e_2(eventStore, droppedBySource, metricsBuilder, 7)
					) as ClientMetrics
					db.setTransactionSuccessful()
				} finally {
					db.endTransaction()
				}
				return metrics
			}

			14 -> {
				val eventStore = target as SQLiteEventStore
				// Events older than eventCleanUpAge are removed: with the clock at 1,000,000 and
				// an age of 600,000, the cutoff is 400,000 and every event with timestamp_ms below
				// it goes.
				val cutoff = eventStore.clock.getTime() - eventStore.config.eventCleanUpAge
				val db = eventStore.getDatabase()
				db.beginTransaction()
				val deleted: Int
				try {
					val args = arrayOf(cutoff.toString())
					val cursor = db.rawQuery(
						"SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
						args
					)
					// Each transport's count is recorded as a MESSAGE_TOO_OLD drop before the
					// delete, using the same cutoff argument, so within the transaction the
					// recorded counts match the rows removed.
					try {
						while (cursor.moveToNext()) {
							val count = cursor.getInt(0)
							val transportName = cursor.getString(1)
							eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
						}
					} finally {
						cursor.close()
					}
					// The returned value is the number of deleted rows, which is 0 when nothing is
					// older than the cutoff.
					deleted = db.delete("events", "timestamp_ms < ?", args)
					db.setTransactionSuccessful()
				} finally {
					db.endTransaction()
				}
				return deleted
			}

			15 -> {
				val eventStore = (target as com.google.firebase.firestore.core.v_2).u as SQLiteEventStore
				val db = eventStore.getDatabase()
				db.beginTransaction()
				try {
					// Clearing the dropped-event counters and stamping last_metrics_upload_ms in
					// one transaction means neither change lands without the other.
					db.compileStatement("DELETE FROM log_event_dropped").execute()
					db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
						.execute()
					db.setTransactionSuccessful()
				} finally {
					db.endTransaction()
				}
				return null
			}

			else -> {
				val initializer = target as com.google.firebase.messaging.v_2
				// Each transport context returned by the in-transaction query gets its own
				// schedule call, with the same 1 and false arguments.
				val listForQueryableString =
					(initializer.c as SQLiteEventStore).inTransaction(QueryFunction(20)) as Iterable<TransportContext>
				for (requestedValue2 in listForQueryableString) {
					(initializer.d as ComponentHolder).schedule(requestedValue2, 1, false)
				}
				return null
			}
		}
	}

	/**
	 * Kind 9 continues with the task that the target's call returns. Any other kind runs target as
	 * a Runnable and continues with an already-completed null task, so the incoming task's result
	 * is ignored.
	 */
	override fun then(p0: Task<Any?>): Any? = when (kind) {
		9 -> (target as com.google.firebase.crashlytics.internal.common.i_2).call() as Task<*>
		else -> {
			(target as Runnable).run()
			Tasks.forResult(null)
		}
	}
	override fun accept(p0: Any?) {
		(target as g0_2).a(p0 as Cue)
	}
	/**
	 * Turns microseconds into a sample index by integer division: 2,500,000 µs at 44,100 Hz gives
	 * 110,250. The result is then clamped to 0..totalSamples-1, so times past the end map to the
	 * last sample.
	 */
	override fun timeUsToTargetTime(f2: Long): Long {
		val target = target as StreamMetadata
		val l = (f2 * target.sampleRate / 1000000)
		return MediaUtil.constrainValue(l, 0, target.totalSamples - 1)
	}
	/**
	 * Runs once the deferred provider is available. Kind 4 stores the provided native component in
	 * componentRef. Any other kind adds the listener to the rollouts subscribers, then hands the
	 * cached config to a callback on the subscriptions' executor once it loads.
	 */
	override fun handle(provider: Provider) {
		when (kind) {
			4 ->
				(target as NativeComponent).componentRef.set(provider.get() as NativeComponent)

			else -> {
				val listener = target as RemoteConfigListener
				val subscriptions = (provider.get() as RemoteConfigComponent).getDefault().rolloutsSubscriptions
				(subscriptions.subscribers as MutableSet<Any?>).add(listener)
				val task = (subscriptions.configStorage as ConfigCache).get()
				task.addOnSuccessListener(
					(subscriptions.executor as Executor),
					com.google.firebase.storage.k(subscriptions, task, listener, 1)
				)
			}
		}
	}
	/**
	 * Code 0 with a non-empty list hands the purchases to processPurchases in the data source's
	 * scope. Code 1 emits PurchaseCanceled. Every other case, including code 0 with a null or
	 * empty list, emits PurchaseFailed carrying the code.
	 */
	override fun onPurchasesUpdated(result: BillingResult, purchases: List<Any?>?) {
		val target = target as PlayStoreBillingDataSource
		val events = target.purchaseEvents
		val code = result.responseCode
		val logMessage1 = "onPurchasesUpdated code:" + code + ", purchases:" + purchases?.joinToString(
			transform = PurchaseDescriber(6)
		)
		val loggerApp = Logger.tree
		val tag = "PlayStoreBillingDataSource"
		loggerApp.tag(tag)
		loggerApp.log(logMessage1)
		if (code == 0 && purchases != null && purchases.isNotEmpty()) {
			target.scope.launch { target.processPurchases(purchases) }
			return
		} else if (code == 1) {
			val pendingPurchase = target.pendingPurchase
			// The event carries the pending purchase and, when there is one, a value built from
			// its product's details; with no pending purchase both are null.
			val payload =
				if (pendingPurchase != null) a_2.n(target.productFor(pendingPurchase).first as ProductDetails) else null
			events.tryEmit(PurchaseCanceled(pendingPurchase, payload))
			return
		}
		val pendingPurchase = target.pendingPurchase
		val payload =
			if (pendingPurchase != null) a_2.n(target.productFor(pendingPurchase).first as ProductDetails) else null
		events.tryEmit(PurchaseFailed(code, pendingPurchase, payload))

	}
	/**
	 * Builds the crash reporter: takes the app, installations and executors from the container,
	 * wires them into the core, reads build-ID resources, starts the settings fetch, installs the
	 * uncaught-exception handler and returns a CrashReporter. It returns null if package data
	 * can't be read and throws if a required build ID is missing.
	 */
	override fun create(container: ComponentContainer): Any? {
		val registrar = target as CrashlyticsRegistrar
		System.currentTimeMillis()
		val app = container.get(AppInstance::class.java) as AppInstance
		val installations = container.get(InstallationsApi::class.java) as InstallationsApi
		val nativeComponent = container.getDeferred(NativeComponent::class.java)
		val analyticsConnector = container.getDeferred(AnalyticsConnector::class.java)
		val remoteConfigInterop = container.getDeferred(RemoteConfigInterop::class.java)
		val commonExecutor = container.getQualified(registrar.a) as ExecutorService
		val diskWriteExecutor = container.getQualified(registrar.b) as ExecutorService
		val networkExecutor = container.getQualified(registrar.c) as ExecutorService
		app.checkNotDeleted()
		val context = app.applicationContext
		val packageName = context.packageName
		val workers = CrashlyticsWorkers(commonExecutor, diskWriteExecutor)
		val fileStore = FileStore(context)
		val arbiter = DataCollectionArbiter(app)
		val idManager = com.google.firebase.crashlytics.internal.common.v_2(context, packageName, installations, arbiter)
		val nativeProxy = NativeComponent(nativeComponent)
		val analyticsProxy = AnalyticsDeferredProxy(analyticsConnector)
		val sessionsSubscriber = com.google.firebase.crashlytics.internal.common.h_2(arbiter, fileStore)
		// Register Crashlytics with the sessions SDK unless a subscriber is already set
		val name = SessionSubscriber.Name.CRASHLYTICS
		// The sessions subscriber is installed only if none is set yet; only that path releases
		// the dependency's mutex.
		val dependency = SessionsDependencies.getDependency(name)
		if (dependency.subscriber != null) {
			name.toString()
		} else {
			dependency.subscriber = sessionsSubscriber
			name.toString()
			dependency.mutex.unlock(null)
		}
		val remoteConfigHolder = DataHolder(remoteConfigInterop, 17)
		val breadcrumbSource = AnalyticsEventBridge(analyticsProxy)
		val eventLogger = AnalyticsEventBridge(analyticsProxy)
		val core = com.google.firebase.crashlytics.internal.common.q_2(
			app, idManager, nativeProxy, arbiter, breadcrumbSource, eventLogger, fileStore,
			sessionsSubscriber, remoteConfigHolder, workers
		)
		val coreWorkers = core.o
		app.checkNotDeleted()
		val googleAppId = app.options.applicationId
		// The mapping file ID is looked up under the newer resource name first, then under the
		// legacy build_id name; a resource ID of 0 means not found.
		var mappingFileIdRes = com.google.firebase.crashlytics.internal.common.f_2.d(
			context,
			"com.google.firebase.crashlytics.mapping_file_id", "string"
		)
		if (mappingFileIdRes == 0) {
			mappingFileIdRes = com.google.firebase.crashlytics.internal.common.f_2.d(
				context, "com.crashlytics.android.build_id", "string"
			)
		}
		val mappingFileId: String? = if (mappingFileIdRes != 0) {
			context.resources.getString(mappingFileIdRes)
		} else {
			null
		}
		val buildIds = ArrayList<com.google.firebase.crashlytics.internal.common.d_2>()
		val libsRes = com.google.firebase.crashlytics.internal.common.f_2.d(
			context,
			"com.google.firebase.crashlytics.build_ids_lib", "array"
		)
		val archsRes = com.google.firebase.crashlytics.internal.common.f_2.d(
			context,
			"com.google.firebase.crashlytics.build_ids_arch", "array"
		)
		val buildIdsRes = com.google.firebase.crashlytics.internal.common.f_2.d(
			context,
			"com.google.firebase.crashlytics.build_ids_build_id", "array"
		)
		// Build IDs are kept only when all three array resources exist and have equal lengths;
		// entry i combines libs[i], archs[i] and ids[i]. Otherwise the list stays empty.
		if (libsRes != 0 && archsRes != 0 && buildIdsRes != 0) {
			val libs = context.resources.getStringArray(libsRes)
			val archs = context.resources.getStringArray(archsRes)
			val ids = context.resources.getStringArray(buildIdsRes)
			if (libs.size == ids.size && archs.size == ids.size) {
				for (i in ids.indices) {
					buildIds.add(com.google.firebase.crashlytics.internal.common.d_2(libs[i], archs[i], ids[i]))
				}
			} else {
				String.format("Lengths did not match: %d %d %d", libs.size, archs.size, ids.size)
			}
		} else {
			String.format("Could not find resources: %d %d %d", libsRes, archsRes, buildIdsRes)
		}
		for (buildId in buildIds) {
			buildId.a
		}
		val platformProvider = DevelopmentPlatformProvider(context)
		// A NameNotFoundException makes create return null before settings, handlers or markers
		// are set up.
		val appData = try {
			com.google.firebase.crashlytics.internal.common.a_2.a(
				context, idManager, googleAppId, mappingFileId, buildIds, platformProvider
			)
		} catch (e: PackageManager.NameNotFoundException) {
			System.currentTimeMillis()
			return null
		}
		val requestFactory = RequestFactory(24)
		val versionCode = appData.f
		val versionName = appData.g
		val installerPackageName = idManager.d()
		val timeProvider = MultiProvider(5)
		val settingsParser = CrashlyticsAdapter(timeProvider, 27)
		val cachedSettings = CrashlyticsAdapter(fileStore)
		val settingsUrl = "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/" +
			googleAppId + "/settings"
		val settingsCall = com.google.common.base.i_2(settingsUrl, requestFactory)
		val manufacturer = Build.MANUFACTURER
		// Characters matching the forbidden pattern are stripped from the manufacturer, model and
		// OS version strings before they go into the settings request.
		val forbiddenChars = com.google.firebase.crashlytics.internal.common.v_2.h
		val deviceModel = manufacturer.replace(Regex(forbiddenChars), "") + "/" +
			Build.MODEL.replace(Regex(forbiddenChars), "")
		val osBuildVersion = Build.VERSION.INCREMENTAL.replace(Regex(forbiddenChars), "")
		val osDisplayVersion = Build.VERSION.RELEASE.replace(Regex(forbiddenChars), "")
		var mappingIdRes = com.google.firebase.crashlytics.internal.common.f_2.d(
			context,
			"com.google.firebase.crashlytics.mapping_file_id", "string"
		)
		if (mappingIdRes == 0) {
			mappingIdRes = com.google.firebase.crashlytics.internal.common.f_2.d(
				context, "com.crashlytics.android.build_id", "string"
			)
		}
		// Null parts are skipped; the rest lose dashes, are lower-cased and sorted, then
		// concatenated. For example, "1:ab-CD", "2.0" and "7" become "1:abcd2.07". With no
		// non-null part, instanceId stays null.
		val idParts = arrayOf(
			if (mappingIdRes != 0) context.resources.getString(mappingIdRes) else null,
			googleAppId, versionName, versionCode
		)
		val normalizedParts = ArrayList<String>()
		for (i in 0 until 4) {
			val part = idParts[i]
			if (part != null) {
				normalizedParts.add(part.replace("-", "").lowercase(Locale.US))
			}
		}
		Collections.sort(normalizedParts)
		val builder = StringBuilder()
		for (part in normalizedParts) {
			builder.append(part)
		}
		val combinedId = builder.toString()
		val instanceId = if (combinedId.length > 0) {
			com.google.firebase.crashlytics.internal.common.f_2.h(combinedId)
		} else {
			null
		}
		// An installer package name selects APP_STORE delivery; without one, DEVELOPER is used.
		val deliveryMechanism =
			(if (installerPackageName != null) DeliveryMechanism.APP_STORE else DeliveryMechanism.DEVELOPER).a
		val settingsRequest = com.google.firebase.crashlytics.internal.settings.f_2(
			googleAppId, deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId,
			versionName, versionCode, deliveryMechanism
		)
		val settingsController = com.google.firebase.crashlytics.internal.settings.d_2(
			context, settingsRequest, timeProvider, settingsParser, cachedSettings, settingsCall, arbiter
		)
		// Settings load on the workers; a failure goes to a listener on the network executor
		// instead of failing create.
		settingsController.c(workers).addOnFailureListener(networkExecutor, FailureListener(2))
		val coreFileStore = core.i
		val coreContext = core.a
		// RequireBuildId defaults to true when there is no context, no resources, or no resource
		// of either type; a bool resource takes precedence over a string one. When it is required
		// and the build ID is empty, create throws.
		val requireBuildId: Boolean
		if (coreContext != null) {
			val resources = coreContext.resources
			if (resources != null) {
				val boolRes = com.google.firebase.crashlytics.internal.common.f_2.d(
					coreContext, "com.crashlytics.RequireBuildId", "bool"
				)
				if (boolRes > 0) {
					requireBuildId = resources.getBoolean(boolRes)
				} else {
					val stringRes = com.google.firebase.crashlytics.internal.common.f_2.d(
						coreContext, "com.crashlytics.RequireBuildId", "string"
					)
					requireBuildId = if (stringRes > 0) {
						java.lang.Boolean.parseBoolean(coreContext.getString(stringRes))
					} else {
						true
					}
				}
			} else {
				requireBuildId = true
			}
		} else {
			requireBuildId = true
		}
		val buildId = appData.b
		if (requireBuildId && TextUtils.isEmpty(buildId)) {
			throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
		}
		val sessionId = com.google.firebase.crashlytics.internal.common.e_2().a
		// Reports are sent in the background unless the previous run crashed and the network is usable
		var submitInBackground = false
		try {
			core.f = FileMarker(19, "crash_marker", coreFileStore)
			core.e = FileMarker(19, "initialization_marker", coreFileStore)
			val userMetadata = KeyedCache(sessionId, coreFileStore, coreWorkers)
			val logFileManager = LogFileManager(coreFileStore)
			val strategies = arrayOf<StackTraceTrimmingStrategy>(TrimStrategy(26))
			val trimming = TrimmingChain()
			trimming.strategies = strategies
			trimming.fallback = MultiProvider(25)
			val remoteConfig = core.n
			val remoteConfigListener = RemoteConfigListener(userMetadata)
			(remoteConfig.value as DeferredProvider).whenAvailable(DelegatingHandler(remoteConfigListener, 5))
			val reportingCoordinator = FileStore.createReportingCoordinator(
				core.a, core.h, core.i, appData, logFileManager, userMetadata, trimming,
				settingsController, core.c, core.l, core.o
			)
			core.g = com.google.firebase.crashlytics.internal.common.k(
				core.a, core.h, core.b, core.i, core.f, appData, userMetadata, logFileManager,
				reportingCoordinator, core.m, core.k, core.l, core.o
			)
			val initializationMarker = core.e
			val markerStore = initializationMarker.fileStore as FileStore
			val markerName = initializationMarker.markerName as String
			val markerDir = markerStore.filesDir as File
			// Whether the initialization marker file exists is read here, before the handlers are
			// installed, and chooses the path further down.
			val didCrashOnPreviousExecution = File(markerDir, markerName).exists()
			val crashMarkerCheck = coreWorkers.common.executor.submit(
				com.google.firebase.crashlytics.internal.common.n_2(core, 0)
			)
			// The wait for the marker check is capped at 3 seconds; any exception, including a
			// timeout, is ignored and startup continues.
			try {
				val didCrash = crashMarkerCheck.get(3L, TimeUnit.SECONDS) as Boolean?
				java.lang.Boolean.TRUE.equals(didCrash)
			} catch (e: Exception) {
			}
			val controller = core.g
			// The existing default handler is captured before it is replaced, so the new crash
			// handler gets it.
			val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
			controller.e.common.submit(androidx.compose.ui.contentcapture.b_2(11, controller, sessionId))
			val crashListener = CrashlyticsAdapter(controller, 23)
			val nativeComponentRef = controller.j
			val crashHandler = com.google.firebase.crashlytics.internal.common.s(
				crashListener, settingsController, defaultHandler, nativeComponentRef
			)
			controller.n = crashHandler
			Thread.setDefaultUncaughtExceptionHandler(crashHandler)
			if (!didCrashOnPreviousExecution) {
				submitInBackground = true
			} else {
				var connected = true
				// Without ACCESS_NETWORK_STATE granted, connected stays true and the foreground
				// wait is attempted.
				if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
					val activeNetworkInfo = (coreContext.getSystemService("connectivity") as ConnectivityManager)
						.activeNetworkInfo
					if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
						connected = false
					}
				}
				if (!connected) {
					submitInBackground = true
				} else {
					val initialization = coreWorkers.common.executor.submit(
						com.google.firebase.crashlytics.internal.common.l_2(core, settingsController, 1)
					)
					try {
						initialization.get(3L, TimeUnit.SECONDS)
					} catch (e: InterruptedException) {
						// The interrupt flag is restored; execution errors and timeouts just stop
						// the wait, and startup continues.
						Thread.currentThread().interrupt()
					} catch (e: ExecutionException) {
					} catch (e: TimeoutException) {
					}
				}
			}
		} catch (e: Exception) {
			// Any failure during setup clears the controller, but a reporter is still returned.
			core.g = null
		}
		if (submitInBackground) {
			// The background path submits the same initialization task with argument 0 instead of
			// 1 and doesn't wait for it.
			coreWorkers.common.submit(com.google.firebase.crashlytics.internal.common.l_2(core, settingsController, 0))
		}
		val reporter = CrashReporter(core)
		System.currentTimeMillis()
		return reporter
	}

	/**
	 * Returns an "origin" entry only when the data source is a PlayStoreBillingDataSource with a
	 * pending purchase whose origin is non-null. Otherwise null values are filtered out and the
	 * map is empty, which makes the unchecked cast hold.
	 */
	override fun onNewPurchases(purchases: List<Any?>): Map<String, String> {
		val target = target as PurchaseTrackingSetup
		val parameters = mapOf(
			"origin" to (target.billingDataSource as? PlayStoreBillingDataSource)?.pendingPurchase?.origin
		).filterValues { it != null }
		return parameters as Map<String, String>
	}
	fun onCommitContent(receiverInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
		val editText = target as ContentEditText
		var opts: Bundle? = opts
		val sdkInt = Build.VERSION.SDK_INT
		// On API 25 and up with the read-URI grant flag set, permission is requested first and a
		// failure returns false. The unwrapped info goes into a copy of opts, so the caller's
		// Bundle is left as it was.
		if (sdkInt >= 25 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				(receiverInfo.impl as ContentInfoImpl).requestPermission()
			} catch (e: Exception) {
				return false
			}
			val linkUri = (receiverInfo.impl as ContentInfoImpl).unwrap() as Parcelable
			opts = if (opts == null) Bundle() else Bundle(opts)
			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (linkUri))
		}
		val inputContentInfo = receiverInfo.impl as ContentInfoImpl
		val clip = ClipData(
			inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri())
		)
		val builder: ContentInfoBuilder
		// API 31 and up uses the platform builder; older versions use the compat builder. Both get
		// the same clip and source 2.
		if (sdkInt >= 31) {
			builder = PlatformContentInfoBuilder((clip), 2)
		} else {
			val builder2 = ContentInfoBuilderCompat()
			builder2.clip = (clip)
			builder2.source = 2
			builder = builder2
		}
		builder.setLinkUri(inputContentInfo.getLinkUri())
		builder.setExtras(opts)
		// True only when performReceiveContent returns null.
		return ViewContent.performReceiveContent(editText, builder.build()) == null
	}
	/**
	 * Kind 23 routes the piece to CaptionUtil.consume, any other kind to consumeCcData; both write
	 * to the same SeiReader outputs.
	 */
	override fun consume(fileId: Long, piece: ParsableBytes) {
		when (kind) {
			23 -> CaptionUtil.consume(fileId, piece, (target as SeiReader).outputs)
			else -> CaptionUtil.consumeCcData(fileId, piece, (target as SeiReader).outputs)
		}
	}
	/**
	 * Parses the downloaded file into named tensors, renames their keys through
	 * Model.weightKeyMapping and builds a Model. Then each task either downloads its asset or
	 * completes at once with the existing file. A parse failure, a null mapping or a throwing
	 * Model constructor returns before any task is touched.
	 */
	override fun onComplete(source: File) {
		val slaves = target as ArrayList<ModelTask>
		var hashMap: HashMap<String, Tensor>? = null
		if (!FensaTixHandler.isObjectCrashing(ModelManager::class.java)) {
			try {
				try {
					val `is`: InputStream = FileInputStream(source)
					// The whole file is read into one buffer sized by available(), which for a
					// file stream is the number of bytes remaining.
					val numBytes = `is`.available()
					val dis = DataInputStream(`is`)
					val buffer = ByteArray(numBytes)
					dis.readFully(buffer)
					dis.close()
					// Layout: little-endian length of a JSON shape header, the header, then float32 weights
					var index = 0
					if (numBytes >= Int.SIZE_BYTES) {
						val byteBuffer = ByteBuffer.wrap(buffer, index, Int.SIZE_BYTES)
						byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
						// Example: bytes 0–3 hold 11, bytes 4–14 hold {"w":[2,3]}, and the 2×3×4 =
						// 24 bytes after that are the floats of w.
						val jsonBufferLen = byteBuffer.getInt()
						index += Int.SIZE_BYTES
						if (numBytes >= index + jsonBufferLen) {
							val ruleDefStr = String(buffer, index, jsonBufferLen, Charsets.UTF_8)
							index += jsonBufferLen
							val ruleDef = JSONObject(ruleDefStr)
							val sortedKeys: JSONArray = ruleDef.names()
							val len: Int = sortedKeys.length()
							val stringKeys = arrayOfNulls<String>(len)
							for (i in 0 until len) {
								stringKeys[i] = sortedKeys.getString(i)
							}
							// Keys are sorted, so tensors are read from the file in alphabetical
							// key order, not in the order names() returns them.
							stringKeys.sort()
							val parsed = HashMap<String, Tensor>()
							var complete = true
							for (i in 0 until len) {
								val key: String = stringKeys[i] ?: continue
								val infoArray: JSONArray = ruleDef.getJSONArray(key)
								val infoArrayLen: Int = infoArray.length()
								val shape = IntArray(infoArrayLen)
								var numFloats = 1
								for (j in 0 until infoArrayLen) {
									shape[j] = infoArray.getInt(j)
									numFloats *= shape[j]
								}
								val fbArrayLen = Float.SIZE_BYTES * numFloats
								// A tensor that would run past the end stops parsing and discards
								// everything parsed so far. A header longer than the file likewise
								// leaves hashMap null.
								if (index + fbArrayLen > numBytes) {
									complete = false
									break
								}
								val fbArrayBuffer = ByteBuffer.wrap(buffer, index, fbArrayLen)
								fbArrayBuffer.order(ByteOrder.LITTLE_ENDIAN)
								val outputs = Tensor(shape)
								fbArrayBuffer.asFloatBuffer().get(outputs.data, 0, numFloats)
								parsed[key] = outputs
								index += fbArrayLen
							}
							if (complete) {
								hashMap = parsed
							}
						}
					}
				} catch (e: Exception) {
				}
			} catch (e: Throwable) {
				FensaTixHandler.handleThrowable(e, ModelManager::class.java)
			}
		}
		var renamed: HashMap<String, Tensor>? = null
		if (hashMap != null) {
			val outputs = HashMap<String, Tensor>()
			var newkey: Map<String, String>? = null
			if (!FensaTixHandler.isObjectCrashing(Model::class.java)) {
				try {
					newkey = Model.weightKeyMapping
				} catch (e: Throwable) {
					FensaTixHandler.handleThrowable(e, Model::class.java)
					newkey = null
				}
			}
			var valid = true
			// A key found in the mapping takes its mapped name, and a mapping to null invalidates
			// the whole set; keys not in the mapping keep their name. For example, the mapping
			// {"w":"dense"} stores w's tensor under dense.
			for (entry in hashMap.entries) {
				val canonicalName: String
				if (newkey!!.containsKey(entry.key)) {
					val mapped = newkey[entry.key]
					if (mapped == null) {
						valid = false
						break
					}
					canonicalName = mapped
				} else {
					canonicalName = entry.key
				}
				outputs[canonicalName] = entry.value
			}
			if (valid) {
				renamed = outputs
			}
		}
		val model: Model?
		model = if (renamed != null) {
			try {
				Model(renamed)
			} catch (e: Exception) {
				return
			}
		} else {
			return
		}
		// Each destination file is named <useCase>_<versionId>_rule in the model directory; for
		// example, useCase "pred" with versionId 3 gives "pred_3_rule". A download runs only when
		// a URL exists and the file is absent; otherwise the callback runs at once with that path.
		for (inputRule in slaves) {
			val url = inputRule.assetUrl
			val baseName = "${inputRule.useCase}_${inputRule.versionId}_rule"
			val fNames = ModelManager.modelDirectory()
			val task = CallbackDispatcher(12, inputRule, model)
			val destFile = File(fNames, baseName)
			if (url != null && !destFile.exists()) {
				FileDownloadTask(url, destFile, task).execute()
			} else task.onComplete(destFile)
		}
	}
	/**
	 * Takes the observer out of the global apply observers while holding SnapshotGlobals.lock, so
	 * concurrent additions and removals don't overwrite each other's list.
	 */
	fun dispose() {
		val observer = target as Function2<Any?, Any?, Unit>
		synchronized(SnapshotGlobals.lock) {
			SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer
		}
	}
	/**
	 * Ignores its input and continues with an already-completed task holding the target config.
	 */
	override fun then(p0: Any?): Task<Any?> {
		val config = target as CachedConfig
		return Tasks.forResult<Any?>(config)
	}

	override fun onFragmentResult(resultKey: String, bundle: Bundle) {
		when (kind) {
			11 -> {
				val chartFragment = target as ChartFragment
				val d2 = chartFragment.viewModel
				// The selected type's id is saved to preferences before the view model is told
				// about the change.
				val dataType = ChartDataType.fromId(bundle.getInt("chart_data_type_id"))
				d2.preferences.chartDataTypeId = dataType.id
				d2.onChartDataTypeSelected(dataType)
			}

			12 -> {
				val fragment = target as RelaxFragment
				val viewModel = fragment.viewModel
				// The pending sound is replayed only when RECORD_AUDIO is granted and a sound is
				// waiting.
				if (viewModel.permissions.isGranted("android.permission.RECORD_AUDIO")) {
					val pendingSound = viewModel.pendingSound
					if (pendingSound != null) {
						viewModel.soundController.play(pendingSound)
					}
				}
			}

			21 -> {
				val fragment = target as ItemFragment
				// Only a REQ_KEY_DELETE result answered with the destructive button starts
				// deleteItem, in the view model's scope; any other key or button, and any other
				// kind, does nothing.
				if (resultKey == "REQ_KEY_DELETE" && bundle.get("resultDeleteButton") == AlertButtonStyle.DESTRUCTIVE) {
					val viewModel = fragment.viewModel
					viewModel.viewModelScope.launch { viewModel.deleteItem() }
				}
			}
		}
	}
}
