package app.account.ui

import android.accounts.Account
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AccountTokenFetcher
import app.charging4.Salutation
import app.profile.ProfileViewModel
import app.ui.ErrorState
import user.Session

// Reads of RevokeAccessCoroutine, which saves the edited name and salutation of ProfileViewModel.

internal fun ProfileViewModel.getFirstName(): TextFieldValue = firstName

internal fun ProfileViewModel.getLastName(): TextFieldValue = lastName

internal fun ProfileViewModel.getSalutation(): Salutation? = salutation

/** Shows [error] in the screen's error dialog. */
internal fun ErrorState.onError(error: Throwable) = showError(error)

/** The account store of the signed-in user (its AccountManager holds the bearer token). */
internal val Session.accountTokenFetcher: AccountTokenFetcher
    get() = userComponent().component.accountTokenFetcher.get() as AccountTokenFetcher

/** The signed-in user's account; throws while a guest is active, like [Session.getUserScope]. */
internal val Session.currentAccount: Account
    get() = userComponent().account.get() as Account
