package status

/** The view model of a detail screen as its content uses it: the summary card's click. */
interface ScreenModel {
    /** The summary at the head of the screen was clicked. */
    fun onSummaryClicked()
}
