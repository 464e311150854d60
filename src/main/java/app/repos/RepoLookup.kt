package app.repos

import app.contracts3.ContractRepository
import app.contracts3.ContractRepositoryFactory

/** Looks up the repository of a contract id, building it on first use. */
interface RepoLookup : ContractRepositoryFactory {
    fun findRepo(id: String): Repo?

    /** The repository of [contractId]; throws when none can be built. */
    override fun create(contractId: String): ContractRepository =
        findRepo(contractId) ?: throw IllegalStateException("could not create repo")
}
