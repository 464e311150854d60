package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Support for the compiled-form entries of this package (ComposeComponents, MaterialComponentsKt):
 * an entry takes its arguments in the order compiled callers pass them, plus composer, changed
 * and the default mask, resolves the defaulted arguments and runs the plain composable through the
 * bridge of the project guide.
 */

/**
 * Runs [block] in [composer] as the compiler runs a composable lambda. The lambda is new on every
 * call and captures all arguments, so it is always run (changed 0) and the plain composable inside
 * compares its own parameters.
 */
internal fun bridge(composer: Composer, block: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Whether bit [index] of a default mask is set, i.e. the caller left that parameter out. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A colour passed as its packed value; [Color.Unspecified] when the caller left it out. */
internal fun packedColor(value: Long, default: Boolean): Color =
    if (default) Color.Unspecified else Color(value.toULong())

/** A Dp passed as its float value, or [fallback] when the caller left it out. */
internal fun dpOr(value: Float, default: Boolean, fallback: Dp): Dp =
    if (default) fallback else Dp(value)

/** A compiled composable lambda as a plain one, run with the current composer. */
internal fun ((Composer, Int) -> Any?).asComposable(): @Composable () -> Unit = {
    this(currentComposer, 0)
}

/** [TextOverflow] from its compiled value: 1 clip, 2 ellipsis, 3 visible, 4 start, 5 middle ellipsis. */
internal fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** A [TextUnit] from its packed value: unit type in the high bits (1 sp, 2 em), the float below. */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** [KeyboardType] from its compiled value (1 text ... 9 decimal). */
internal fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}

/** [KeyboardCapitalization] from its compiled value (0 none, 1 characters, 2 words, 3 sentences). */
internal fun capitalizationOf(value: Int): KeyboardCapitalization = when (value) {
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    3 -> KeyboardCapitalization.Sentences
    else -> KeyboardCapitalization.None
}

/** [ImeAction] from its compiled value (0 none, 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done). */
internal fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    7 -> ImeAction.Done
    else -> ImeAction.Next
}

/** updateScope with a compiled restart lambda written in Java (a raw Function2). */
internal fun androidx.compose.runtime.ScopeUpdateScope.updateScope(block: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    updateScope(block as (Composer, Int) -> Unit)
}

/**
 * A compiled composable lambda as the composable function type [T]. A plain `as` to a function type
 * checks the arity that the object reports, and a ComposableLambda reports 2 whatever it takes.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asComposableOf(): T = this as T

/**
 * composableLambda for compiled callers whose block may already be a composable lambda (a plain
 * function that returns `@Composable` content): that one is used as it is, since a ComposableLambda
 * inside another fails the arity check of the outer one's invoke.
 */
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): androidx.compose.runtime.internal.ComposableLambda =
    block as? androidx.compose.runtime.internal.ComposableLambda
        ?: androidx.compose.runtime.internal.composableLambda(composer, key, tracked, block)

/** rememberComposableLambda that, like [composableLambda] here, takes a composable lambda block as it is. */
@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): androidx.compose.runtime.internal.ComposableLambda =
    block as? androidx.compose.runtime.internal.ComposableLambda
        ?: androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block)
