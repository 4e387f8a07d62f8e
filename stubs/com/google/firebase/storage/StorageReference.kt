package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

/**
 * Stand-in for a Firebase Storage object reference (see FirebaseStorage): a path in the bucket.
 */
class StorageReference internal constructor(private val bucket: File?, val path: String) {

    /** The reference to [pathString] below this one. */
    fun child(pathString: String): StorageReference =
        StorageReference(bucket, if (path.isEmpty()) pathString.trim('/') else "$path/${pathString.trim('/')}")

    /** Reads the object whole; fails when it is missing or larger than [maxDownloadSizeBytes]. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val file = bucket?.let { File(it, path) }
        return when {
            file == null || !file.isFile -> Tasks.forException(StorageException("Object does not exist at location: $path"))
            file.length() > maxDownloadSizeBytes -> Tasks.forException(StorageException("Object is larger than $maxDownloadSizeBytes bytes: $path"))
            else -> Tasks.forResult(file.readBytes())
        }
    }
}
