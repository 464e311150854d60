package pricing

import app.log.Logger2
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

internal class RetryErrorLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable, attempt: Long): Boolean {
        val forest = Logger2.forest
        Objects.toString(cause)
        forest.log(arrayOf<Any>())
        // Every error is retried, but only after the trigger fires.
        flow.trigger.awaitTrigger()
        return true
    }
}
