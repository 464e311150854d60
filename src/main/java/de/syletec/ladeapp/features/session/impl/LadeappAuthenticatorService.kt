/*
 * Android service that hands the system account framework the binder of a TokenAuthenticator.
 * onCreate resolves the component once and builds the AuthenticatorCallback from its authenticator
 * dependency and the fixed argument 26. On first use, onBind builds the authenticator from that
 * callback and caches it, so onCreate must run before onBind. The component manager is created
 * lazily under a lock and then reused.
 */
package de.syletec.ladeapp.features.session.impl

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.auth2.AuthTokenApi as AuthenticatorCallback
import dagger.hilt.internal.GeneratedComponent
import app.auth2.TokenAuthenticator
import app.di.ComponentWrapper
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class LadeappAuthenticatorService : Service(), GeneratedComponentManager<Any> {
  private var authenticator: TokenAuthenticator? = null
  @Volatile
  private var componentManager: ServiceComponentManager? = null
  private lateinit var callback: AuthenticatorCallback
  private val componentManagerLock = Any()
  private var injected = false
  override fun onCreate() {
    if (!injected) {
      injected = true
      (generatedComponent() as GeneratedComponent as ComponentWrapper).component.apply {
        callback = AuthenticatorCallback(authenticatorDependency(), 26)
      }
    }
    logCreation()
  }

  private fun logCreation() {
    Log.v("AuthenticatorService", "AuthenticatorService created")
  }

  // The AbstractAccountAuthenticator instance is created on the first onBind() call.
  override fun onBind(intent: Intent): IBinder {
    Log.v("AuthenticatorService", "onBind $intent")
    val authenticator = this.authenticator
      ?: TokenAuthenticator(this, callback).also { this.authenticator = it }
    return authenticator.iBinder
  }

  /**
   * The volatile field allows a read without the lock once it is set, and the lock ensures that
   * only one ServiceComponentManager is ever created.
   */
  override fun generatedComponent(): Any =
    (componentManager ?: synchronized(componentManagerLock) {
      componentManager
        ?: ServiceComponentManager(this)
          .also { componentManager = it }
    }).generatedComponent()
}
