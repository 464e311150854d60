package app.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class AccountTokenFetcher {
    public final AccountManager accountManager;
    public final String accountType;
    public List<Account> accounts;

    public AccountTokenFetcher(String str, AccountManager accountManager) {
        this.accountType = str;
        this.accountManager = accountManager;
        // Snapshot taken once here; afterwards only a failed fetch replaces it.
        this.accounts = Arrays.asList(accountManager.getAccountsByType(str));
    }

    /**
     * Returns the bearer token for the account, or the empty string when the account is null or
     * the fetch fails.
     */
    public final String fetchAuthToken(Account account) {
        String str = "";
        if (account != null) {
            AccountManager accountManager = this.accountManager;
            try {
                // Runs without a notification prompt; this call blocks, so it must not run on the
                // main thread.
                // The account manager gives null when it has no token to hand out.
                String token = accountManager.blockingGetAuthToken(account, "bearer", false);
                return token != null ? token : str;
            } catch (IOException unused) {
                return str;
            } catch (AuthenticatorException | OperationCanceledException unused) {
                // An account whose token can't be fetched is dropped and the list refreshed.
                accountManager.removeAccount(account, null, null, null);
                this.accounts = Arrays.asList(accountManager.getAccountsByType(this.accountType));
                return str;
            }
        }
        return str;
    }
}
