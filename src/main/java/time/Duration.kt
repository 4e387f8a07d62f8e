package time

/** A length of time read from an imported file (app.sleep2.FieldTypes.duration), in seconds. */
class Duration(val seconds: Long)
