// Stand-in for the system's account service behind AccountManager.blockingGetAuthToken: Robolectric's
// AccountManager hands out cached tokens only. As the system does, this one asks, when no token is
// cached, the account authenticator that a manifest declares for the account's type (the service
// with action android.accounts.AccountAuthenticator and its meta-data's accountType), bound through
// Robolectric, and stores and hands back the token it answers. Named in robolectric.properties.
package stubs.accounts

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.accounts.OperationCanceledException
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Xml
import java.io.IOException
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import org.xmlpull.v1.XmlPullParser

@Implements(AccountManager::class)
class AuthenticatingAccountManager : ShadowAccountManager() {
    /** The authenticators bound so far, by account type; the system keeps its bindings too. */
    private val bound = HashMap<String, IAccountAuthenticator>()

    @Implementation
    override fun blockingGetAuthToken(account: Account, authTokenType: String, notifyAuthFailure: Boolean): String? {
        super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure)?.let { return it }
        val answer = LinkedBlockingQueue<Any>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { answer.put(value) }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) { answer.put(errorOf(errorCode, errorMessage)) }
        }
        val options = Bundle().apply {
            putInt(AccountManager.KEY_CALLER_UID, Process.myUid())
            putInt(AccountManager.KEY_CALLER_PID, Process.myPid())
        }
        authenticatorFor(account.type).getAuthToken(response, account, authTokenType, options)
        val result = answer.take()
        if (result is Exception) throw result
        // A result without a token (an intent that asks the user) gives null, as on a device.
        val token = (result as Bundle).getString(AccountManager.KEY_AUTHTOKEN) ?: return null
        setAuthToken(account, authTokenType, token)
        return token
    }

    /** The exception AccountManager's future throws for an authenticator's error code. */
    private fun errorOf(code: Int, message: String?): Exception = when (code) {
        AccountManager.ERROR_CODE_CANCELED -> OperationCanceledException(message)
        AccountManager.ERROR_CODE_NETWORK_ERROR -> IOException(message)
        AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION -> UnsupportedOperationException(message)
        AccountManager.ERROR_CODE_BAD_ARGUMENTS -> IllegalArgumentException(message)
        else -> AuthenticatorException(message)
    }

    private fun authenticatorFor(accountType: String): IAccountAuthenticator = synchronized(bound) {
        bound.getOrPut(accountType) {
            val context = RuntimeEnvironment.getApplication()
            val services = context.packageManager
                .queryIntentServices(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT), PackageManager.GET_META_DATA)
            val info = services.map { it.serviceInfo }.firstOrNull { accountTypeOf(it, context.packageManager) == accountType }
                ?: throw AuthenticatorException("bind failure")
            val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setClassName(info.packageName, info.name)
            val binder = onMainThread {
                Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), intent).create().get().onBind(intent)
            }
            // The system, which calls the authenticator, holds this permission; under Robolectric
            // the binder's caller is the app's own process.
            shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
            IAccountAuthenticator.Stub.asInterface(binder)
        }
    }

    /** The accountType of the service's android.accounts.AccountAuthenticator meta-data. */
    private fun accountTypeOf(info: ServiceInfo, packageManager: PackageManager): String? {
        val parser = info.loadXmlMetaData(packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME) ?: return null
        var type: Int
        do type = parser.next() while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
        val attributes = packageManager.getResourcesForApplication(info.applicationInfo)
            .obtainAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.accountType))
        return attributes.getString(0).also { attributes.recycle(); parser.close() }
    }

    /**
     * Services are created and bound on the main thread, as on a device; the caller waits, so a test
     * that blocks the main thread on a call that needs the authenticator first waits for ever.
     */
    private fun <T> onMainThread(block: () -> T): T =
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else FutureTask(block).also { Handler(Looper.getMainLooper()).post(it) }.get()
}
