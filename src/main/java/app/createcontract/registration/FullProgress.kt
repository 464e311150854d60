package app.createcontract.registration

/**
 * Progress of a finished step: always 1.0 (case 20 of the merged route supplier it was taken out
 * of; the compiled caller still passes that index).
 */
class FullProgress(val caseIndex: Int) : () -> Float {
    override fun invoke(): Float = 1.0f
}
