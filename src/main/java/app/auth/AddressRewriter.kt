package app.auth

import app.di.AppComponent

/**
 * The per-user components of [session], one per user id, created on first use and kept until
 * [remove]d at logout.
 */
class AddressRewriter(private val session: AccountSession) {
    private val components = HashMap<String, AppComponent>()

    @Synchronized
    operator fun get(userId: String): AppComponent =
        components.getOrPut(userId) { session.client.create(userId) }

    @Synchronized
    fun remove(userId: String): AppComponent? = components.remove(userId)
}
