package app.textlayout

/** A text alignment by its Int value, as Java code builds it (3 Center; textstyle.TextAlignment gives the TextAlign). */
class TextAlignValue(val value: Int)
