package summary

/** The summary at the head of a detail screen: a [title] over its [value]. */
data class SummaryState(val title: String, val value: String)
