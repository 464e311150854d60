package activity

import androidx.navigation.NavController
import injection.Supplier

/**
 * The component rememberNavigatorContract builds for one NavController: the navigator contracts
 * (ServiceProvider variant 0) are created around its [navController].
 */
class AppComponent {
    var navController: NavController? = null
    var providerA: Supplier? = null
    var providerB: Supplier? = null
    var providerC: Supplier? = null
}
