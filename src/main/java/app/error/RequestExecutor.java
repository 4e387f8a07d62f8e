/*
 * Turns a list into a KSerializer, with each subclass deciding how.
 */
package app.error;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class RequestExecutor {
    public abstract KSerializer execute(List list);
}
