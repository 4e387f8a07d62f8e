package labels

/** A bottom bar label as the bar shows it: on one line (the bar draws one ellipsized line). */
fun formatNavLabel(label: String): String = label.replace(Regex("\\s+"), " ").trim()
