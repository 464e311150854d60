package app.binding

import android.accounts.Account
import app.auth.AccountTokenFetcher
import app.auth.SessionManager
import user.Session

/**
 * The app's account store (one AccountTokenFetcher for the app), reached through the signed-in
 * user's component; throws while a guest is active.
 */
val Session.accountStore: AccountTokenFetcher
    get() = getUserScope().component.accountTokenFetcher.get() as AccountTokenFetcher

/** The signed-in account that [SessionManager] tracks; throws while none is signed in. */
val Session.currentAccount: Account
    get() = checkNotNull((this as SessionManager).currentAccount) { "No account signed in." }
