package app.onboarding.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.bridge

/** Pages of the onboarding flow. */
object OnboardingPages {
    /**
     * An onboarding page: [content] scrolls above the continue button, which runs [onContinue]
     * while [enabled] and shows progress while [isLoading].
     */
    @Composable
    fun OnboardingContent(onContinue: () -> Unit, enabled: Boolean, isLoading: Boolean, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                content()
            }
            Box(Modifier.fillMaxWidth().padding(16.dp)) {
                ContinueButton(enabled, isLoading, onContinue)
            }
        }
    }

    /** Compiled form: (onContinue, enabled, isLoading, content, composer, changed, default mask). */
    @JvmStatic
    fun OnboardingContent(
        onContinue: Function0<*>, enabled: Boolean, isLoading: Boolean, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        OnboardingContent({ onContinue() }, enabled, isLoading) { content.invoke(currentComposer, 0) }
    }
}
