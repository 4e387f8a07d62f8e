/*
 * Marks read-only lists as immutable and adds no members to List.
 */
package app.collections

interface ImmutableList<out E> : List<E>
