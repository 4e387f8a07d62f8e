package app.phase

import com.dorbenor.sleepanalyzer.model.PhaseType

/** The name under which the phase stands in the charts' JSON (its serial name, e.g. "DEEP_SLEEP"). */
fun PhaseType.jsonValue(): String = PhaseType.serializer().descriptor.getElementName(ordinal)
