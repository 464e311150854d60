package createcontract.addcontract.nav

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.charging4.Profile
import app.charging4.Provider
import app.createcontract.registration.NavRouteContractSelection
import app.createcontract.registration.ProviderData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import work.result.Success

/**
 * Takes the provider [providerId], as found in [providers], into the add-contract flow: whether
 * the user is new to it (no customer of the [profile] state belongs to it), its data under the key
 * the later steps read, and on to its contract offers. An id not (or no longer) in the list does
 * nothing.
 */
fun AddContractViewModel.setProvider(
    providerId: String,
    navController: NavController,
    profile: Any?,
    providers: LazyPagingItems<*>,
) {
    val provider = providers.itemSnapshotList.items.firstOrNull { (it as? Provider)?.id?.value == providerId } as Provider?
        ?: return
    isNewCustomer = providerId !in customerProviderIds(profile)
    // A customer of the provider keeps its customer type: the personal data and billing steps read it.
    ((profile as? Success<*>)?.value as? Profile)?.customers?.firstOrNull { it.provider.id.value == providerId }?.let { savedStateHandle["customer_type"] = it.type }
    savedStateHandle["add_contract_provider_data"] =
        ProviderData(provider.id.value, provider.bdewId.value, provider.legalDocuments, provider.electricityResellEnabled)
    navController.navigate(NavRouteContractSelection(provider.id.value, provider.name, provider.logo.imageUri))
}

/** The ids of the providers the user of the [profile] state is a customer of; none while it loads. */
fun customerProviderIds(profile: Any?): ImmutableList<String> =
    ((profile as? Success<*>)?.value as? Profile)?.customers.orEmpty().map { it.provider.id.value }.toImmutableList()
