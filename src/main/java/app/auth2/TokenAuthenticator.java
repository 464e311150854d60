/*
 * Serves Android AccountManager token requests and coalesces concurrent requests for the same
 * account. getAuthToken first calls beginOrQueue. If a request for that account is already
 * running, the caller's response is queued and null is returned. Otherwise a cached token is
 * returned at once and also handed to every queued response, or a refresh is started from the
 * stored password through AuthTokenApi, with the outcome passed to a TokenRefreshCallback.
 * pendingRequests is read and changed only under the instance lock. The other authenticator
 * operations return null, an empty bundle or the label unchanged.
 */
package app.auth2;



import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.auth2.CardsRoute;

import de.syletec.ladeapp.features.session.impl.LadeappAuthenticatorService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class TokenAuthenticator extends AbstractAccountAuthenticator {
    public final AuthTokenApi tokenApi;
    public final AccountManager accountManager;
    public final HashMap pendingRequests;

    public TokenAuthenticator(LadeappAuthenticatorService service, AuthTokenApi valueHolder) {
        super(service);
        this.pendingRequests = new HashMap();
        this.tokenApi = valueHolder;
        this.accountManager = AccountManager.get(service);
    }

    /**
     * Creates the account's entry on first use; entries are never removed. Returns true when a
     * request is already running and this response has been queued for the shared result. Returns
     * false after marking the account in progress, so whoever gets false must later clear
     * inProgress, or every later caller only queues.
     */
    public final synchronized boolean beginOrQueue(Account account, AccountAuthenticatorResponse response) {
        if (!this.pendingRequests.containsKey(account)) {
            HashMap hashMap = this.pendingRequests;
            PendingAuth pendingAuth = new PendingAuth();
            pendingAuth.inProgress = false;
            hashMap.put(account, pendingAuth);
        }
        PendingAuth pendingAuth2 = (PendingAuth) this.pendingRequests.get(account);
        if (pendingAuth2.inProgress) {
            ArrayList<AccountAuthenticatorResponse> arrayList = pendingAuth2.waiters;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                pendingAuth2.waiters = arrayList;
            }
            arrayList.add(response);
            return true;
        }
        pendingAuth2.inProgress = true;
        return false;
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String str, String str2, String[] strArr, Bundle bundle) {
        Arrays.toString(strArr);
        CardsRoute.describe(bundle);
        Bundle bundleKtx = new Bundle();
        this.tokenApi.getClass();

        return bundleKtx;
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle bundle) {
        CardsRoute.describe(bundle);
        return null;
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String str) {
        return null;
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String str, Bundle bundle) {
        ArrayList waiters;
        int i;
        AccountAuthenticatorResponse accountAuthenticatorResponse;
        CardsRoute.describe(bundle);
        // True means another call owns this account's request; returning null tells AccountManager
        // the answer will arrive later through the queued response.
        if (beginOrQueue(account, response)) {
            return null;
        }
        // Only the cached token is read here; a null or empty value falls through to a refresh.
        String peekAuthToken = this.accountManager.peekAuthToken(account, str);
        if (!TextUtils.isEmpty(peekAuthToken)) {
            Bundle bundleKtx = new Bundle();
            bundleKtx.putString("authAccount", account.name);
            bundleKtx.putString("accountType", account.type);
            bundleKtx.putString("authtoken", peekAuthToken);
            // Drains waiters repeatedly: the list is taken and detached under the lock, and
            // onResult runs outside it, so responses queued during delivery are served on the next
            // pass. inProgress is cleared only in the same locked step that finds no waiters, so
            // no new arrival is left stranded.
            while (true) {
                synchronized (this) {
                    PendingAuth pendingAuth = (PendingAuth) this.pendingRequests.get(account);
                    waiters = pendingAuth.waiters;
                    if (waiters == null) {
                        pendingAuth.inProgress = false;
                        break;
                    }
                    pendingAuth.waiters = null;
                }
                int size = waiters.size();
                i = 0;
                while (i < size) {
                    Object obj = waiters.get(i);
                    i++;
                    accountAuthenticatorResponse = (AccountAuthenticatorResponse) obj;
                    accountAuthenticatorResponse.onResult(bundleKtx);
                }
            }
            return bundleKtx;
        }
        // inProgress is already set by the first call, so this call adds this same response to the
        // waiters list and starts nothing; its returned flag is ignored.
        synchronized (this) {
            beginOrQueue(account, response);
        }
        String password = this.accountManager.getPassword(account);
        AuthTokenApi valueHolder = this.tokenApi;
        TokenRefreshCallback serverRequestCache = new TokenRefreshCallback(this, account, str, valueHolder);
        if (password != null) {
            // Failures map to codes: IOException becomes DEFAULT_ERROR (code 3), an AuthException
            // is passed through, and any other exception becomes code 6 carrying its message.
            try {
                serverRequestCache.onSuccess(valueHolder.fetchTokenAsync(password));
            } catch (IOException unused) {
                serverRequestCache.onFailure(AuthException.DEFAULT_ERROR);
            } catch (AuthException e) {
                serverRequestCache.onFailure(e);
            } catch (Exception e) {
                serverRequestCache.onFailure(new AuthException(6, e.getMessage()));
            }
        } else {
            // With no stored password the API is never called and the failure is reported as code
            // 4.
            serverRequestCache.onFailure(new AuthException(4, "Invalid stored refresh token `" + password + "`"));
        }
        // The result always travels through the callback and the queued responses, never through
        // this return value.
        return null;
    }

    @Override
    public final String getAuthTokenLabel(String str) {
        return str;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] strArr) {
        Arrays.toString(strArr);
        return null;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String str, Bundle bundle) {
        CardsRoute.describe(bundle);
        return null;
    }
}
