package onboarding

import app.createcontract.registration.OnboardingProgress

/** The progress bar's value for a screen that is step [step] of the flow: step / step count. */
class OnboardingProgressAction(private val progress: OnboardingProgress, private val step: Int) : () -> Float {
    override fun invoke(): Float = if (progress.max > 0) step.toFloat() / progress.max else 0f
}
