/*
 * Turns three kinds of input from the sheet into screen changes. A RenleFenState is flattened into
 * one row list: shown notes, the two marker rows, then hidden notes. That list is diffed inline
 * against the adapter's current rows. The updates are sent through a batching callback before the
 * adapter's list is replaced. A UiState is copied onto the binding and the adapter. Events open
 * the note editor, show the paywall overlay or dismiss the sheet. The forward and backward arrays
 * are shared: the snake search fills them, and the update walk then reads forward as per-item
 * status words.
 */
package app.renlefen

import android.os.Bundle
import android.view.View
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import diff.DiffBatchUpdater
import diff.DiffComparator
import diff.DiffDeferredEntry
import diff.DiffDiagonal
import diff.DiffRange
import diff.DiffSnake
import diffing.DiffResult
import events.DismissEvent
import app.events.RenleFenEvent
import androidx.recyclerview.widget.AdapterListUpdateCallback
import app.compose.input.TaggedHolder
import app.core.OverlayDialogHelper as PaywallNavigator
import app.sleep.notes.CreateSleepNoteFragment
import app.theme2.RenleFen
import app.resources.StringResources
import java.util.ArrayDeque

/**
 * caseId 0 takes a RenleFenState and diffs the rows into the adapter. 1 takes a UiState and
 * refreshes views. Any other value takes a RenleFenEvent.
 */
class RenleFenStateHandler(

    val sheet: RenleFenBottomSheet,

    val caseId: Int,

    ) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val state = p1 as RenleFenState
                val adapter = this.sheet.adapter
                val shownItems = state.notesShown
                val hiddenItems = state.notesHidden
                val items = ArrayList<SleepNoteSelection>()
                items.addAll(shownItems.map { NoteItem(it) })
                // The two marker rows always sit between the shown and hidden notes. Case 1 below
                // finds SleepNoteSelected.DEFAULT by identity-equal lookup to refresh it.
                items.add(SleepNoteSelected.DEFAULT)
                items.add(SleepNoteEmpty.DEFAULT)
                items.addAll(hiddenItems.map { NoteItem(it) })
                val oldItems = adapter.items
                val tagged = TaggedHolder(oldItems, items)
                val newList = tagged.newItems as ArrayList<*>
                val oldList = tagged.oldItems as List<*>
                // When the adapter starts empty, every row is a plain insertion, so move detection
                // is switched off.
                val detectMoves = adapter.items.isNotEmpty()
                val size1 = oldItems.size
                val size2 = items.size
                val untracked = ArrayList<DiffDiagonal>()
                val rangeStack = ArrayList<DiffRange>()
                val pendingStack = ArrayList<DiffRange>()
                val initialRange = DiffRange()
                initialRange.oldStart = 0
                initialRange.oldEnd = size1
                initialRange.newStart = 0
                initialRange.newEnd = size2
                rangeStack.add(initialRange)
                // Sizes both search arrays so diagonal k from -D to D fits at index k + center.
                // For example, 3 old and 4 new rows give (8 / 2) * 2 + 1 = 9 slots, with center 4.
                val maxSize = ((size1 + size2 + 1) / 2) * 2 + 1
                val forward = IntArray(maxSize)
                val center = maxSize / 2
                val backward = IntArray(maxSize)

                // Myers diff: split ranges at the middle snake until no snake is left
                while (rangeStack.isNotEmpty()) {
                    val range = rangeStack.removeAt(rangeStack.size - 1)
                    // Yields null when either side of the range is empty, or when no overlap of
                    // the two searches is found within maxD rounds.
                    val snake: DiffSnake? = run findSnake@{
                        if (range.oldSize() >= 1 && range.newSize() >= 1) {
                            val oldSize = range.oldSize()
                            // The forward and backward searches each cover about half the edit
                            // distance, so maxD is half the combined size, rounded up.
                            val maxD = (range.newSize() + oldSize + 1) / 2
                            // Seeds diagonal 1 so that round d = 0, k = 0 takes the else branch
                            // and starts at x = oldStart. The backward seed does the same from
                            // oldEnd.
                            forward[1 + center] = range.oldStart
                            backward[1 + center] = range.oldEnd
                            for (d in 0 until maxD) {
                                // Overlap can only be detected in the forward pass when the size
                                // difference is odd, and only in the backward pass when it is
                                // even. For example, 3 old against 4 new rows gives delta -1, so
                                // the forward pass checks.
                                val checkInForward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1
                                val delta = range.oldSize() - range.newSize()
                                var k = -d
                                while (k <= d) {
                                    val startX: Int
                                    var x: Int
                                    // Either steps right from diagonal k - 1 (skipping an old
                                    // item) or down from diagonal k + 1 (skipping a new item). It
                                    // takes whichever reached further. At k = -d only k + 1
                                    // exists, and at k = d only k - 1 exists.
                                    if (k != -d && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                        startX = forward[k - 1 + center]
                                        x = startX + 1
                                    } else {
                                        startX = forward[k + 1 + center]
                                        x = startX
                                    }
                                    // Diagonal k is (x - oldStart) - (y - newStart), so y follows
                                    // from x and k.
                                    var y = x - range.oldStart + range.newStart - k
                                    // After a downward step, the snake is recorded as starting one
                                    // row above, so that it includes the inserted item.
                                    val startY = if (d != 0 && x == startX) y - 1 else y
                                    // Follows matching rows along the diagonal. Rows are compared
                                    // with equals, so unchanged notes must compare equal.
                                    while (x < range.oldEnd && y < range.newEnd && oldList[x] == newList[y]) {
                                        x++
                                        y++
                                    }
                                    forward[k + center] = x
                                    if (checkInForward) {
                                        val backwardK = delta - k
                                        // The paths overlap when the backward search on the
                                        // mirrored diagonal delta - k has already reached x or a
                                        // smaller x.
                                        if (backwardK >= -d + 1 && backwardK <= d - 1
                                            && backward[backwardK + center] <= x
                                        ) {
                                            val found = DiffSnake()
                                            found.startX = startX
                                            found.startY = startY
                                            found.endX = x
                                            found.endY = y
                                            found.reverse = false
                                            return@findSnake found
                                        }
                                    }
                                    k += 2
                                }

                                val checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0
                                val backwardDelta = range.oldSize() - range.newSize()
                                var backK = -d
                                while (backK <= d) {
                                    val startX: Int
                                    var x: Int
                                    // The same choice as the forward pass, mirrored: it prefers
                                    // the neighbour with the larger backward x and moves toward
                                    // the range start.
                                    if (backK != -d
                                        && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])
                                    ) {
                                        startX = backward[backK - 1 + center]
                                        x = startX - 1
                                    } else {
                                        startX = backward[backK + 1 + center]
                                        x = startX
                                    }
                                    // The backward diagonals are counted from the range end, so y
                                    // is derived from oldEnd and newEnd.
                                    var y = range.newEnd - (range.oldEnd - x - backK)
                                    val startY = if (d != 0 && x == startX) y + 1 else y
                                    while (x > range.oldStart && y > range.newStart
                                        && oldList[x - 1] == newList[y - 1]
                                    ) {
                                        x--
                                        y--
                                    }
                                    backward[backK + center] = x
                                    if (checkInBackward) {
                                        val forwardK = backwardDelta - backK
                                        // The overlap test for the backward pass, against the
                                        // forward x on the matching diagonal.
                                        if (forwardK >= -d && forwardK <= d && forward[forwardK + center] >= x) {
                                            val found = DiffSnake()
                                            // A backward snake is stored from its lower end (x, y)
                                            // to the point where it started.
                                            found.startX = x
                                            found.startY = y
                                            found.endX = startX
                                            found.endY = startY
                                            found.reverse = true
                                            return@findSnake found
                                        }
                                    }
                                    backK += 2
                                }
                            }
                        }
                        null
                    }

                    if (snake != null) {
                        // Only the part of a snake that is a run of equal rows becomes a diagonal.
                        // The single step before it is left out.
                        if (snake.diagonalSize() > 0) {
                            val endY = snake.endY
                            val startY = snake.startY
                            val newSize = endY - startY
                            val endX = snake.endX
                            val startX = snake.startX
                            val oldSize = endX - startX
                            val diagonal: DiffDiagonal
                            // When a forward snake's sizes differ, its first step was an insertion
                            // (new side longer) or a deletion (old side longer). The run of
                            // matches then starts one row later on that side. For example, start
                            // (2, 3) and end (5, 7) gives the diagonal at (2, 4). A reverse snake
                            // already starts on its matching run.
                            if (newSize != oldSize) {
                                if (snake.reverse) {
                                    diagonal = DiffDiagonal(startX, startY, snake.diagonalSize())
                                } else if (newSize > oldSize) {
                                    diagonal = DiffDiagonal(startX, startY + 1, snake.diagonalSize())
                                } else {
                                    diagonal = DiffDiagonal(startX + 1, startY, snake.diagonalSize())
                                }
                            } else {
                                diagonal = DiffDiagonal(startX, startY, oldSize)
                            }
                            untracked.add(diagonal)
                        }
                        val newElement: DiffRange
                        // Reuses DiffRange objects parked in pendingStack to avoid allocating a
                        // new one for every split.
                        if (pendingStack.isEmpty()) {
                            newElement = DiffRange()
                        } else {
                            newElement = pendingStack.removeAt(pendingStack.size - 1)
                        }
                        // Pushes the part before the snake and then reuses range for the part
                        // after it. Both parts are searched again until no snake remains.
                        newElement.oldStart = range.oldStart
                        newElement.newStart = range.newStart
                        newElement.oldEnd = snake.startX
                        newElement.newEnd = snake.startY
                        rangeStack.add(newElement)
                        range.oldEnd = range.oldEnd
                        range.newEnd = range.newEnd
                        range.oldStart = snake.endX
                        range.newStart = snake.endY
                        rangeStack.add(range)
                    } else {
                        // A range with no snake holds only insertions or deletions. The gaps
                        // between diagonals cover these, so the object is kept only for reuse.
                        pendingStack.add(range)
                    }
                }
                // The walk below runs from the last diagonal back to the first, so the diagonals
                // must be in list order.
                untracked.sortWith(DiffComparator.INSTANCE)
                val result = DiffResult(tagged, untracked, forward, backward, detectMoves)
                val updateCallback = AdapterListUpdateCallback(adapter)
                // Tracks the adapter's size as updates are reported. Removals lower it and
                // insertions raise it, so positions counted from the end stay valid.
                var currentListSize = result.oldListSize
                val batcher = DiffBatchUpdater(updateCallback)
                val postponed = ArrayDeque<DiffDeferredEntry>()
                var posY = result.newListSize
                var i = untracked.size - 1
                // Working from the end means updates at higher positions never shift the positions
                // still to be visited.
                var posX = currentListSize

                // Walk the diagonals backwards and report removals, insertions, moves and changes
                while (i >= 0) {
                    val diagonal = untracked[i]
                    val x = diagonal.x
                    val y = diagonal.y
                    val size = diagonal.size
                    val endX = x + size
                    val endY = y + size
                    // Old rows between this diagonal's end and posX are not matched in place, so
                    // each is either moved or removed.
                    while (posX > endX) {
                        posX--
                        val status = forward[posX]
                        // A status with bit 4 or 8 set marks a moved row. Bit 4 also asks for a
                        // content change. The value above the low four bits is the key used to
                        // pair this row with a postponed entry.
                        if ((status and 12) != 0) {
                            val update = DiffResult.findMatchingDeferred(postponed, status shr 4, false)
                            if (update != null) {
                                // Postponed offsets count from the end of the list. For example,
                                // offset 2 with currentListSize 10 gives position 7.
                                val movedTo = currentListSize - update.offset - 1
                                batcher.onMoved(posX, movedTo)
                                if ((status and 4) != 0) {
                                    batcher.onChanged(movedTo, 1)
                                }
                            } else {
                                // The partner of this move has not been reached yet, so the move
                                // is postponed with its distance from the end.
                                postponed.add(DiffDeferredEntry(posX, true, currentListSize - posX - 1))
                            }
                        } else {
                            // Walking backward, a removal at posX or just before the running batch
                            // extends that batch downward. Otherwise the batch is flushed and a
                            // new one starts.
                            if (batcher.batchType == 2
                                && batcher.batchPos >= posX
                                && batcher.batchPos <= posX + 1
                            ) {
                                batcher.batchCount += 1
                                batcher.batchPos = posX
                            } else {
                                batcher.flush()
                                batcher.batchPos = posX
                                batcher.batchCount = 1
                                batcher.batchType = 2
                            }
                            currentListSize -= 1
                        }
                    }
                    while (posY > endY) {
                        posY--
                        val status = (result.newItemStatuses as IntArray)[posY]
                        // The same status layout as the old side, but read from the new list's
                        // status array.
                        if ((status and 12) != 0) {
                            val update = DiffResult.findMatchingDeferred(postponed, status shr 4, true)
                            if (update == null) {
                                // Stores the distance from the end to posX, which is the position
                                // where the row will arrive.
                                postponed.add(DiffDeferredEntry(posY, false, currentListSize - posX))
                            } else {
                                batcher.onMoved(currentListSize - update.offset - 1, posX)
                                if ((status and 4) != 0) {
                                    batcher.onChanged(posX, 1)
                                }
                            }
                        } else {
                            // An insertion at posX joins the running insertion batch when posX
                            // falls inside or at the edge of that batch.
                            if (batcher.batchType == 1
                                && posX >= batcher.batchPos
                                && posX <= batcher.batchPos + batcher.batchCount
                            ) {
                                val batchPos = batcher.batchPos
                                batcher.batchCount += 1
                                batcher.batchPos = Math.min(posX, batchPos)
                            } else {
                                batcher.flush()
                                batcher.batchPos = posX
                                batcher.batchCount = 1
                                batcher.batchType = 1
                            }
                            currentListSize += 1
                        }
                    }
                    // Rows on a diagonal stay in place. Only those whose low four status bits
                    // equal 2 get a change notification.
                    var changedPos = x
                    for (step in 0 until size) {
                        if ((forward[changedPos] and 15) == 2) {
                            batcher.onChanged(changedPos, 1)
                        }
                        changedPos += 1
                    }
                    i -= 1
                    posX = x
                    posY = y
                }
                // Sends the last open batch.
                batcher.flush()
                // The new list is stored only after all updates are reported. The old list was
                // already captured for the diff.
                adapter.items = items
                return Unit
            }

            1 -> {
                val uiState = p1 as UiState
                val sheet = this.sheet
                val binding = sheet.binding
                val count = binding.continueButtonCount
                val askMeSwitch = binding.askMeSwitch
                // Updates the count shown on the continue button, drawn in the sheet's colour
                // theme.
                count.updateCount(uiState.renleFenSelectedCount, sheet.colorTheme)
                val helpGroup = binding.helpGroup
                helpGroup.visibility =
                    if (uiState.isRenleFenHelpVisible) View.VISIBLE else View.GONE
                binding.dateLabel.text = uiState.sessionDate
                askMeSwitch.visibility = if (uiState.isAskMeThisVisible) View.VISIBLE else View.GONE
                askMeSwitch.isChecked = uiState.isAskMeThisChecked
                val adapter = sheet.adapter
                adapter.showSections = uiState.isFreeApp
                // Gives -1 when the marker row is not in the list, for example before any
                // RenleFenState has been applied.
                val lastIndexOf = adapter.items.lastIndexOf(SleepNoteSelected.DEFAULT)
                if (lastIndexOf >= 0) {
                    adapter.notifyItemRangeChanged(lastIndexOf, 1)
                }
                val editModeEnabled = uiState.isEditModelEnabled
                val sheetBackground = sheet.sheetBackground
                // Edit mode is applied only when it differs from what the sheet already shows.
                // This avoids a full notifyDataSetChanged on every state update.
                if (sheet.editModeEnabled != editModeEnabled) {
                    sheet.editModeEnabled = editModeEnabled
                    sheet.binding.editButton.isSelected = editModeEnabled
                    val editAdapter = sheet.adapter
                    editAdapter.editMode = editModeEnabled
                    editAdapter.notifyDataSetChanged()
                    // In edit mode the background is attached to the snack bar anchor, and leaving
                    // edit mode detaches it by passing null.
                    if (editModeEnabled) {
                        sheetBackground.attachTo(sheet.binding.snackBarAnchor)
                    } else {
                        sheetBackground.attachTo(null)
                    }
                }
                return Unit
            }
        }

        // Reached for every caseId other than 0 and 1. Events of other types are ignored and Unit
        // is returned.
        val event = p1 as RenleFenEvent
        val sheet = this.sheet
        if (event is AddEditSleepNoteEvent) {
            val bundle = Bundle()
            bundle.putLong("sleep_session_id", event.sleepSessionId)
            bundle.putParcelable("sleep_note", event.sleepNote)
            val dialog = CreateSleepNoteFragment()
            dialog.arguments = bundle
            // Shown on the parent fragment manager, so the editor opens beside this sheet rather
            // than as its child.
            dialog.show(sheet.parentFragmentManager, "CreateEditSleepNoteBottomSheet")
        } else if (event is PaywallEvent) {
            // Resolves the paywall navigator from the sheet's scope, with no qualifier or
            // parameters.
            val overlay = StringResources.scopeOf(sheet).get(
                PaywallNavigator::class, null, null
            ) as PaywallNavigator
            val requireActivity = sheet.requireActivity()
            overlay.showOverlay(requireActivity, RenleFen.INSTANCE)
        } else if (event is DismissEvent) {
            sheet.dismiss()
        }

        return Unit
    }
}
