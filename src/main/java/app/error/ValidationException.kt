package app.error

// kind is accepted for call compatibility and does not change the exception.
class ValidationException(message: String, kind: Int) : IllegalArgumentException(message)
