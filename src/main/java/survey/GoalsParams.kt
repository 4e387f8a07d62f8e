package survey

import android.os.Bundle

/**
 * The parameters of the onboarding survey's analytics event: the chosen goal keys, comma-separated.
 * kind is the number the callers give the parameter set; it does not change the parameters.
 */
class GoalsParams(private val goals: Collection<String>, private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("goals", goals.joinToString(","))
    }
}
