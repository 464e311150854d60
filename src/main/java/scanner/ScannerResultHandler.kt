package scanner

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import app.results.NavigatorContract
import scan.LoadResult
import scan.ScanRequest
import scan.ScannerRoute

class ScannerResultHandler(
    val navController: NavController,
) : NavigatorContract<ScanRequest, LoadResult> {

    override fun startScan(input: ScanRequest) {
        navController.navigate(
            ScannerRoute(input.backHandler, input.showPaymentDrawer, input.title, input.options)
        )
    }

    override fun unpackResult(bundle: Bundle): LoadResult? {
        // API 33 added the typed getParcelable overload; older releases only have the untyped one,
        // which is deprecated from 33 on.
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("scanner.result", LoadResult::class.java)
        } else {
            bundle.getParcelable("scanner.result")
        }
    }

    override fun deliver(result: LoadResult) {
        // The picker (with a form opened from it) is closed first, so the current entry is then
        // the screen that opened it and stored its listener key.
        navController.popBackStack(ScannerRoute::class, true)
        val savedStateHandle = navController.currentBackStackEntry!!.savedStateHandle
        // Throws if no entry is below or the key was never stored.
        val listenerKey = savedStateHandle.get<String>("result_listener:")!!
        val bundle = Bundle().apply { putParcelable("scanner.result", result) }
        // Hands the result to the listener registered under the stored key.
        savedStateHandle[listenerKey] = bundle
    }
}
