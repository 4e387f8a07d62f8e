/*
 * Empty final class holding no fields, constructors or methods.
 */
package app.core;

public final class SyncHelper {
}
