/*
 * Holds the signed-in user's uid as AuthStateHolder publishes it.
 */
package app.alarm4

data class AuthStatus(
    val uid: String
)
