package app.ui

/** How an error is shown: a full block with a retry button, or a message card with the action. */
enum class ErrorViewType {
    BLOCK,
    CARD,
}
