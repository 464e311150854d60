package de.syletec.ladeapp.application

import android.app.Application
import app.di.AppComponent3
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import modules.AppDependencies

/**
 * Stands in for the base class that Hilt generates for @HiltAndroidApp: it owns the app-wide
 * component ([AppComponent3]) and injects [App] at the start of onCreate, before App's own code.
 */
@Suppress("ClassName")
abstract class Hilt_App : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager {
        AppComponent3(AppDependencies(this))
    }

    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent3).injectApp(this as App)
        }
        super.onCreate()
    }
}
