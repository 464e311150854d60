package work.result

import org.junit.Assert.assertEquals
import org.junit.Test

/** Screens that show two loaded things at once (details with tariffs, profile with cards) combine their states. */
class StateCombinerTest {
    private val failure = IoFailure(IllegalStateException("offline"))

    @Test
    fun pairIsSuccessOnlyWhenBothSidesAre() {
        assertEquals(Success(1 to "a"), combineStates(Success(1), Success("a")))
        assertEquals(Loading(null), combineStates(Success(1), Loading<String>(null)))
    }

    @Test
    fun errorOfTheFirstStateWinsAndKeepsBothValues() {
        val combined = combineStates(ErrorWithValue(1, failure), Loading("a"))

        assertEquals(ErrorWithValue(1 to "a", failure), combined)
    }
}
