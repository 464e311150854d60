/*
 * Packs many one-argument callbacks into a single function-reference type. Each instance has a
 * fixed receiver and an id, and invoke casts the receiver and the argument to what that id
 * expects, so a mismatch throws ClassCastException. Most ids write a value into a mutable
 * property. Others register a Compose apply listener, move focus between Android views, handle
 * text-field key events, apply a charging filter, or open a last-viewed entry on the map. The
 * focus and key-event branches return false when they do nothing; all others return Unit.
 */
package app.address

import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.callbacks.EmptyCallbacks
import app.filter.repository.FilterRepository
import app.charging4.ChargingSpeed
import app.charging4.UserType
import app.favorite.LastViewed
import app.filter.FastChargingFilter
import app.filter.FilterAction
import app.filter.FilterViewModel
import app.filter.FreeSpotsOnlyFilter
import app.filter.InNetworkOnlyFilter
import app.map3.MapViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.KMutableProperty0

class KeyEventFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Ids 0–2, 5, 8–13, 16 and 17 set TextFieldValue properties, 3 and 14 set UserType, and 4
        // and 15 set Boolean. Any id above 24, or a negative one, falls to the map branch.
        return when (id) {
            0 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            1 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            2 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            3 -> (receiver as KMutableProperty0<UserType>).set(value as UserType)
            4 -> (receiver as KMutableProperty0<Boolean>).set(value as Boolean)
            5 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            6 -> {
                val listener = value as () -> Unit
                val listeners = (receiver as AndroidComposeView).endApplyChangesListeners
                // The listener is added only if absent, so registering the same lambda twice still
                // leaves one entry.
                if (listeners.indexOf(listener) < 0) {
                    listeners.add(listener)
                }
                Unit
            }
            7 -> {
                val direction = value as FocusDirection
                val composeView = receiver as AndroidComposeView
                // Enter and Exit are not searched for and return false; any other direction that
                // toAndroidFocusDirection cannot map throws.
                if (direction != FocusDirection.Enter && direction != FocusDirection.Exit) {
                    val androidFocusDirection = toAndroidFocusDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val rect = composeView.onFetchFocusRect()?.toAndroidRect()
                    val finder = FocusFinder.getInstance()
                    // Without a focus rect from Compose, the search starts from the currently
                    // focused view; with one, it starts from that rectangle, which is then also
                    // handed to the found view's focus request.
                    val view = if (rect == null) {
                        finder.findNextFocus(composeView, composeView.findFocus(), androidFocusDirection)
                    } else {
                        finder.findNextFocusFromRect(composeView, rect, androidFocusDirection)
                    }
                    // If no view lies in that direction, focus stays where it is and the result is
                    // false.
                    if (view != null) {
                        view.requestInteropFocus(androidFocusDirection, rect)
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            8 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            9 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            10 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            11 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            12 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            13 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            14 -> (receiver as KMutableProperty0<UserType>).set(value as UserType)
            15 -> (receiver as KMutableProperty0<Boolean>).set(value as Boolean)
            16 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            17 -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
            // Turns a hardware key event into text-field edits and returns whether the event was
            // consumed; consumed starts true and is cleared on each path that does nothing.
            18 -> {
                val keyEvent = value as KeyEvent
                val nativeEvent = keyEvent.nativeKeyEvent
                val keyInput = receiver as TextFieldKeyInput
                val preparedSelectionState = keyInput.preparedSelectionState
                val editable = keyInput.editable
                var consumed = true
                // A typed character, combined with a pending dead key if there is one
                val commitCommand: CommitTextCommand?
                if (nativeEvent.action == 0 && !Character.isISOControl(nativeEvent.unicodeChar)) {
                    // Only ACTION_DOWN events (action 0) whose unicodeChar is not an ISO control
                    // reach this block. Keys with no character report 0, which counts as a
                    // control, so they go to the key mapping below.
                    val keyCombiner = keyInput.keyCombiner
                    val unicodeChar = nativeEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // This key is a dead accent: its code is kept and nothing is committed
                        // until the next key, and a second dead key replaces the stored one.
                        keyCombiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadKeyCode = keyCombiner.deadKeyCode
                        if (deadKeyCode != null) {
                            keyCombiner.deadKeyCode = null
                            // getDeadChar returns 0 when the accent cannot combine with this
                            // character; then the plain character is committed and the accent is
                            // dropped. For example, a dead acute followed by e commits é.
                            codePoint = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commitCommand = if (codePoint != null) {
                        // Cursor position 1 puts the cursor just after the inserted text.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }
                if (commitCommand != null) {
                    if (editable) {
                        keyInput.apply(listOf(commitCommand))
                        // Clears the remembered horizontal position, so the next up or down move
                        // measures from the new cursor.
                        preparedSelectionState.cachedX = null
                    } else {
                        // On a read-only field the character is left unconsumed.
                        consumed = false
                    }
                } else if (keyEvent.type == KeyEventType.KeyDown) {
                    // Only key-down events are mapped; key-up events and unmapped keys stay
                    // unconsumed.
                    val command = keyInput.keyMapping.map(keyEvent)
                    // Commands that edit text are skipped on read-only fields, while cursor moves
                    // and selection changes still run.
                    if (command != null && (!command.editsText || editable)) {
                        val consumedRef = Ref.BooleanRef()
                        consumedRef.element = true
                        val commandBlock: (TextFieldPreparedSelection) -> Unit = { selection ->
                            consumedRef.element = keyInput.execute(command, selection)
                        }
                        val currentValue = keyInput.value
                        // The command works on a prepared copy of the current text and selection,
                        // and execute may report false to leave the event unconsumed.
                        val preparedSelection = TextFieldPreparedSelection(
                            currentValue,
                            keyInput.offsetMapping,
                            keyInput.state.layoutResult,
                            preparedSelectionState
                        )
                        commandBlock(preparedSelection)
                        // onValueChange fires only when the command changed the selection or the
                        // text, so a command that changes nothing emits no new value.
                        if (preparedSelection.selection != currentValue.selection ||
                            preparedSelection.annotatedString != currentValue.annotatedString
                        ) {
                            keyInput.onValueChange(
                                currentValue.copy(
                                    annotatedString = preparedSelection.annotatedString,
                                    selection = preparedSelection.selection
                                )
                            )
                        }
                        // Runs after every executed command, whether or not the value changed.
                        keyInput.undoManager?.forceNextSnapshot()
                        consumed = consumedRef.element
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
            // Ids 19 to 23 only cast the argument and the receiver, then return Unit.
            19 -> {
                value as Int
                receiver as EmptyCallbacks
                Unit
            }
            20 -> {
                value as Boolean
                receiver as EmptyCallbacks
                Unit
            }
            21 -> {
                value as Boolean
                receiver as EmptyCallbacks
                Unit
            }
            22 -> {
                value as Boolean
                receiver as EmptyCallbacks
                Unit
            }
            23 -> {
                value as Boolean
                receiver as EmptyCallbacks
                Unit
            }
            24 -> {
                val action = value as FilterAction
                val filterViewModel = receiver as FilterViewModel
                // A null filter repository makes every action a no-op. Each action turns its
                // enabled flag into a value or null: a fast-charging action with enabled true sets
                // ChargingSpeed.FAST and with false sets null, and the other two pass true or null
                // the same way.
                val filters = filterViewModel.filters.state.value as FilterRepository?
                when (action) {
                    is FastChargingFilter -> filters?.setChargingSpeed(action.enabled.takeIf { it }?.let { ChargingSpeed.FAST })
                    is FreeSpotsOnlyFilter -> filters?.setFreeSpotsOnly(action.enabled.takeIf { it })
                    is InNetworkOnlyFilter -> filters?.setInNetworkOnly(action.enabled.takeIf { it })
                }
                Unit
            }
            else -> {
                val lastViewed = value as LastViewed
                val mapViewModel = receiver as MapViewModel
                // Launched in the map view model's scope, so invoke returns Unit without waiting
                // for the entry to open, and the work is cancelled along with that view model.
                mapViewModel.viewModelScope.launch {
                    mapViewModel.openLastViewed(lastViewed)
                }
                Unit
            }
        }
    }
}
