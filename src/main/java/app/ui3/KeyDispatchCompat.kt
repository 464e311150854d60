/*
 * Routes a key event on API levels below 28 through a fixed chain of handlers, and passes it
 * straight to the owner's own dispatch from 28 on. dispatchKeyEventCompat tries the handlers in
 * this order: the action bar's menu handler for activities, or the dialog's key listener for
 * dialogs; then the window's views; then ViewKeyEvents on the decor view; and last
 * KeyEvent.dispatch back into the callback. The reflective lookups it needs are done once and
 * cached in the top-level variables, which every call shares. dispatchKeyToAttachedView keeps
 * per-view bookkeeping in a view tag. ContentScreen renders pricing content from a view model.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.binding.UnitActions as PropertyAccessor
import app.keys.KeyDispatchOwner
import app.keys.KeyTag
import app.keys.ViewKeyEvents
import app.model.ContentDetails
import app.pricing.PricingScaffold
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Set after the first onMenuKeyEventMethod lookup whether it succeeds or not, so a missing method
 * is never searched for again.
 */
var menuKeyLookupDone = false
var onMenuKeyEventMethod: Method? = null
/**
 * Same one-time flag and cache for the dialog's key listener field, which is made accessible once
 * when it is found.
 */
var onKeyListenerLookupDone = false
var onKeyListenerField: Field? = null

/**
 * Defaults to a view model scoped to the nav graph entry, so destinations that share that entry
 * share its state.
 */
@Composable
fun ContentScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    contentViewModel: ContentViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        contentViewModel.refresh()
    }
    val contentState by contentViewModel.state.collectAsStateWithLifecycle()
    val detailsState by contentViewModel.details.collectAsStateWithLifecycle()
    val content = contentState
    // A null data value or a null description gives an empty string, so the scaffold always gets
    // text.
    val description = (detailsState.data as ContentDetails?)?.description ?: ""
    val onBack = PropertyAccessor.refresh { navController.popBackStack() }
    // The view model's refresh also serves as the retry action, so a retry reloads the same data
    // as the initial effect.
    PricingScaffold(onBack, content, description, contentViewModel::refresh, null)
}

// Tracks the key event on the given view before API 28; returns true when a view captured this key.
fun dispatchKeyToAttachedView(view: View, event: KeyEvent): Boolean {
    // From API 28 on nothing is tracked and the function always returns false.
    if (Build.VERSION.SDK_INT < 28) {
        // The bookkeeping is created lazily with empty fields the first time the view is seen.
        var keyTag = view.getTag(R.id.decor_view_key_event_senders) as KeyTag?
        if (keyTag == null) {
            keyTag = KeyTag()
            keyTag.watchedViews = null
            keyTag.capturedKeys = null
            keyTag.lastEvent = null
            view.setTag(R.id.decor_view_key_event_senders, keyTag)
        }
        val lastEvent = keyTag.lastEvent
        // The event is held only weakly; when the same event object arrives again it has already
        // been tracked, and the function falls through to false.
        if (lastEvent == null || lastEvent.get() !== event) {
            keyTag.lastEvent = WeakReference(event)
            var capturedKeys = keyTag.capturedKeys
            if (capturedKeys == null) {
                capturedKeys = SparseArray<WeakReference<View>>()
                keyTag.capturedKeys = capturedKeys
            }
            var reference: WeakReference<View>? = null
            // For action value 1 the captured entry is removed, so a view holds a key only until
            // that event; other actions look the entry up and leave it in place.
            if (event.action == 1) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index)
                    capturedKeys.removeAt(index)
                }
            }
            if (reference == null) {
                // Also reached when no entry was removed; get returns null when no view captured
                // this key code.
                reference = capturedKeys.get(event.keyCode)
            }
            if (reference != null) {
                val target = reference.get()
                // A detached or collected target gets nothing, yet the function still returns true
                // because an entry existed.
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            // Registered listeners cannot be dispatched here
                            listeners[last]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                return true
            }
        }
    }
    return false
}

/**
 * Returns true as soon as any stage consumes the event; a null owner gives false without
 * dispatching anything.
 */
fun dispatchKeyEventCompat(
    keyDispatchOwner: KeyDispatchOwner?,
    decorView: View?,
    originalCallback: Window.Callback?,
    keyEvent: KeyEvent,
): Boolean {
    var handled = false
    if (keyDispatchOwner != null) {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 on, the owner's own super dispatch covers every stage below.
            return keyDispatchOwner.superDispatchKeyEvent(keyEvent)
        }
        if (originalCallback is Activity) {
            val activity = originalCallback
            // The user interaction hook runs before any handler sees the key.
            activity.onUserInteraction()
            val window = activity.window
            // The reflective menu handler runs only when the window has feature 8 and the key code
            // is 82 with an action bar present.
            if (window.hasFeature(8)) {
                val actionBar = activity.actionBar
                if (keyEvent.keyCode == 82 && actionBar != null) {
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                            // not available on this platform; the lookup is not retried
                        }
                        menuKeyLookupDone = true
                    }
                    val method = onMenuKeyEventMethod
                    if (method != null) {
                        try {
                            // A null result or a thrown exception leaves handled false, so
                            // dispatch continues to the window.
                            val result = method.invoke(actionBar, keyEvent)
                            if (result != null) {
                                handled = result as Boolean
                            }
                        } catch (e: IllegalAccessException) {
                            // treated as not handled
                        } catch (e: InvocationTargetException) {
                            // treated as not handled
                        }
                    }
                    if (handled) {
                        return true
                    }
                }
            }
            // Next the window's views get the event, then ViewKeyEvents on the decor view, and
            // last KeyEvent.dispatch, which calls back into the activity's onKeyDown or onKeyUp
            // with the decor view's dispatcher state.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true
            }
            val windowDecorView = window.decorView
            if (ViewKeyEvents.dispatchBeforeCallback(windowDecorView, keyEvent)) {
                return true
            }
            return keyEvent.dispatch(activity, windowDecorView?.keyDispatcherState, activity)
        }
        if (originalCallback is Dialog) {
            val dialog = originalCallback
            if (!onKeyListenerLookupDone) {
                try {
                    // getDeclaredField searches only Dialog itself, because the listener field is
                    // declared there and not on subclasses.
                    val declaredField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    onKeyListenerField = declaredField
                    declaredField.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // not available on this platform; the lookup is not retried
                }
                onKeyListenerLookupDone = true
            }
            val field = onKeyListenerField
            val listener: DialogInterface.OnKeyListener? = if (field != null) {
                try {
                    field.get(dialog) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            // The listener gets the first chance to consume the key, before the window or any
            // other handler.
            if (listener != null && listener.onKey(dialog, keyEvent.keyCode, keyEvent)) {
                return true
            }
            // The dialog must have a window at this point.
            val window = dialog.window!!
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true
            }
            val windowDecorView = window.decorView
            if (ViewKeyEvents.dispatchBeforeCallback(windowDecorView, keyEvent)) {
                return true
            }
            return keyEvent.dispatch(dialog, windowDecorView?.keyDispatcherState, dialog)
        }
        // For any other callback, the decor view's dispatch runs first and only when a decor view
        // was passed; the owner's super dispatch runs only if that returns false.
        if (decorView != null && ViewKeyEvents.dispatchBeforeCallback(decorView, keyEvent) ||
            keyDispatchOwner.superDispatchKeyEvent(keyEvent)
        ) {
            return true
        }
    }
    // Also reached when the owner is null.
    return false
}
