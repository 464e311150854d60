package app.di

/**
 * Creates the per-user component ([AppComponent]) of one user id below the app [component];
 * [id] is the binding id the handle was made for.
 */
class ComponentHandle(
    val component: AppComponent3,
    val id: Int,
) {
    fun create(userId: String): AppComponent = AppComponent(component, userId)
}
