package app.charging.process

/**
 * The nested types [ZallaRoSource] names as `ZallaRo.State` and `ZallaRo.ErrorHandlingStrategy`
 * (it imports this object as ZallaRo).
 */
object ZallaRoSourceTypes {

    /** The state of a charge process as a source reports it, one per kind of [ZallaRoResult]. */
    enum class State {
        IDLE,
        READY_TO_CONNECT,
        STARTED,
        FINISHED,
        FAILED,
        UNKNOWN;

        companion object {
            /** The state of [result]; no result yet counts as idle. */
            internal fun of(result: ZallaRoResult?): State = when (result) {
                null, is ZallaRoIdleState -> IDLE
                is ZallaRoReadyToConnect -> READY_TO_CONNECT
                is ZallaRoStarted -> STARTED
                is ZallaRoFinished -> FINISHED
                is ZallaRoFailure -> FAILED
                is ZallaRoUnknownState -> UNKNOWN
            }
        }
    }

    /** What the app does with a failed [ZallaRoSource.connect]: offer to try again, or end the process. */
    enum class ErrorHandlingStrategy {
        RETRY,
        ABORT,
    }
}
