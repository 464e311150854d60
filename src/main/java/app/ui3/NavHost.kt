/*
 * Hosts a transactions list, with the view model's paging stream collected into lazy items and
 * handed to a section composable. The back and item callbacks navigate using the current lifecycle
 * owner.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.transactions.unauth.TransactionsViewModel
import app.ui2.ZipSection

@Composable
fun ViewModelHost(
    navController: NavController,
    viewModel: TransactionsViewModel = hiltViewModel()
) {
    val items = viewModel.stateFlow.collectAsLazyPagingItems()
    val lifecycleOwner = LocalLifecycleOwner.current
    ZipSection(
        { navController.navigateUp(lifecycleOwner) },
        items,
        { navController.navigateTo(it, lifecycleOwner) },
        null
    )
}

/** Murmur3-style scrambling of the object's hash code. */
fun mixHash(o: Any?): Int {
    // A null object hashes to 0 and stays 0 through the multiply and rotate steps.
    return Integer.rotateLeft((o?.hashCode() ?: 0) * -862048943, 15) * 461845907
}
