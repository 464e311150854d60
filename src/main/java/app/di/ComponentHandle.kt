package app.di

/**
 * Gives the per-user component cache ([app.auth.ComponentCache.UserComponentCache]) the app
 * [component] its user components are built below; [id] is the binding id the handle was made
 * for.
 */
class ComponentHandle(
    val component: AppComponent3,
    val id: Int,
)
