/*
 * Declares a single callback that receives one text message to log.
 */
package app.engine;

public interface MessageSink {
    void log(String message);
}
