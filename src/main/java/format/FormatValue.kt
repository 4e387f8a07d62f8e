package format

/** A whole value as text; zero or below is unrated and shows as "?". */
fun formatValue(value: Int): String = if (value > 0) value.toString() else "?"
