package app.navigation.routes

import androidx.navigation.NavController
import kotlin.reflect.KClass

/**
 * Pops the back stack up to and including the destination of [route] (a graph or flow start: the
 * registration graph, the charging graph ...), the shrunk form of `popBackStack<T>(inclusive = true)`.
 * Navigating to a route object is a `navigate(route)` call of its own; this one only takes a class.
 */
fun <T : Any> NavController.f(route: KClass<T>) {
    popBackStack(route, inclusive = true)
}
