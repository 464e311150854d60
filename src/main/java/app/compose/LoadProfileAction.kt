package app.compose

import androidx.compose.ui.text.input.TextFieldValue
import accountdata.ProfileRepository

class LoadProfileAction(private val viewModel: CompanyProfileViewModel) {

    suspend fun run() {
        // Skips the load once done while the loaded name is still held; the flag lives in saved
        // state but the loaded values do not, so after recreation the load runs again.
        if (viewModel.isInitialized && viewModel.sourceState.value != null) {
            return
        }
        val it = (viewModel.userRepo as ProfileRepository).loadCurrentUserEntity()
        if (it != null) {
            // Only the customer named by the nav arguments is used; if none matches, the fields
            // stay unset.
            val customer = it.customers.firstOrNull { it.id == viewModel.navArgs.customerId }
            if (customer != null) {
                viewModel.selectedId.intValue = customer.version
                viewModel.nameState.value = customer.provider.name
                val company = customer.company
                if (company != null) {
                    val s = company.name
                    viewModel.sourceState.value = s
                    // After recreation the restored text stays as the user left it.
                    if (!viewModel.isInitialized) viewModel.companyName = TextFieldValue(s)
                }
            }
        }
        // Set even when nothing was found; the load still runs again while no loaded name is held.
        viewModel.isInitialized = true
    }
}
