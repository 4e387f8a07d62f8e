package app.concurrency

/** The name under which AndroidResourceProvider implements [app.resources.ResourceProvider]. */
typealias ResourceProvider = app.resources.ResourceProvider
