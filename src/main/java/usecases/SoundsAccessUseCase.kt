package usecases

/** The sounds screens' use case (its stored sounds, their lock and the settings they are read from) under the name CoroutineTask uses. */
typealias SoundsAccessUseCase = app.core.SoundscapeScreenState
