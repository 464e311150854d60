package app.repos

/** Looks up the repository of a contract id, building it on first use. */
interface RepoLookup {
    fun findRepo(id: String): Repo?
}
