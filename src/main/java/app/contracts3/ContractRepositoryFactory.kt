package app.contracts3

import app.factory.Factory
import app.factory.ObjectFactory

/** Builds the [ContractRepository] of a contract id. */
interface ContractRepositoryFactory : Factory {
    fun create(contractId: String): ContractRepository

    /** The key must be the contract id. */
    override fun createFrom(key: Any?): ObjectFactory = create(key as String)
}
