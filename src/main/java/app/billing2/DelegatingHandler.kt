package app.billing2

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener as p1_2


import sleep.SleepStarter


/**
 * One class serves many callback interfaces. Methods that switch on kind pick their behaviour from
 * it, and each branch casts target to the type it expects, so a kind paired with the wrong target
 * fails with ClassCastException.
 */
class DelegatingHandler(
	val target: Any?,
	val kind: Int
) :
	p1_2 {

	override fun onFragmentResult(resultKey: String, bundle: Bundle) {
		when (kind) {
			26 -> {
				// The mic permission sheet closed (MainActivity): the start flow moves past it.
				(target as SleepStarter).startSleep()
			}

			else -> {
				val callback = target as (String, Bundle) -> Unit
				callback.invoke(resultKey, bundle)
			}
		}

	}

}
