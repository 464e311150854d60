package terms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.DocumentToAccept
import app.charging4.Profile
import app.theme.ThemeUtils
import app.ui.components.FormInput
import app.ui.components.asComposable
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/*
 * Pieces of the terms screen (TermsScreens): the document of the route out of the profile, the
 * cards around the compiled document rows (app.screen.ScreenContent), the accept checkbox and the
 * list the scaffold shows.
 */

/**
 * The pending document [id] among the customers' documents to accept, in the load state of the
 * profile; while the profile has no such document the state stays loading.
 */
internal fun ScreenState<Profile>.documentOf(id: String): ScreenState<DocumentToAccept> {
    val document = value?.customers.orEmpty()
        .flatMap { it.pendingDocumentAcceptances }
        .firstOrNull { it.id == id }
    return when (this) {
        is Success -> if (document != null) Success(document) else Loading(null)
        is ErrorWithValue -> ErrorWithValue(document, error)
        is Loading -> Loading(document)
    }
}

/** A rounded card around one of the compiled document rows. */
@Composable
internal fun DocumentCard(content: (Composer, Int) -> Any?, modifier: Modifier = Modifier) {
    Surface(
        modifier.fillMaxWidth().padding(vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        color = ThemeUtils.colorLocal.current.surfaceContainerLow,
    ) {
        content.asComposable()()
    }
}

/** The "I accept" checkbox bound to [input]; [label] is the compiled link text of the document. */
@Composable
internal fun AcceptCheckbox(input: FormInput<Boolean>, label: (Composer, Int) -> Any?) {
    val checked = input.value()
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(checked, role = Role.Checkbox, onValueChange = input.onValueChange)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, null)
        Spacer(Modifier.width(8.dp))
        Box(Modifier.weight(1f)) { label.asComposable()() }
    }
}

/**
 * The scaffold content of the terms screen: the document with its accept checkbox once loaded, a
 * progress while it loads.
 */
internal fun termsListContent(
    listState: LazyListState,
    doc: ScreenState<DocumentToAccept>,
    formInput: FormInput<Boolean>,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val document = doc.value
    if (document == null) {
        Box(Modifier.fillMaxSize().padding(contentPadding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = contentPadding) {
            item { TermsScreens.TermsContent(document, formInput, Modifier.padding(16.dp)) }
        }
    }
}
