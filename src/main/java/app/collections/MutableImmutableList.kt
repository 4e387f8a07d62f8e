/*
 * Mutable list type that declares no members beyond MutableList.
 */
package app.collections

interface MutableImmutableList<E> : MutableList<E>
