package app.navigation.routes

import androidx.navigation.NavController
import kotlin.reflect.KClass

/**
 * Navigates to the route object of [route]: a Kotlin object, or a Java route class that holds its
 * single instance in a static INSTANCE field (NavRouteSerializers, NavRouteRegistrationGraph ...).
 */
fun NavController.f(route: KClass<*>) {
    val instance = route.objectInstance ?: route.java.getField("INSTANCE").get(null)
    navigate(checkNotNull(instance) { "${route.simpleName} has no instance" })
}
