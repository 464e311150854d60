package firebasetoken

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * The device's Firebase Cloud Messaging registration token.
 */
class FirebaseTokenService {
    suspend fun token(): String = FirebaseMessaging.getInstance().token.await()
}
