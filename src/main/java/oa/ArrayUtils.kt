package oa

/** The base of the stateless helper singletons (SessionDefaults); it holds nothing itself. */
open class ArrayUtils
