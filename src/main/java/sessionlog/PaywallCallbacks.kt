package sessionlog

/**
 * What the session list's view model offers its screen around premium-gated rows. No file calls
 * a member of it yet, so it declares none.
 */
interface PaywallCallbacks
