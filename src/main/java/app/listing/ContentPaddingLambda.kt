/*
 * Renders a scaffold body as a lazy column that fills the screen and respects the content padding
 * handed in by the caller. One of two constructors fixes a variant, and `invoke` casts the stored
 * untyped properties back according to that variant. Each call first works out whether the padding
 * changed and skips the whole body when nothing requires recomposition. Otherwise it rebuilds the
 * remembered `ListContentLambda` only when one of its inputs changed, then passes it with the
 * padding and `listState` to `AppLazyColumn.column`.
 */
package app.listing

import androidx.compose.runtime.Composer as q_2
import app.ui.components.FieldState as UiCallback
import app.navigation.NavigationCallbacks as FormState
import androidx.compose.foundation.layout.PaddingValues
import layouts.AppLazyColumn
import androidx.compose.foundation.lazy.LazyListState
import app.charging4.ZallaRoType as EntryType
import app.charging4.PaymentMethod as SelectionType
import app.listing.StationDetailScreenCallbacks as ActionCallbacksHolder
import work.result.AnyScreenState
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Scaffold body that lays out a lazy column inside the received content padding.
 * Variant 0 builds the entry list from results and callbacks, variant 1 from callbacks only.
 */
class ContentPaddingLambda private constructor(
    val variant: Int,
    val listState: LazyListState,
    val firstCallback: UiCallback,
    val secondCallback: UiCallback,
    val subject: Any?,
    val otherSubject: Any?,
    val holder: Any?,
    val text: Any?,
    val secondText: Any?,
    val type: Any?,
    val form: Any?,
    val selection: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 1. All eight extra values are `UiCallback` instances, stored in the same
     * slots that variant 0 uses for typed data, so `invoke` must cast them per variant.
     */
    constructor(
        listState: LazyListState,
        firstCallback: UiCallback,
        secondCallback: UiCallback,
        subject: UiCallback,
        otherSubject: UiCallback,
        holder: UiCallback,
        text: UiCallback,
        secondText: UiCallback,
        type: UiCallback,
        form: UiCallback,
        selection: UiCallback,
    ) : this(1, listState, firstCallback, secondCallback, subject, otherSubject, holder, text, secondText, type, form, selection)

    /**
     * Builds variant 0. The parameter order differs from the stored order: for example
     * `otherSubject`, passed ninth, lands in the sixth property, and
     * `firstCallback`/`secondCallback` passed last land third and fourth.
     */
    constructor(
        listState: LazyListState,
        subject: AnyScreenState,
        holder: ActionCallbacksHolder,
        text: String,
        type: EntryType,
        form: FormState,
        secondText: String,
        selection: SelectionType?,
        otherSubject: AnyScreenState,
        firstCallback: UiCallback,
        secondCallback: UiCallback,
    ) : this(0, listState, firstCallback, secondCallback, subject, otherSubject, holder, text, secondText, type, form, selection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        // Both branches follow the same layout steps; they differ only in how the stored values
        // are cast, compared for change and ordered when handed to `ListContentLambda`.
        when (variant) {
            0 -> {
                // These casts match what the variant 0 constructor accepted; a mismatched variant
                // would throw `ClassCastException` here.
                val subject = this.subject as AnyScreenState
                val holder = this.holder as ActionCallbacksHolder
                val text = this.text as String
                val type = this.type as EntryType
                val form = this.form as FormState
                val secondText = this.secondText as String
                val selection = this.selection as SelectionType?
                val otherSubject = this.otherSubject as AnyScreenState
                val contentPadding = input as PaddingValues
                val composer = composerInput as q_2
                val changed = changedInput as Int
                // If the caller left the padding bits (mask 6) unset, the padding is compared
                // here: 4 marks it changed, 2 unchanged. For example, changed 0 with equal padding
                // gives dirty 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
                // Runs the body unless bits 0x13 equal exactly 18, i.e. bit 1 and bit 16 set and
                // bit 0 clear; dirty 18 skips, dirty 20 (padding changed plus bit 16) runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Consuming the padding's insets before `imePadding` keeps the IME padding
                    // from adding insets that `contentPadding` already covers.
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // Enums are compared by ordinal, and a null selection maps to -1, so null and
                    // the first constant (ordinal 0) count as different.
                    val invalid = composer.changedInstance(subject) or composer.changed(holder) or composer.changed(text) or
                        composer.changed(type.ordinal) or composer.changedInstance(form) or composer.changed(secondText) or
                        composer.changed(selection?.ordinal ?: -1) or composer.changedInstance(otherSubject) or
                        composer.changedInstance(firstCallback) or composer.changedInstance(secondCallback)
                    // The remembered content is reused across recompositions; it is rebuilt only
                    // when some input changed or nothing was stored yet (`Composer.Empty`).
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ListContentLambda(
                            subject, holder, text, type, form, secondText, selection, otherSubject,
                            firstCallback, secondCallback
                        )
                        composer.updateRememberedValue(content)
                    }
                    // `(dirty shl 6) and 0x380` moves the padding change bits into the 0x380 range
                    // of the column's changed argument; dirty 4 becomes 256.
                    AppLazyColumn.column(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (dirty shl 6) and 0x380, 504
                    )
                } else {
                    // Nothing the body reads changed, so the previous output is kept as is.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // In variant 1 every stored value is a callback, so all are cast to `UiCallback`.
                val subject = this.subject as UiCallback
                val otherSubject = this.otherSubject as UiCallback
                val holder = this.holder as UiCallback
                val text = this.text as UiCallback
                val secondText = this.secondText as UiCallback
                val type = this.type as UiCallback
                val form = this.form as UiCallback
                val selection = this.selection as UiCallback
                val contentPadding = input as PaddingValues
                val composer = composerInput as q_2
                val changed = changedInput as Int
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // All ten values are compared by instance, so passing a new callback object,
                    // even one with equal behaviour, rebuilds the content.
                    val invalid = composer.changedInstance(firstCallback) or composer.changedInstance(secondCallback) or
                        composer.changedInstance(subject) or composer.changedInstance(otherSubject) or composer.changedInstance(holder) or
                        composer.changedInstance(text) or composer.changedInstance(secondText) or composer.changedInstance(type) or
                        composer.changedInstance(form) or composer.changedInstance(selection)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        // The callbacks come first here but last in variant 0; each order must
                        // match the `ListContentLambda` constructor the arguments resolve to.
                        content = ListContentLambda(
                            firstCallback, secondCallback, subject, otherSubject, holder, text,
                            secondText, type, form, selection
                        )
                        composer.updateRememberedValue(content)
                    }
                    AppLazyColumn.column(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (dirty shl 6) and 0x380, 504
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // `Function3` requires a result, so `Unit` is returned after either branch.
        return Unit
    }
}
