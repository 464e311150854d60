package app.ui.components

/*
 * Results of checking a form input. [ContentSlot] is the type of every result; the valid result is
 * [ValidationState] itself (compiled code tests `instanceof ValidationState` for "valid"), the
 * other results are the objects below.
 */

/** The valid result; [Valid] is its one instance. */
open class ValidationState private constructor() : ContentSlot {

    /** The input meets its rule. */
    data object Valid : ValidationState()

    companion object {
        /** A field's state before anything is entered. */
        @JvmField
        val DEFAULT: ContentSlot = EmptySlot

        val Invalid: ContentSlot get() = ValidationErrorState

        val Incomplete: ContentSlot get() = ValidationIncomplete
    }
}

/** The input breaks its rule. */
data object ValidationErrorState : ContentSlot

/** Nothing has been entered. */
data object EmptySlot : ContentSlot

/** The input is not valid yet but may still become valid while typing. */
data object ValidationIncomplete : ContentSlot

/** Errors with a reason of their own. */
enum class ValidationErrors : ContentSlot {
    /** A required input is missing. */
    REQUIRED,
}

/** An amount above the allowed limit, or one that is not a number. */
data object InvalidAmount : ContentSlot

/** No limit is known, so no amount can be checked. */
data object LimitUnavailable : ContentSlot

/** [ValidationErrors.REQUIRED] for blank [text], else valid. */
fun validateNotBlank(text: String?): ContentSlot =
    if (text.isNullOrBlank()) ValidationErrors.REQUIRED else ValidationState.Valid

/** [validateNotBlank] of a text field's text. */
fun validateNotBlank(value: androidx.compose.ui.text.input.TextFieldValue): ContentSlot = validateNotBlank(value.text)

/**
 * Blank [text] is [ValidationErrors.REQUIRED]; otherwise valid when its length is between [min]
 * and [max], both included, else [ValidationErrorState].
 */
fun validateLength(text: String?, min: Int, max: Int): ContentSlot = when {
    text.isNullOrBlank() -> ValidationErrors.REQUIRED
    text.length in min..max -> ValidationState.Valid
    else -> ValidationErrorState
}

/** Valid when every one of [results] is valid, else the first result that is not. */
fun combineValidation(results: Iterable<ContentSlot?>): ContentSlot =
    results.map { it ?: ValidationState.DEFAULT }.firstOrNull { it !is ValidationState } ?: ValidationState.Valid

/** A required choice is not made yet. */
data object EmptyValueState : ContentSlot

/** Whether every one of [results] is valid, i.e. the form can be sent. */
fun allValid(results: Iterable<ContentSlot?>): Boolean = results.all { it is ValidationState }
