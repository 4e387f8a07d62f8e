/*
 * Runs the weather chain against a local forecast server, with FusedLocationProviderClient built
 * as a reflective Proxy that throws UnsupportedOperationException for every method a test does not
 * answer. The first test wires the real loader, location use case and mapping into
 * WeatherViewModel and then grants location access. The second drives DeviceLocationClient through
 * Robolectric's LocationManager shadow and resumes a coroutine from a location callback.
 */
package app.weather2

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.color.WeatherWidgetMapping
import app.core.DailyForecastLoader
import app.core.GetLocationUseCase
import app.core.LocationCallbackAdapter
import app.core.LocationResumeCallback
import app.location.stub.DeviceLocationClient
import app.logview.GeoPoint
import app.json.JsonFactory
import app.platform.system.AndroidResourceProvider
import app.weather.net.WeatherForecastClient
import app.weather.stub.LocalForecastServer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Tasks
import device.PermissionChecker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherViewModelTest {
    private val server = LocalForecastServer().start()
    private val okHttpClient = OkHttpClient()

    @After
    fun stop() {
        server.stop()
        // Shuts down the OkHttp dispatcher's threads together with the server, so neither outlives
        // the test.
        okHttpClient.dispatcher.executorService.shutdown()
    }

    @Test
    fun theForecastLoadsOnceLocationAccessIsGranted() {
        val application = RuntimeEnvironment.getApplication()
        // The device's last fix, as the fused location provider hands it back.
        val fix = Location("fused").apply { latitude = 51.5; longitude = -0.12 }
        // Only getLastLocation is answered, with an already completed Task holding the fix.
        val locations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(fix) else throw UnsupportedOperationException(method.name)
        } as FusedLocationProviderClient
        val loader = DailyForecastLoader(
            WeatherForecastClient(okHttpClient, JsonFactory().json, server.baseUrl),
            GetLocationUseCase(locations),
            WeatherWidgetMapping(),
            AndroidResourceProvider(application),
        )

        val viewModel = WeatherViewModel(loader, PermissionChecker(application))
        // Before permission the state is the LocationPermissionRequired object itself, so identity
        // is checked.
        assertSame(LocationPermissionRequired, viewModel.uiState.value)

        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted in the shadow first, so the check made after the flag flips
        // sees it.
        viewModel.locationGranted.value = true
        // The forecast loads over the network off the main thread, so the test idles the looper
        // and sleeps 10 ms per round until the state changes or 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value === LocationPermissionRequired && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The cast fails the test if the state is anything other than WeatherWidgetData.
        val periods = (viewModel.uiState.value as WeatherWidgetData).weatherWidgetState.periods
        assertEquals(listOf("Morning", "Afternoon", "Evening"), periods.map { it.label })
        periods.forEach { assertEquals(true, it.chanceOfRain.endsWith("%") && it.temperature.endsWith("º")) }
    }

    @Test
    fun aFreshLocationFixUnregistersTheUpdatesThatDeliveredIt() {
        val application = RuntimeEnvironment.getApplication()
        val manager = application.getSystemService(LocationManager::class.java)
        // The GPS provider must be enabled for the shadow's simulated fixes to reach the
        // registered listener.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This client throws on any call, so any use of the fused provider in this path fails the
        // test.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as FusedLocationProviderClient
        val client = DeviceLocationClient(application, unused)
        val useCase = GetLocationUseCase(client)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12 }

        val point = runBlocking {
            suspendCancellableCoroutine<GeoPoint> { cont ->
                val callbackRef = Ref.ObjectRef<(Location) -> Unit>()
                // The callback gets the Ref that holds itself, so it can reach its own
                // registration when a fix arrives.
                callbackRef.element = LocationResumeCallback(callbackRef, cont, useCase)
                // Runnable::run delivers the fix on the calling thread, which lets the
                // continuation resume within the simulateLocation call.
                client.requestLocationUpdates(LocationRequest.Builder(0L).build(), Runnable::run, LocationCallbackAdapter(callbackRef.element))
                shadowOf(manager).simulateLocation(fix)
            }
        }
        // A delta of 0.0 asks for the latitude exactly as the fix gave it.
        assertEquals(51.5, point.lat, 0.0)
        // A later fix reaches no listener, so the continuation is not resumed twice.
        shadowOf(manager).simulateLocation(Location(fix).apply { time += 1000 })
    }
}
