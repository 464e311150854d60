package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.MaterialComponentsKt

/**
 * Kind 8 of the merged slot class ComposableSlotLambda: the list item that adds an address, a
 * tonal button with the add icon, padded by 16.
 */
@Composable
fun AddAddressItem(onClick: () -> Unit) {
    MaterialComponentsKt.TextButtonTonal(
        stringResource(2131952618), onClick, Modifier.padding(16.dp), false, 0L, 0.0f, Icons.Default.Add, currentComposer, 384, 56,
    )
}
