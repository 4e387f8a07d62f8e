/*
 * Runs sleep tracking as a foreground service that holds a partial wake lock from creation until
 * destruction. onCreate acquires the lock and starts coroutines on the service's lifecycle scope:
 * recording, alarm, finish and snooze observers, plus three NightTimeServiceCoroutine cases.
 * onStartCommand promotes the service to the foreground with the tracking notification and then
 * starts the use case. An alarm callback swaps in the alarm notification, and a finish callback
 * stops the service. onDestroy removes the notification, releases the lock and stops the use case.
 */
package com.dorbenor.app.sleeptracking

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker as SessionTracker
import app.audio.LevelMeter
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.core.NotificationBuilder
import app.core.NotificationBuilder as NotificationFactory
import app.alarm2.AlarmHandler as AlarmController
import app.flow.SleepSessionRepository as SessionRepository
import app.settings.SleepSoundSource as SleepSettings
import app.core.applyAlarmContent
import app.core.applyTrackingContent
import app.sleep3.NightTimeServiceUseCase
import app.sleep3.NightTimeServiceCoroutine
import app.sleep3.NightTimeServiceLauncher
import app.alarm4.NightViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NightTimeService : LifecycleService() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set only after acquire() in onCreate and released in onDestroy; the null-safe release skips
     * it if onCreate never got that far.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    private var foregroundStarted = false
    /**
     * Koin receives this service as the parameter when it builds the use case.
     */
    val useCase: NightTimeServiceUseCase by inject { parametersOf(this) }
    private val alarmController: AlarmController by inject()
    private val sleepRecorder: SleepRecorder by inject()
    val sleepTracker: LevelMeter by inject()
    val notificationFactory: NotificationFactory by inject()
    private val notificationBuilder: NotificationBuilder by inject()
    private val sessionRepository: SessionRepository by inject()
    private val sessionTracker: SessionTracker by inject()
    private val triggerWatcher: TriggerWatcher by inject()
    private val sleepSettings: SleepSettings by inject()
    val sessionState: NightTimeServiceLauncher by inject()
    val alarmHolder: NightViewModel by inject()
    val notificationManager: NotificationManager by inject()

    /** Set while the low-volume alert is posted, so that it is posted once per drop. */
    var alertNotificationShown = false

    /**
     * Built with this service on first access, not during construction.
     */
    val serviceHelper: NightTimeServiceHelper by lazy { NightTimeServiceHelper(this) }

    /**
     * Both branches post under notification id 1, so a later call replaces the earlier
     * notification instead of adding one. A failure is logged and rethrown so that onStartCommand
     * can stop the service.
     */
    fun setForegroundNotification(alarmOnly: Boolean) {
        val notification = if (alarmOnly) {
            notificationBuilder.createOngoingNotification("dorbenor_alarm") {
                notificationBuilder.applyAlarmContent(this)
            }
        } else {
            notificationBuilder.createOngoingNotification("dorbenor_foreground_service") {
                notificationBuilder.applyTrackingContent(this)
            }
        }
        try {
            // From API 30 the notification is started with the microphone foreground-service type;
            // older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else startForeground(1, notification)

            AppLogger.logger.setTag(NightTimeService::class.java.simpleName)
            AppLogger.logger.info("setForegroundNotification success")
        } catch (ex: Throwable) {
            AppLogger.logger.setTag(NightTimeService::class.java.simpleName)
            AppLogger.logger.error("NightTimeService: setForegroundNotification fail", ex)
            throw ex
        }
    }

    override fun onCreate() {
        AppLogger.logger.info( "NightTimeService: onCreate")
        super.onCreate()

        // The partial lock keeps the CPU running with the screen off; it is acquired without a
        // timeout, so only onDestroy frees it.
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dorbenor:NightTimeService")
        wl.acquire()

        wakeLock = wl
        // Every job launched here runs in lifecycleScope, so all are cancelled when the service is
        // destroyed.
        lifecycleScope.launch { sleepRecorder.record() }
        // When the alarm observer fires, the tracking notification under id 1 is replaced by the
        // alarm variant.
        lifecycleScope.launch { useCase.observeAlarm { setForegroundNotification(alarmOnly = true) } }
        // stopSelf leads to onDestroy, which releases the wake lock and stops the use case.
        lifecycleScope.launch { useCase.observeFinish { stopSelf() } }
        lifecycleScope.launch { alarmController.observeSnooze() }
        // The low-volume alert, the tone updates to the night screen and the blocked-microphone notification.
        for (case in 0..2) lifecycleScope.launch(block = NightTimeServiceCoroutine(this, case))
    }

    override fun onDestroy() {
        AppLogger.logger.setTag(NightTimeService::class.java.simpleName)
        AppLogger.logger.info("NightTimeService: onDestroy")
        // Removes the foreground notification rather than leaving it posted after the service
        // ends.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
        wakeLock?.release()
        useCase.stopAndDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The super call lets LifecycleService dispatch its start event before any work here.
        super.onStartCommand(intent, flags, startId)

        AppLogger.logger.setTag(NightTimeService::class.java.simpleName)
        AppLogger.logger.info("NightTimeService: onStartCommand action:'${intent?.action}'")

        // A null intent means the system restarted the sticky service
        if (intent == null || intent.action == "start") {
            // Runs both for an explicit "start" action and for a system restart with a null
            // intent.
            try {
                setForegroundNotification(alarmOnly = false)
            } catch (fsInterrupted: Throwable) {
                AppLogger.logger.exception(fsInterrupted)
                sessionTracker.analytics.track("session_tracking_interrupted_os") {
                    sessionTracker.addSessionProperties(it, false)
                }
                stopSelf()
                return START_NOT_STICKY
            }
            // The level is set only while the use case is still in its Init state, so repeated
            // start commands skip it.
            if (useCase.state == NightTimeServiceUseCase.State.Init) {
                sleepTracker.setLevel(mockLevel = 50)
            }
            useCase.start()
        }
        // Other actions change nothing beyond the log line, yet still keep the service sticky.
        return START_STICKY
    }
}
