package math

/** The app's number helpers under the short package that some files import them from. */
typealias MathUtils = app.math.MathUtils
