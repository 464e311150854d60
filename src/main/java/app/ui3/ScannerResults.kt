package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import address.AddressUi
import app.results.NavigatorContract
import scan.LoadResult

/**
 * Hands the address picked on [entry]'s screen back to the screen that opened the address list
 * (as the scanner contract's LoadResult). A tap while the screen is not resumed is dropped.
 */
fun NavigatorContract<*, *>.deliver(entry: NavBackStackEntry, address: AddressUi) {
    if (entry.lifecycle.currentState == Lifecycle.State.RESUMED) {
        @Suppress("UNCHECKED_CAST")
        (this as NavigatorContract<*, LoadResult>).deliver(LoadResult(address.id.toString()))
    }
}
