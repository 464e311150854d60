package app.ui.components

import android.content.Context
import androidx.navigation.NavHostController

/** A new NavHostController for this context with the compose navigators registered. */
internal fun Context.createNavController(): NavHostController = app.ui2.createNavController(this)
