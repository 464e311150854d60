package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Semantics helpers of the compiled list rows. */
object SemanticsModifiers {

    /** [modifier] as one accessibility node with its children merged in when [mergeDescendants]. */
    @JvmStatic
    fun withSemantics(modifier: Modifier, mergeDescendants: Boolean): Modifier =
        if (mergeDescendants) modifier.semantics(mergeDescendants = true) {} else modifier
}
