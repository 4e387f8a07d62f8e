// Branches of SwitchLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from SwitchLambda.kt, with the constructor of kind 5 (the else branch) at the end.
package dialogs

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.Placeable
import app.editor.EntryEditorState
import app.editor.PrimaryEntryEditor
import app.editor.SecondaryEntryEditor
import app.model.Entry
import androidx.compose.runtime.State

            /**
             * The entry's description comes from the PrimaryEntryEditor, and number becomes the
             * value text; for example, 42 gives "42". The other state fields are kept by copy.
             */
            1 -> {
                val entry = primary as Entry
                val editor = secondary as PrimaryEntryEditor
                val state = argument as EntryEditorState
                val valueText = number.toString()
                return state.copy(entry = entry, description = editor.describe(entry), valueText = valueText)
            }
            /**
             * Same as kind 1, but the description comes from a SecondaryEntryEditor.
             */
            2 -> {
                val entry = primary as Entry
                val editor = secondary as SecondaryEntryEditor
                val state = argument as EntryEditorState
                val valueText = number.toString()
                return state.copy(entry = entry, description = editor.describe(entry), valueText = valueText)
            }
            /**
             * Places the child shifted by the scroll value clamped to 0..number; for example, a
             * scroll of 150 with a number of 100 gives an offset of -100, applied to y when A is
             * true and to x otherwise.
             */
            3 -> {
                val layoutModifier = primary as d0.k1_2
                val placeable = secondary as Placeable
                val scope = argument as d1
                var scroll = layoutModifier.z.a.h()
                // A negative scroll value counts as 0, so the child is never shifted forward.
                if (scroll < 0) {
                    scroll = 0
                }
                val offset = -(if (scroll <= number) scroll else number)
                val vertical = layoutModifier.A
                val xOffset = if (vertical) 0 else offset
                val yOffset = if (!vertical) 0 else offset
                // scope.a is true only while this one placement runs, and it is reset straight
                // after.
                scope.a = true
                d1.n(scope, placeable, xOffset, yOffset)
                scope.a = false
                return Unit
            }
            /**
             * Runs only when e equals number, f is this same instances object, and the composition
             * is an i1.x_2; otherwise nothing is removed.
             */
            4 -> {
                val recomposeScope = primary as ScopeUpdateScope
                val instances = secondary as w.j0_2
                val composition = argument as i1.t_2
                if (recomposeScope.e == number && instances == recomposeScope.f && composition is i1.x_2) {
                    // Walks the hash map's control bytes and removes every slot whose token differs
                    val metadata = instances.a
                    // With fewer than two entries in metadata, lastIndex is negative and no group
                    // is walked.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                                // Each group before the last has 8 slots, because the difference
                                // is negative, its inverse is non-negative, and the shift gives 0;
                                // at the last group the difference is 0, its inverse is -1, the
                                // shift gives 1, and so 7 slots are read.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((0xffL and group) < 128L) {
                                        val index = (groupIndex shl 3) + slot
                                        val instance = instances.b[index]
                                        // An entry is dropped when its stored value in c differs
                                        // from number.
                                        val remove = instances.c[index] != number
                                        if (remove) {
                                            val observations = composition.i
                                            la.l_2.U(observations, instance, recomposeScope)
                                            // For State instances, V runs only when b reports that
                                            // no observation of it remains; g, if set, is told in
                                            // either case.
                                            if (instance is State<*>) {
                                                if (!observations.b(instance)) {
                                                    la.l_2.V(composition.u, instance)
                                                }
                                                recomposeScope.g?.k(instance)
                                            }
                                        }
                                        // The slot is removed only after the bookkeeping above,
                                        // because that bookkeeping still reads the instance at
                                        // this index.
                                        if (remove) {
                                            instances.g(index)
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's byte into the low bits.
                                    group = group shr 8
                                }
                                // Only the last group has fewer than 8 slots, so reaching it ends
                                // the walk.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Computes the cursor rectangle from the cursor offset, the transformed text, and
                // the layout result, if any; the scroller position then adjusts to it before
                // placement.
                val layoutModifier = primary as s0.o1_2
                val placeable = secondary as Placeable
                val scope = argument as d1
                val cursorOffset = layoutModifier.b
                val scrollerPosition = layoutModifier.a
                val transformedText = layoutModifier.c
                val layoutResult = layoutModifier.d.invoke() as s0.i1_2?
                val cursorRect = s0.i0_2.j(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    false,
                    placeable.a_3
                )
                // number and placeable.b go along with the cursor rectangle when the vertical
                // scroll is updated.
                scrollerPosition.a(Orientation.Vertical, cursorRect, number, placeable.b)
                // The child is placed at x 0 and at y equal to the rounded negated scroll; for
                // example, a scroll of 12.6 gives -13.
                d1.l(scope, placeable, 0, Math.round(-scrollerPosition.a.h()))
                return Unit
            }

    /**
     * Passes kind 5, which no branch above matches, so invoke takes the else branch, with the
     * modifier as primary and the placeable as secondary.
     */
    constructor(modifier: s0.o1_2, placeable: Placeable, number: Int) : this(modifier, number, 5, placeable)
