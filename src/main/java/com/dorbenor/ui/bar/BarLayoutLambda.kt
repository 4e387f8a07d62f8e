/*
 * Merges measured heights into a BottomNavigationLayers held in a shared ObjectRef and passes it
 * to a listener. Variants 0 and 3 store the incoming value in the ref. They call the listener only
 * when both fullContainerHeight and itemBarHeight are not Int.MIN_VALUE. Variants 1 and 2 copy the
 * stored value with one height taken from LayoutCoordinates. Any other variant reads
 * fullContainerHeight from l3.l_2. These copying variants need the ref to be filled already, or
 * the cast fails.
 */
package com.dorbenor.ui.bar

import androidx.compose.ui.layout.o
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.Unit
import kotlin.jvm.internal.Ref

class BarLayoutLambda(private val `$owner`: Ref.ObjectRef<BottomNavigationLayers>, private val `$loadingProgress`: Function1<Any?, Unit>, private val `$variant`: Int) : (Any?) -> Any {

    /**
     * Takes the listener first and forwards the arguments in primary-constructor order.
     */
    constructor(`$loadingProgress`: Function1<Any?, Unit>, `$owner`: Ref.ObjectRef<BottomNavigationLayers>, `$variant`: Int) :
            this(`$owner`, `$loadingProgress`, `$variant`)

    override fun invoke(pEtContext: Any?): Any {
        when (`$variant`) {
            0 -> {
                val globalPosition = pEtContext as BottomNavigationLayers
                // The value is stored before the check, so later copies build on it even while one
                // height is still unset.
                this.`$owner`.element = globalPosition
                // Int.MIN_VALUE counts as unset, so the listener waits until both heights are
                // known.
                if (globalPosition.fullContainerHeight != Int.MIN_VALUE && globalPosition.itemBarHeight != Int.MIN_VALUE
                ) {
                    this.`$loadingProgress`.invoke(globalPosition)
                }
                return Unit
            }
            1 -> {
                val globalPosition = pEtContext as LayoutCoordinates
                // the low 32 bits of the packed size hold the height
                val boundsInWindow = (this.`$owner`.element as BottomNavigationLayers).copy(
                    fullContainerHeight = (globalPosition.o() and 4294967295L).toInt()
                )
                // Unlike variants 0 and 3, the copy is passed on without the MIN_VALUE check and
                // is not written back to the ref here.
                this.`$loadingProgress`.invoke(boundsInWindow)
                return Unit
            }
            2 -> {
                val globalPosition = pEtContext as LayoutCoordinates
                // Works like variant 1 but sets itemBarHeight; for example, a packed size whose
                // low 32 bits are 56 gives an itemBarHeight of 56.
                val boundsInWindow = (this.`$owner`.element as BottomNavigationLayers).copy(
                    itemBarHeight = (globalPosition.o() and 4294967295L).toInt()
                )
                this.`$loadingProgress`.invoke(boundsInWindow)
                return Unit
            }
            3 -> {
                val element = pEtContext as BottomNavigationLayers
                // Repeats variant 0: it stores the value, then forwards it once both heights are
                // set.
                this.`$owner`.element = element
                if (element.fullContainerHeight != Int.MIN_VALUE && element.itemBarHeight != Int.MIN_VALUE
                ) {
                    this.`$loadingProgress`.invoke(element)
                }
                return Unit
            }
            else -> {
                // Every other variant reads the height from field a with the same low 32-bit mask.
                val globalPosition = pEtContext as l3.l_2
                val boundsInWindow = (this.`$owner`.element as BottomNavigationLayers).copy(
                    fullContainerHeight = (globalPosition.a and 4294967295L).toInt()
                )
                this.`$loadingProgress`.invoke(boundsInWindow)
                return Unit
            }
        }
    }
}
