package app.address

/** Whether a form's save button can be pressed. */
enum class ButtonState {
    Enabled,
    Disabled,
}
