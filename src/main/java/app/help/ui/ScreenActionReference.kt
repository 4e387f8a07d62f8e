package app.help.ui

import app.section.EventHandler
import app.settings2.SoundsAction
import app.ui.freesounds.FreeSoundsActions
import app.ui.freesounds.FreeSoundsContinueEvent
import app.ui.freesounds.FreeSoundsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to a screen action; [caseIndex] selects which action runs on the receiver.
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Arity 0, flags 0 and a "()V" signature mark a no-argument Unit action; the owner and name
     * are derived from caseIndex alone.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        ownerFor(caseIndex),
        nameFor(caseIndex),
        nameFor(caseIndex) + "()V",
        0,
        caseIndex
    )

    /**
     * The receiver must match the type each case casts to, or a ClassCastException is thrown. Any
     * index outside 0..28 falls to the last branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            18 -> (receiver as FreeSoundsViewModel).events.send(FreeSoundsContinueEvent)
            19 -> (receiver as FreeSoundsViewModel).events.send(FreeSoundsContinueEvent)
        }
        return Unit
    }

    /**
     * These values only label the reference. Indexes not listed fall back to FreeSoundsHost and
     * "onHelpClicked". Cases 17 and 25 share a name but have different owners.
     */
    private companion object {
        // Owner of the referenced action for references made through the two-argument constructor
        fun ownerFor(caseIndex: Int): Class<*> = when (caseIndex) {
            6, 7, 8, 9 -> EventHandler::class.java
            18, 19 -> FreeSoundsActions::class.java
            21, 22, 23, 24, 25 -> SoundsAction::class.java
            else -> FreeSoundsHost::class.java
        }

        // Name of the referenced action for references made through the two-argument constructor
        fun nameFor(caseIndex: Int): String = when (caseIndex) {
            2 -> "onBackClicked"
            3 -> "onDeleteClicked"
            6 -> "onTikTokClicked"
            7 -> "onInstagramClicked"
            8, 9 -> "onCloseClicked"
            14 -> "onAlarmVolumeClicked"
            15 -> "onFadeClicked"
            16 -> "onSnoozeClicked"
            17 -> "onRandomizedCheckChanged"
            18, 19 -> "onContinueClicked"
            21 -> "onUpgradeClicked"
            22 -> "onOnOffClicked"
            23 -> "onVolumeClicked"
            24 -> "onDurationClicked"
            25 -> "onRandomizedCheckChanged"
            else -> "onHelpClicked"
        }
    }
}
