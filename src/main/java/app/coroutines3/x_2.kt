package app.coroutines3

/**
 * The outcome of a schema check: whether the tables match, and if not, what was expected and found.
 */
class x_2(val isValid: Boolean, val expectedFoundMsg: String?)
