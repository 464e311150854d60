package app.creation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/** Gets (or creates) the view model of [modelClass] held by [owner], made by [factory]. */
object ViewModelResolver {

    @Composable
    fun <VM : ViewModel> resolve(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): VM = viewModel(modelClass, owner, null, factory, extras)
}
