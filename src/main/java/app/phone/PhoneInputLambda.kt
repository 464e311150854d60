package app.phone

// kind 0 yields the current phone field value; any other kind tells whether the entered number differs from the stored one
class PhoneInputLambda(
    val viewModel: PhoneViewModel,
    val kind: Int
) : Function0<Any?> {
    /**
     * A null stored number never equals the entered text, so it counts as changed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.phoneNumber
        else -> viewModel.formattedPhone.value != viewModel.phoneNumber.annotatedString.text
    }
}
