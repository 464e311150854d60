package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.charging4.Contact
import app.charging4.Provider
import app.onboarding.screens.TermsCheckbox
import app.onboarding.screens.TermsStateHolder
import app.screen.ActionRow
import app.theme.ThemeUtils
import app.theme.isDark
import app.theme.main
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui.components.bridge

/**
 * The composables that [ComposableBridge] restarts, as compiled entries (composer, changed) that
 * Java can call.
 */
object ComposableBridgeEntries {
    /** Selector 3: the marketing consent check box of the onboarding terms step. */
    @JvmStatic
    fun termsCheckbox(stateHolder: TermsStateHolder, composer: Composer, changed: Int) {
        bridge(composer) { TermsCheckbox(stateHolder) }
    }

    /** Selector 1: the contact's e-mail and phone rows. */
    @JvmStatic
    fun contactSummary(contact: Contact, composer: Composer, changed: Int) {
        bridge(composer) { ContactSummary(contact) }
    }

    /** Any other selector: the provider's logo box in front of a charging card. */
    @JvmStatic
    fun providerCardIcon(provider: Provider?, composer: Composer, changed: Int) {
        bridge(composer) { ProviderCardIcon(provider) }
    }
}

/** E-mail and phone of [contact] as two rows that open the mail app and the dialer. */
@Composable
fun ContactSummary(contact: Contact, modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    Column(modifier) {
        ActionRow(contact.email, { uriHandler.openUri("mailto:${contact.email}") }, isFirst = true)
        ActionRow(contact.phoneNumber, { uriHandler.openUri("tel:${contact.phoneNumber}") }, isLast = true)
    }
}

/**
 * The provider's logo in a box bordered in the provider's primary colour for the current theme
 * (the app's primary colour when the provider has none), as the card list draws it.
 */
@Composable
fun ProviderCardIcon(provider: Provider?, modifier: Modifier = Modifier) {
    val tintColor =
        when {
            ThemeUtils.colors.isDark -> provider?.colors?.dark
            else -> provider?.colors?.light
        }?.let { Color(it.primary) }
            ?: ThemeUtils.colors.primary.main
    Box(
        modifier = modifier
            .padding(end = 12.dp)
            .background(ThemeUtils.colors.surfaceVariant, ThemeUtils.shapes.medium)
            .border(2.dp, tintColor, ThemeUtils.shapes.medium)
            .width(100.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.Center,
    ) {
        // Without a logo the bordered box still draws, so rows keep one layout.
        provider?.logo?.let {
            RemoteImage(url = it.imageUri, modifier = Modifier.padding(8.dp))
        }
    }
}
