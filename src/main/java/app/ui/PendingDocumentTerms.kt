package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.DocumentToAccept
import app.charging4.Profile
import app.charging4.Provider
import app.list.ui.PendingDocument
import app.ui.components.FormInput
import app.ui.components.bridge
import de.syletec.ladeapp.R

/**
 * The changed terms of [profile]: each pending document with its provider (a tap opens its URL
 * through [onOpenDocument]), the terms link ([onTermsClick]), the consent checkbox bound to
 * [accepted], and Close ([onDismiss]) / Confirm, which reports every pending document with the
 * consent through [onAccept].
 */
@Composable
fun TermsContent(
    profile: Profile,
    onTermsClick: () -> Unit,
    onOpenDocument: (String) -> Unit,
    onAccept: (Provider, DocumentToAccept, Boolean) -> Unit,
    accepted: FormInput<Boolean>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pending = profile.locations
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.terms_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.terms_changed_message), style = MaterialTheme.typography.bodyMedium)
        pending.forEachIndexed { index, entry ->
            PendingDocument(
                entry.pendingDoc,
                index == pending.lastIndex,
                entry.provider.name,
                Modifier.clickable { onOpenDocument(entry.pendingDoc.documentUrl) },
            )
        }
        TextButton(onClick = onTermsClick) { Text(stringResource(R.string.provider_terms_link)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = accepted.value(), onCheckedChange = accepted.onValueChange)
            Text(stringResource(R.string.onboarding_legal_consent), style = MaterialTheme.typography.bodyMedium)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
            Button(
                onClick = {
                    val consent = accepted.value()
                    pending.forEach { onAccept(it.provider, it.pendingDoc, consent) }
                },
                enabled = accepted.value(),
            ) { Text(stringResource(R.string.confirm_action)) }
        }
    }
}

/** [TermsContent] as its compiled restart lambda (DispatchLambda mode 1) calls it. */
object PendingDocumentTerms {
    @JvmStatic
    fun TermsContent(
        profile: Profile, onTermsClick: () -> Unit, onOpenDocument: (String) -> Unit,
        onAccept: (Provider, DocumentToAccept, Boolean) -> Unit, accepted: FormInput<Boolean>, onDismiss: () -> Unit,
        modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) {
        app.ui.TermsContent(profile, onTermsClick, onOpenDocument, onAccept, accepted, onDismiss, modifier ?: Modifier)
    }
}
