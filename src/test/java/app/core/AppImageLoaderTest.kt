package app.core

import android.os.Looper
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The started app's image loader (AppInitializer's initCoil) fetches Storage objects through Storage itself. */
@RunWith(RobolectricTestRunner::class)
class AppImageLoaderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storageImagesAreFetchedFromStorage() {
        val context = RuntimeEnvironment.getApplication()
        var failure: Throwable? = null
        val missing = FirebaseStorage.getInstance().reference.child("insights/missing.png")
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(missing).listener(onError = { _, result -> failure = result.throwable }).build()
        )
        val deadline = System.currentTimeMillis() + 10_000L
        while (failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        // Without the app's fetcher Coil has none for a StorageReference; with it, Storage reports the missing object.
        assertTrue(failure is StorageException)
    }
}
