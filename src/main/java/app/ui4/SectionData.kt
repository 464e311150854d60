package app.ui4

/** A titled text block of a contract offer (e.g. its charging infrastructure). */
data class ContentSectionData(val title: String, val description: String)

/** A labelled text block of a contract offer (e.g. its pricing information). */
data class LabeledSectionData(val title: String, val description: String)
