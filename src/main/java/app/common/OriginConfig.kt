package app.common

import app.origin.Config

/** The screen origin key read back from a fragment's arguments. */
fun String.toConfig(): Config = this
