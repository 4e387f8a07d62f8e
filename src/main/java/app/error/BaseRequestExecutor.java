/*
 * Abstract request executor that adds nothing to RequestExecutor.
 */
package app.error;

public abstract class BaseRequestExecutor extends RequestExecutor {
}
