package app.favorites.ui

import app.browser.SnackbarHostState

/** Shows the undo snackbar; [onAction] runs when its action is tapped. */
internal fun SnackbarHostState.show(onAction: () -> Unit) = showSnackbar(onAction)
