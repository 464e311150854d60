package payloads

/** What a detail screen was opened with: its [title] and a [text] under it. */
data class DetailPayload(val title: String, val text: String?)
