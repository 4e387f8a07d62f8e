package app.recording2

// Coroutine bodies that work on a SoundRecordingViewModel.

suspend fun releasePlayerAndCancelJobs(viewModel: SoundRecordingViewModel) {
    // The player is released first, then both collection jobs are cancelled.
    viewModel.player.release()
    viewModel.observeJob.cancel()
    viewModel.updateJob.cancel()
}

suspend fun collectRepository(viewModel: SoundRecordingViewModel) {
    // Same collector type as collectEvents, told apart only by the second argument.
    viewModel.repository.observe().collect(RecordingFlowCollector(viewModel, 0))
}

// Collecting a shared flow never completes normally.
suspend fun collectEvents(viewModel: SoundRecordingViewModel): Nothing {
    viewModel.events.collect(RecordingFlowCollector(viewModel, 1))
}
