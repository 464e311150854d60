/*
 * Hosts the charging-process screen of a navigation graph, plus a few small conversion helpers.
 * NavGraphScreen wires the process status flow from SyncUseCase into the shared dialogs, an error
 * view with retry and dismiss, a toast host and the back button. The other functions compare
 * packed longs, reuse a database wrapper and format a packed corner radius.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.database.sqlite.SQLiteDatabase
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.charging.nav.StationDetailViewModel
import app.connection.SyncUseCase
import app.charging.process.ZallaRoResult
import app.charge.ui.ChargeDialogs
import app.charge.ui.rememberProceedHandler
import app.ui.ErrorState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

internal object NavGraphScreens {

    /**
     * The station view model is obtained for the graph's back stack entry, so all destinations in
     * that graph share one instance.
     */
    @Composable
    fun NavGraphScreen(
        navController: NavController,
        navGraphBackStackEntry: NavBackStackEntry,
        zallaRoViewModel: SyncUseCase = hiltViewModel(),
        viewModel: StationDetailViewModel = hiltViewModel(navGraphBackStackEntry)
    ) {
        val errorSnack = viewModel.errorSnack
        // Keeping the error in a state object means a non-null value shows ErrorState on the next
        // composition. The same holder is also passed to the sync action below.
        var errorSnackBar = remember { mutableStateOf<Throwable?>(null) }

        LaunchedEffect(Unit) {
            viewModel.zallaRoConnectionEvents.collect { result ->
            }
        }
        val scope = rememberCoroutineScope()
        // The status is collected only while the lifecycle is at least started, and each new value
        // recomposes this screen.
        val processState by zallaRoViewModel.zallaRoStatus.collectAsStateWithLifecycle()
        // This runs on every recomposition, so it logs each status change and also any other
        // recomposition.
        Logger.e("NavGraphScreen::::::: ${processState.let { it }} ")
        val errorLabel = rememberToastMessageState(null)
        ToastMessageHost(errorLabel, null)
        var billingDialogOpen = remember { mutableStateOf(false) }
        val sourceType: ZallaRoResult.ZallaRoStatus? = processState

        val proceedAction = rememberSyncButtonAction(
            scope,
            billingDialogOpen,
            zallaRoViewModel,
            navController,
            errorSnackBar,
        )

        errorSnackBar.value?.let { error ->
            ErrorState(
                error,
                {
                    // The error is cleared before the retry runs, so an error the retry reports is
                    // not wiped out by this assignment.
                    errorSnackBar.value = null
                    proceedAction.invoke()
                },
                {
                    // Dismissing resets the process before leaving the screen, then clears the
                    // error so the error view goes away.
                    zallaRoViewModel.resetProcess()
                    navController.popBackStack()
                    errorSnackBar.value = null
                }
            )
        }

        val proceedHandler = rememberProceedHandler(proceedAction)
        val onClose: () -> Unit = {
            zallaRoViewModel.closeProcess(processState, proceedHandler, navController)
        }
        // System back takes the same close path as the dialogs' close callback, passing the status
        // read in this composition.
        BackHandler { onClose() }

        ChargeDialogs(
            onClose,
            { navController.popBackStack() },
            { navController.popBackStack() },
            {
                // The launched block runs later in the coroutine scope, so closing the billing
                // dialog and resetting the process below do not wait for the error check.
                scope.launch {
                    val errorS = errorLabel.getMessage()
                    zallaRoViewModel .checkErrorState(errorS)
                }
                billingDialogOpen.value = false
                zallaRoViewModel .resetProcess()
            },
            errorSnack,
            sourceType,
            billingDialogOpen.value,
            null,
        )
    }

    fun packedEquals(first: Long, second: Long): Boolean {
        return first == second
    }

    // Reuses the cached wrapper as long as it still wraps the same database.
    fun wrapDatabase(refHolder: l2.b_2, database: SQLiteDatabase): FrameworkSQLiteDatabase {
        // A missing wrapper, or one around a different database, is replaced, so the holder always
        // keeps the wrapper for the last database passed in.
        val cached = refHolder.Y as FrameworkSQLiteDatabase?
        if (cached != null && cached.delegate == database) {
            return cached
        }
        val wrapped = FrameworkSQLiteDatabase(database)
        refHolder.Y = wrapped
        return wrapped
    }

    /**
     * Equal halves give the circular form with one value: x = y = 4 gives circular with 4. Unequal
     * halves, such as x = 4 and y = 8, give the elliptical form with both values. A NaN half never
     * compares equal, so it falls through to the elliptical form.
     */
    fun cornerRadiusToString(packed: Long): String {
        // x is stored in the high 32 bits, y in the low 32 bits
        val xBits = (packed shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (packed and 0xffffffffL).toInt()
        if (x == Float.fromBits(yBits)) {
            return "CornerRadius.circular(" + FloatFormatter.format(Float.fromBits(xBits)) + ")"
        }
        return "CornerRadius.elliptical(" + FloatFormatter.format(Float.fromBits(xBits)) + ", " +
            FloatFormatter.format(Float.fromBits(yBits)) + ")"
    }
}
