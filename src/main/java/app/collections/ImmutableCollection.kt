/*
 * Immutable list type that adds no members beyond ImmutableList.
 */
package app.collections

interface ImmutableCollection<out E> : ImmutableList<E>
