// Stand-in for the device's credential service (android.credentials.CredentialManager, which
// androidx.credentials calls on Android 14 and later): Robolectric gives it a service that never
// answers. This one answers as a device on which no password manager takes part: saving a
// credential finds no provider to offer (androidx: CreateCredentialNoCreateOptionException), asking
// for one finds none (androidx: NoCredentialException). Named in robolectric.properties.
package stubs.credentials

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.CreateCredentialResponse
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Build
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(CredentialManager::class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class NoProviderCredentialManager {

    @Implementation
    protected fun createCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<CreateCredentialResponse, CreateCredentialException>,
    ) {
        val error = CreateCredentialException(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "No create options available.")
        executor.execute { callback.onError(error) }
    }

    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val error = GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available.")
        executor.execute { callback.onError(error) }
    }
}
