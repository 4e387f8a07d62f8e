package app.wakeup

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [function]. The second argument that some callers give
 * (0 as an Int, Byte, Short or Char) only picks a constructor and is not read.
 */
class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
    constructor(function: (T) -> Any?, unused: Int) : this(function)
    constructor(function: (T) -> Any?, unused: Byte) : this(function)
    constructor(function: (T) -> Any?, unused: Short) : this(function)
    constructor(function: (T) -> Any?, unused: Char) : this(function)

    override fun onChanged(value: T) {
        function(value)
    }
}
