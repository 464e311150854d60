package app.ui.map

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.charging4.ZallaRoType
import java.security.MessageDigest

/**
 * A plain holder of late-set fields that several small state holders share (the release build
 * merged them into one class). Each user fills and reads only its own group; a field of another
 * group stays unset. Compiled Java callers read the groups' fields directly, Kotlin callers may
 * use the other names given below for the same fields.
 */
class SyncState {

    // The steps of a charge process (station detail and charging screens).

    /** Whether the process runs under a contract or ad hoc. */
    lateinit var type: ZallaRoType

    /** The steps in order. */
    lateinit var steps: List<Any?>

    /** Index of the current step in [steps]. */
    lateinit var currentStep: MutableIntState

    /** The current step, following [currentStep]. */
    lateinit var current: State<Any?>

    /** Progress of the current step, 0 to 1. */
    lateinit var progress: State<Float>

    var items: List<Any?>
        get() = steps
        set(value) { steps = value }

    var cursor: MutableIntState
        get() = currentStep
        set(value) { currentStep = value }

    val value: ZallaRoType get() = type

    val state: ZallaRoType get() = type

    // The theme menu (branding screen).

    /** Applies a day/night style. */
    lateinit var onSelectPrimary: (Any?) -> Unit

    /** Applies a theme style (palette). */
    lateinit var onSelectSecondary: (Any?) -> Unit

    /** The selected day/night style. */
    lateinit var primaryColor: MutableState<*>

    /** The selected theme style. */
    lateinit var secondaryColor: MutableState<*>

    /** The colour chosen in a colour picker. */
    lateinit var selectedColor: State<*>

    val updater: (Any?) -> Unit get() = onSelectPrimary

    val brandingColorUpdater: (Any?) -> Unit get() = onSelectSecondary

    // The environment of invoice downloads (billing).

    lateinit var development: Context

    /** The user session. */
    lateinit var logger: Any

    /** The MessageDigest that names cached files, built on first use. */
    lateinit var window: Lazy<*>

    /** Where downloads are cached. */
    lateinit var maxFrameSkip: Any

    @Suppress("UNCHECKED_CAST")
    val messageDigest: Lazy<MessageDigest> get() = window as Lazy<MessageDigest>

    val storage: Any get() = maxFrameSkip
}
