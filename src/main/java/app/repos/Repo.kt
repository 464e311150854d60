package app.repos

import app.contracts3.ContractRepository

/** A contract repository as [RepoLookup] hands it out. */
interface Repo : ContractRepository
