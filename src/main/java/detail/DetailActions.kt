/*
 * Passes a Run action's payload to the fragment's action runner, along with the activity and the
 * bound source.
 */
package detail

internal suspend fun DetailFragment.runAction(action: DetailAction) {
    val runner = actionRunner
    val activity = requireActivity()
    val payload = (action as DetailAction.Run).payload
    val source = binding.source
    runner.run(activity, payload, source)
}
