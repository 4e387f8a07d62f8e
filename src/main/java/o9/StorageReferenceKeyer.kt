package o9

import coil.key.Keyer
import coil.request.Options
import com.google.firebase.storage.StorageReference

/** Coil's cache key of a Storage object (kind 1, FirebaseConfigBuilder): its path in the bucket. */
class StorageReferenceKeyer(private val kind: Int) : Keyer<StorageReference> {
    override fun key(data: StorageReference, options: Options): String = data.path
}
