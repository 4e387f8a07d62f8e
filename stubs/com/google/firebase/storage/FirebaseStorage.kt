package com.google.firebase.storage

import com.google.firebase.Firebase
import java.io.File

/**
 * Stand-in for Firebase Storage (firebase-storage), which no registry serves here. Its bucket is
 * a folder on this machine, named by the system property "firebase.storage.dir"; without one the
 * bucket is empty and every download fails as a missing object does.
 */
class FirebaseStorage private constructor(private val bucket: File?) {

    /** The bucket's root. */
    val reference: StorageReference get() = StorageReference(bucket, "")

    companion object {
        private val defaultStorage by lazy { FirebaseStorage(System.getProperty("firebase.storage.dir")?.let(::File)) }

        @JvmStatic
        fun getInstance(): FirebaseStorage = defaultStorage
    }
}

/** The default storage instance, as the ktx API hands it out. */
val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
