package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Velocity
import nestedscroll.unpackY

/** Compiled-form setter of a float state. */
fun MutableFloatState.setFloatValue(value: Float) {
    floatValue = value
}

/** The y component of a velocity packed into a Long. */
fun Velocity.Companion.getY(packed: Long): Float = unpackY(packed)
