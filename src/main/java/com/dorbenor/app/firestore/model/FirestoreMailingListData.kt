/*
 * A plain data record of name, email and permission flag, plus a no-argument constructor with null
 * and false values.
 */
package com.dorbenor.app.firestore.model

data class FirestoreMailingListData(
    val name: String?,
    val email: String?,
    val emailPermission: Boolean
) {
    constructor() : this(null, null, false)
}
