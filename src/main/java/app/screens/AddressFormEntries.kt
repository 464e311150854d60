package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.customerform.CustomerFormViewModel
import app.ui.components.bridge
import app.ui3.AddressScreen
import createcontract.addcontract.nav.AddContractViewModel

/*
 * The address form of the add-contract flow (app.ui3.AddressScreen) for the compiled restart
 * lambda app.binding.ContentRenderer, with the view models it captured. Its two kinds call the
 * form under two names.
 */

object SimpleComposableWrapper {
    @JvmStatic
    fun showAddressForm(
        navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        addContractViewModel: AddContractViewModel, formViewModel: CustomerFormViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { AddressScreen(navController, backStackEntry, graphEntry, addContractViewModel, formViewModel) }
}

object MultiStateWrapper {
    @JvmStatic
    fun showAddressForm(
        navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        addContractViewModel: AddContractViewModel, formViewModel: CustomerFormViewModel, composer: Composer, changed: Int,
    ) = SimpleComposableWrapper.showAddressForm(navController, backStackEntry, graphEntry, addContractViewModel, formViewModel, composer, changed)
}
