package app.handlers

/**
 * Handles the permissions that a request left denied; a fresh one is set for each result.
 */
class DeniedPermissionHandler
