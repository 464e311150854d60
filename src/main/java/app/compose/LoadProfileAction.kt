package app.compose

import androidx.compose.ui.text.input.TextFieldValue
import accountdata.ProfileRepository

class LoadProfileAction(private val viewModel: CompanyProfileViewModel) {

    suspend fun run() {
        // Skips the load once done; the flag lives in saved state, so recreation does not reload.
        if (viewModel.isInitialized) {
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
                    viewModel.companyName = TextFieldValue(s)
                }
            }
        }
        // Set even when nothing was found, so a missing user or customer is not retried.
        viewModel.isInitialized = true
    }
}
