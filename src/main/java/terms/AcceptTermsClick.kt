package terms

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action of the accept button on the terms screen: runs [AcceptTermsAction] on [scope].
 * Kind 6 of the merged deferred-action class in app/actions, the only kind the app uses.
 */
class AcceptTermsClick(
    private val scope: CoroutineScope,
    private val errorState: ErrorState,
    private val loading: MutableState<Boolean>,
    private val viewModel: TermsViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        scope.launch { AcceptTermsAction(errorState, loading, viewModel, navController).run() }
    }
}
