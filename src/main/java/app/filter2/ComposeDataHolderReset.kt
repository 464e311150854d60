package app.filter2

/**
 * Clears the invoice filter: every chip unselected, then both selections published as empty
 * (the reset action of the filter screen's top bar).
 */
fun ComposeDataHolder.reset() {
    for (item in items) {
        item.isSelected.value = false
    }
    selection.value = emptyList()
    appliedSelection.value = emptyList()
}
