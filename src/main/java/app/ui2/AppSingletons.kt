@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * Top-level functions for lazily creating shared instances.
 */

/**
 * Get or create the first shared instance (thread-safe singleton)
 */
public fun firstSharedInstance(): F.a_2 {
    // Returns without locking once the field is set. The field is checked again under the lock, so
    // concurrent first callers create only one instance.
    val current = F.a_2.Y
    if (current != null) return current
    synchronized(F.a_2::class.java) {
        if (F.a_2.Y == null) {
            F.a_2.Y = F.a_2(0)
        }
    }
    return F.a_2.Y
}

/**
 * Get or create the second shared instance (thread-safe singleton)
 */
public fun secondSharedInstance(): F.f_2 {
    // Same check, lock and re-check as firstSharedInstance, on F.f_2's own field and class lock.
    val current = F.f_2.Z
    if (current != null) return current
    synchronized(F.f_2::class.java) {
        if (F.f_2.Z == null) {
            F.f_2.Z = F.f_2()
        }
    }
    return F.f_2.Z
}

/**
 * Get or create the third shared instance (thread-safe singleton)
 */
public fun thirdSharedInstance(): F.g_2 {
    val current = F.g_2.Z
    if (current != null) return current
    synchronized(F.g_2::class.java) {
        if (F.g_2.Z == null) {
            F.g_2.Z = F.g_2(0)
        }
    }
    return F.g_2.Z
}

/**
 * Get or create the executor bound to a main-looper Handler (thread-safe singleton)
 */
public fun mainHandlerExecutor(): F.d_2 {
    // The instance is stored on F.h_2, not F.d_2, and the lock is taken on F.h_2's class. The
    // Handler is always built on the main looper, whichever thread calls this.
    val current = F.h_2.a
    if (current != null) return current
    synchronized(F.h_2::class.java) {
        if (F.h_2.a == null) {
            F.h_2.a = F.d_2(Handler(Looper.getMainLooper()))
        }
    }
    return F.h_2.a
}

// Registers the graph, composable and dialog navigators on a new controller
fun createNavController(
    context: Context,
): NavHostController {
    // A graph that uses composable or dialog destinations needs all three navigators registered
    // before it is set on this controller.
    val navController = NavHostController(context)
    val navigatorProvider = navController.navigatorProvider
    navigatorProvider.addNavigator(
        ComposeNavGraphNavigator(navigatorProvider)
    )
    navController.navigatorProvider.addNavigator(
        ComposeNavigator()
    )
    navController.navigatorProvider.addNavigator(
        DialogNavigator()
    )
    return navController
}
