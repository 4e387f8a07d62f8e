package m9

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await
import okio.Buffer

/** Coil's fetcher of a Storage object (kind 7, FirebaseConfigBuilder): downloads its bytes for the decoder. */
class FetcherFactory(private val kind: Int) : Fetcher.Factory<StorageReference> {
    override fun create(data: StorageReference, options: Options, imageLoader: ImageLoader): Fetcher = Fetcher {
        val bytes = data.getBytes(Long.MAX_VALUE).await()
        SourceResult(ImageSource(Buffer().write(bytes), options.context), null, DataSource.NETWORK)
    }
}
