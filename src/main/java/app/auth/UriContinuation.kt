/*
 * A task continuation that returns a copy of a stored URI, with a "fac=" fragment added from a
 * successful task result. The URI is built in one of two ways: as a dialog URI from an action and
 * bundle, or under a fixed base from another URI's authority and path.
 */
package app.auth

import android.net.Uri
import android.os.Bundle
import app.coroutines3.AppUtils
import app.facebook.DialogHosts
import app.facebook.DialogUris
import app.storage.LegacyAppLinks
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.internal.b_2

open class UriContinuation : Continuation<Any, Any?> {
	/**
	 * Must be set before then() runs; the type-only constructor leaves it unset.
	 */
	lateinit var uri: Uri

	private val type: Int

	@Suppress("NAME_SHADOWING")
	constructor(action: String, bundle: Bundle?) : this(3) {
		val bundle = bundle ?: Bundle()
		uri = DialogUris.build(
			DialogHosts.dialogAuthority(),
			FacebookSdk.getGraphApiVersion() + "/dialog/$action",
			bundle
		)
	}

	constructor(uri: Uri) : this(0) {
		this.uri = LegacyAppLinks.BASE_URI
			.buildUpon()
			.appendPath("b")
			.appendEncodedPath(uri.authority)
			.apply {
				val path = AppUtils.collapseSlashes(uri.path)
				// appendPath encodes slashes, so the whole collapsed path becomes one segment
				// after "o". An empty or root path adds nothing.
				if (path.isNotEmpty() && "/" != path) appendPath("o").appendPath(path)
			}.build()
	}

	constructor(type: Int) {
		this.type = type
	}

	override fun then(task: Task<Any>): Any? {
		when (type) {
			1 -> {
				return uri.buildUpon().apply {
					if (task.isSuccessful) {
						val result = task.result as b_2
						fragment("fac=" + result.a)
					} else {
						task.exception!!.message
					}
				}.build()
			}

			else -> {
				return this.uri.buildUpon().apply {
					if (task.isSuccessful) {
						val result = task.result as b_2
						fragment("fac=" + result.a)
					} else {
						task.exception!!.message
					}
				}.build()
			}
		}
	}
}
