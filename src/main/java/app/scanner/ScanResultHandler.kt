package app.scanner

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.createcontract.registration.NavRouteEditAddress
import app.results.NavigatorContract
import de.syletec.ladeapp.model.AddressType

/**
 * The address form of the add-contract flow opened for a result: [startScan] opens the form of
 * one address type, the form hands the entered address back with [deliver].
 */
class ScanResultHandler(private val navController: NavController) : NavigatorContract<AddressType, Parcelable> {

    override fun startScan(input: AddressType) {
        navController.navigate(NavRouteEditAddress(input))
    }

    override fun unpackResult(bundle: Bundle): Parcelable? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("address.result", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("address.result")
        }

    override fun deliver(result: Parcelable) {
        // The form leaves the stack first, so the current entry is the screen that waits.
        navController.popBackStack(NavRouteEditAddress::class, true)
        val savedStateHandle = navController.currentBackStackEntry!!.savedStateHandle
        val listenerKey = savedStateHandle.get<String>("result_listener:")!!
        savedStateHandle[listenerKey] = Bundle().apply { putParcelable("address.result", result) }
    }
}
