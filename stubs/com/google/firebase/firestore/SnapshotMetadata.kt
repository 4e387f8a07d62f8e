package com.google.firebase.firestore

/**
 * Stand-in for Firestore's snapshot metadata (firebase-firestore is served by no registry here):
 * whether the snapshot holds local writes not yet sent, and whether it came from the local cache.
 */
class SnapshotMetadata(private val pendingWrites: Boolean, private val fromCache: Boolean) {
    fun hasPendingWrites(): Boolean = pendingWrites

    fun isFromCache(): Boolean = fromCache
}
