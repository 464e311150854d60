/*
 * Decides from charge events and the installation date when an app review is due. Construction
 * stamps the installation time once and loads the stored pending flag. handleEvent then updates
 * the start count and prompt state, or the stored pending flag, each through shouldPrompt.
 */
package app.review

import app.events.ChargeEvent
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class ReviewPromptPolicy(
    val storage: ReviewStorage,
    internal val appReviewTrigger: ReviewTrigger,
    val appCoroutineScope: CoroutineScope,
) {

    private val _promptState = MutableStateFlow(false)
    val promptStateFlow: MutableStateFlow<Boolean>
        get() = _promptState

    init {
        // Zero is taken as unset, so the first construction stamps the current time and later ones
        // keep it.
        if (storage.installationDate == 0L) {
            storage.installationDate = Instant.now().toEpochMilli()
        }
        _promptState.value = storage.hasPendingAppReview
    }

    fun handleEvent(event: ChargeEvent) {
        Timber.d("App review event: %s", event)

        when (event) {
            ChargeEvent.ZallaRoStarted -> {
                storage.startedZallaRoCount++
                _promptState.value = shouldPrompt()
            }

            ChargeEvent.ZallaRoCompleted -> {
                storage.hasPendingAppReview = shouldPrompt()
            }
        }
    }

    // A review is due after three charge processes or five days since installation.
    fun shouldPrompt(): Boolean {
        // toDays truncates, so 4 days 23 hours counts as 4; with fewer than three starts that
        // yields false.
        val days = Duration.between(
            Instant.ofEpochMilli(storage.installationDate),
            Instant.now()
        ).toDays()
        return storage.startedZallaRoCount >= 3 || days >= 5
    }
}
