/*
 * Logs the user out when Android reports that an account was removed, the account is of this app's
 * account type, and its name matches the session's current account. Each broadcast first runs
 * inject, which pulls the SessionManager from the app component once, using double-checked locking
 * on a volatile flag. onReceive then filters by action, account type and account name before it
 * calls logout.
 */
package de.syletec.ladeapp.features.session.impl

import android.accounts.AccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager as AppResolver
import app.auth.AccountRemovedReceiverInjector
import app.auth.SessionManager
import app.di.AppComponent3
import de.syletec.ladeapp.R
import javax.inject.Inject

class AccountRemovedReceiver : BroadcastReceiver() {
  @Inject
  lateinit var session: SessionManager

  @Volatile
  private var injected = false
  private val injectedLock = Any()

  fun inject(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(injectedLock) {
        if (!injected) {
          session = (AppResolver.generatedComponent(context) as AccountRemovedReceiverInjector as AppComponent3)
            .sessionManagerProvider.get()
          injected = true
        }
      }
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    inject(context, intent)
    if (intent.action != AccountManager.ACTION_ACCOUNT_REMOVED) return
    val type = intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)!!
    if (type != context.getString(R.string.account_manager_account_type)) return
    val authAccount = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)!!
    // Read once into a local, so the check and the logout use the same instance.
    val session = this.session
    // A null current account never matches, so nothing happens when no one is logged in.
    if (session.currentAccount?.name == authAccount) session.logout()
  }
}
