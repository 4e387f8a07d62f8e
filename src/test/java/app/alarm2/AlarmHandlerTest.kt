/*
 * Three tests work through AlarmHandler with the app's Koin and Robolectric's shadow AlarmManager
 * and NotificationManager. The first checks the alarm clocks that scheduleAlarm sets, that a
 * snooze replaces them with one, and that cancelPendingWakeups clears them. The second starts a
 * sleep aid and runs the alarm broadcast, then checks the stream volume, the remembered sound and
 * the notification. The third checks that startSmartAlarm reschedules the gentle awakening and the
 * alarm relative to now. Settings are written before scheduleAlarm is called.
 */
package app.alarm2

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import app.alarm4.AlarmHost
import android.os.Looper
import app.alarm4.NightAlarmAudio
import app.alarm4.NightAudioRepo
import app.alarm4.PremiumItemsUseCase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import testing.await
import app.settings.SleepSoundSource
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.GentleAwakeningDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import app.settings.SettingsStore
import org.threeten.bp.ZoneId

/**
 * The app's AlarmHandler sets the next alarm clock with its gentle awakening and fade-out, snoozes, and cancels them;
 * the alarm plays after a playing sleep aid has stopped, and the gentle awakening plays its sound.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmHandlerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAlarmComesWithItsGentleAwakeningAndASnoozeReplacesThem() {
        val koin = GlobalContext.get()
        val handler = koin.get<AlarmHandler>()
        val settings = koin.get<SleepSoundSource>()
        settings.alarmType = AlarmType.STANDARD_ALARM
        settings.gentleAwakeningEnabled = true
        settings.gentleAwakeningDuration = GentleAwakeningDuration.MINS_10
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // The expected time is the current alarm's wake time today, or tomorrow if that has
        // passed: at 23:00 with a 07:00 wake time it is 07:00 the next day, taken as epoch millis
        // in the system zone.
        handler.scheduleAlarm()
        val now = LocalDateTime.now()
        var next = now.with(koin.get<AlarmHost>().currentAlarm.wakeTime())
        if (next < now) next = next.plusDays(1)
        val alarmTime = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Three triggers are expected: the alarm itself, one MINS_10 earlier and one 10 seconds
        // earlier. Both lists are sorted because the order of scheduledAlarms is not checked.
        assertEquals(
            listOf(alarmTime, alarmTime - 10 * 60_000L, alarmTime - 10_000L).sorted(),
            alarms.scheduledAlarms.map { it.triggerAtTime }.sorted(),
        )
        assertTrue(alarms.scheduledAlarms.all { it.alarmClockInfo != null })

        val before = System.currentTimeMillis()
        // Because single() below requires exactly one alarm, the snooze must also remove the three
        // that were set. The 5-second margin allows for the time between before and this call.
        val snooze = handler.scheduleSnooze(9 * 60_000L)
        val snoozed = alarms.scheduledAlarms.single()
        assertEquals(snooze.endTime, snoozed.triggerAtTime)
        assertTrue(snooze.endTime - before in 9 * 60_000L..9 * 60_000L + 5_000L)
        // The snooze alarm's PendingIntent carries from_snooze set to true.
        assertTrue(shadowOf(snoozed.operation).savedIntent.getBooleanExtra("from_snooze", false))

        handler.cancelPendingWakeups()
        assertEquals(emptyList<Any>(), alarms.scheduledAlarms)
    }

    @Test
    fun theAlarmPlaysItsSoundAtTheAlarmVolumeAndStopTakesItsNotification() {
        val koin = GlobalContext.get()
        val handler = koin.get<AlarmHandler>()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val players = koin.get<NightAlarmAudio>().mediaPlayer
        val night = koin.get<NightAudioRepo>()
        // The music stream is set to 8 first, so the later volume check shows that the alarm set
        // the volume itself.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0)
        night.playSound(runBlocking { koin.get<PremiumItemsUseCase>()() }.lorsaZo.first())
        night.setLorsaZoPlaying(true)
        val looper = shadowOf(Looper.getMainLooper())
        // await repeats the 100 ms looper step until a player is playing. The next 2 seconds let
        // playback settle before the alarm arrives.
        await { looper.idleFor(Duration.ofMillis(100)); players.isAnyPlaying() }
        looper.idleFor(Duration.ofSeconds(2))

        // As the receiver runs it when the alarm goes off: the sleep aid fades out and pauses, then the alarm plays.
        runBlocking { handler.handleAlarmBroadcast(fromSnooze = false) }
        looper.idleFor(Duration.ofSeconds(2))
        await { looper.idleFor(Duration.ofMillis(100)); players.isAnyPlaying() }
        assertEquals(false, night.isPlayingFlow.value.playing)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The expected index is volumeAlarm as a percentage of the stream's maximum, rounded. With
        // volumeAlarm 70 and a maximum of 15, 10.5 rounds to 11.
        assertEquals(Math.round(settings.volumeAlarm / 100.0 * max).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(handler.alarmState.value!!.alarmSound.id, settings.lastAlarmSoundId)
        // The alarm posts its notification under id 1.
        assertNotNull(notifications.getNotification(1))

        // With no fade-out the notification is gone at once, with no looper step needed.
        handler.stopAlarm(useFadeOutTime = false)
        assertNull(notifications.getNotification(1))
    }

    @Test
    fun aSmartAlarmsGentleAwakeningBringsTheAlarmForwardToItsEnd() {
        val koin = GlobalContext.get()
        val handler = koin.get<AlarmHandler>()
        val settings = koin.get<SleepSoundSource>()
        settings.alarmType = AlarmType.SMART_ALARM
        settings.gentleAwakeningEnabled = true
        settings.gentleAwakeningDuration = GentleAwakeningDuration.MINS_5
        // alarmTime is stored as hour times 100 plus minute, so 14:25 is stored as 1425. Three
        // hours ahead leaves room for the 5-minute gentle awakening before it.
        val inThreeHours = LocalTime.now().plusHours(3)
        (settings as SettingsStore).alarmTime = inThreeHours.hour * 100 + inThreeHours.minute
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        handler.scheduleAlarm()
        assertEquals(3, alarms.scheduledAlarms.size)

        val before = System.currentTimeMillis()
        // Starting the smart alarm leaves two alarms. One is 5 to 10 seconds before the five
        // minutes from now, and one is at the five minutes, within 5 seconds.
        handler.startSmartAlarm()
        await { koin.get<NightAlarmAudio>().mediaPlayer.hasItems() }
        val times = alarms.scheduledAlarms.map { it.triggerAtTime - before }.sorted()
        assertEquals(2, times.size)
        assertTrue(times.toString(), times[0] in 5 * 60_000L - 10_000L..5 * 60_000L - 5_000L)
        assertTrue(times.toString(), times[1] in 5 * 60_000L..5 * 60_000L + 5_000L)
    }
}
