package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.components.asComposableOf
import app.ui.components.bridge

/** The state of the app's bottom sheet scaffold: the material3 [sheetState] and the [peekHeight] to show. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetScaffoldState(val sheetState: SheetState, val peekHeight: State<Dp>)

/**
 * The two slots of the sheet scaffold (SheetLambda kind 1), both kept clear of the outer
 * [padding]: the sheet's column content above the bottom inset, or the body inside the padding,
 * given the scaffold's own inner padding.
 */
class ScaffoldContentLambda private constructor(
    private val content: ComposableLambda,
    private val padding: PaddingValues,
    private val sheet: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /** The sheet slot. */
    constructor(content: ComposableLambda, padding: PaddingValues) : this(content, padding, true)

    /** The body slot. */
    constructor(padding: PaddingValues, content: ComposableLambda) : this(content, padding, false)

    override fun invoke(arg: Any?, composer: Any?, changed: Any?) = bridge(composer as Composer) {
        if (sheet) {
            val body = content.asComposableOf<@Composable ColumnScope.() -> Unit>()
            Column(Modifier.padding(bottom = padding.calculateBottomPadding())) { body() }
        } else {
            val body = content.asComposableOf<@Composable (PaddingValues) -> Unit>()
            Box(Modifier.padding(padding)) { body(arg as PaddingValues) }
        }
    }
}

/** Slots the sheet scaffold shares between calls. */
@OptIn(ExperimentalMaterial3Api::class)
object SheetSingletons {
    /** material3's drag handle on top of the sheet. */
    @JvmField
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}
