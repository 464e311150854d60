package app.compose

import app.ui.components.validateNotBlank

// Supplies one of the view model's values, chosen by index
class ProfileValueSupplier(private val owner: CompanyProfileViewModel, private val index: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        // Index 2 backs uiState and 3 backs hasChanges; any other unlisted index returns the
        // change check.
        return when (index) {
            0 -> owner.companyName
            1 -> owner.uiState.value
            2 -> validateNotBlank(owner.companyName)
            else -> owner.sourceState.value != owner.companyName.text
        }
    }
}
