/*
 * Empty abstract root; IncompleteSession extends it and carries the data.
 */
package app.core;

public abstract class IncompleteBase {
}
