package app.contracts3

import app.api.enums.TerminationType
import app.charging4.ContractDetails
import app.factory.ObjectFactory
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState

/** Repository of one contract's details and tariffs. */
interface ContractRepository : ObjectFactory {
    /** The contract's details; Loading until the first answer. */
    fun getDetails(): StateFlow<ScreenState<ContractDetails>>

    /** Cancels the contract of details [version] the way [type] says. */
    suspend fun cancelContract(version: Int, type: TerminationType)

    /** Revokes the contract. */
    suspend fun revokeContract()

    /** Sets the contract's billing and shipping address (by address id) on details [version]. */
    suspend fun updateContract(billingAddressId: String, shippingAddressId: String, version: Int)

    /** Loads details and tariffs anew. */
    suspend fun reloadData()
}
