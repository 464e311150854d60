/*
 * Hands AccountRemovedReceiver the system's account-removed intent, with the account name and type
 * as extras, and checks the session afterwards. If both name and type match the signed-in account,
 * the state becomes GuestUser and no account of that type is left. If either one differs, the
 * session stays logged in.
 */
package de.syletec.ladeapp.features.session.impl

import android.accounts.AccountManager
import android.content.Intent
import app.di.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.GuestUser

/** Removing the app's account in the system settings logs the session out. */
@RunWith(RobolectricTestRunner::class)
class AccountRemovedReceiverTest {
    @get:Rule
    val app = TestApp()

    /**
     * onReceive is called directly instead of sending a broadcast, so the receiver runs right away
     * on the test thread.
     */
    private fun removed(name: String, type: String) = AccountRemovedReceiver().onReceive(
        app.context,
        Intent(AccountManager.ACTION_ACCOUNT_REMOVED)
            .putExtra(AccountManager.KEY_ACCOUNT_NAME, name)
            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, type),
    )

    @Test
    fun removingTheSignedInAccountLogsOut() {
        app.signIn()
        val account = app.session.currentAccount!!

        removed(account.name, account.type)

        assertEquals(GuestUser, app.session.readOnlyState.value)
        assertTrue(app.accountManager.getAccountsByType(account.type).isEmpty())
    }

    @Test
    fun removingAnotherAccountKeepsTheSession() {
        app.signIn()
        val account = app.session.currentAccount!!

        // One call differs only in the name and the other only in the type; neither may end the
        // session.
        removed("other@example.com", account.type)
        removed(account.name, "com.example.other")

        assertTrue(app.session.loggedIn)
        assertFalse(app.accountManager.getAccountsByType(account.type).isEmpty())
    }
}
