package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo
import de.syletec.ladeapp.R
import app.compose.CompanyProfileViewModel
import app.ui.FetchStateView
import app.ui.rememberDiscardGuard
import app.ui.rememberErrorState
import app.ui.components.FormInput
import app.ui.components.CompanyEditForm

@Composable
internal fun CompanyEditRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: CompanyProfileViewModel = hiltViewModel(),
) {
    val errorState = rememberErrorState()
    FetchStateView(errorState, null)

    val scope = rememberCoroutineScope()
    var isSaving by remember { mutableStateOf(false) }

    val isDirty = viewModel.hasUnsavedChanges

    val discardGuard = rememberDiscardGuard(
        navController = navController,
        shouldGuard = isDirty,
        title = stringResource(R.string.dialog_discard_changes_title),
        message = stringResource(R.string.dialog_discard_changes_message),
        confirmText = stringResource( R.string.btn_discard),
    )
    CompanyEditForm(
        companyName = FormInput(
            value = { viewModel.companyName },
            onChange = (viewModel::companyName)::set,
            completeTextForReuse = { viewModel.getCompanyName2() }, required = true,
        ),
        modifier = modifier,
        hasUnsavedChanges = isDirty,
        displayName = viewModel.displayName,

        onBackPress = remember(backStackEntry, discardGuard) {
            {
                // Only act while this entry is the resumed destination.
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Back presses go to the guard instead of popping the back stack here.
                    discardGuard.onBackPressed()
                }
            }
        } ,
        onSaveClick = remember(backStackEntry, scope, viewModel, errorState, navController) {
            {
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    viewModel.getDisplayName(
                    scope = scope,
                    setErrorState = errorState,
                    setBooleans = isSaving,
                    onBack= navController::popBackStack
                    )
                }
            }
        },
        isSaving = isSaving
    )
}

internal fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo {
    val columns =
        connection.prepare("PRAGMA table_info(`$tableName`)").use { stmt ->
            if (!stmt.step()) {
                emptyMap()
            } else {
                val nameIndex = stmt.columnIndexOf("name")
                val typeIndex = stmt.columnIndexOf("type")
                val notNullIndex = stmt.columnIndexOf("notnull")
                val pkIndex = stmt.columnIndexOf("pk")
                val defaultIndex = stmt.columnIndexOf("dflt_value")
                buildMap {
                    // This is a do-while because the first row was already stepped by the check
                    // above; a plain while loop would skip it.
                    do {
                        val name = stmt.getText(nameIndex)
                        put(
                            name,
                            TableInfo.Column(
                                name = name,
                                type = stmt.getText(typeIndex),
                                notNull = stmt.getLong(notNullIndex) != 0L,
                                primaryKeyPosition = stmt.getLong(pkIndex).toInt(),
                                defaultValue =
                                    if (stmt.isNull(defaultIndex)) null else stmt.getText(defaultIndex),
                                createdFrom = TableInfo.CREATED_FROM_DATABASE,
                            ),
                        )
                    } while (stmt.step())
                }
            }
        }
    val foreignKeys =
        connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { stmt ->
            val idIndex = stmt.columnIndexOf("id")
            val seqIndex = stmt.columnIndexOf("seq")
            val tableIndex = stmt.columnIndexOf("table")
            val onDeleteIndex = stmt.columnIndexOf("on_delete")
            val onUpdateIndex = stmt.columnIndexOf("on_update")
            val ordered = readForeignKeyFieldMappings(stmt)
            // This rewinds the statement after readForeignKeyFieldMappings has read from it, so
            // the loop below steps from the first row no matter where that read left the cursor.
            stmt.reset()
            buildSet {
                while (stmt.step()) {
                    // SQLite lists each foreign key as one row per column, with seq counting 0, 1
                    // and so on. Only the seq-0 row builds a ForeignKey, so a two-column key with
                    // id 0 yields one entry whose lists hold both column pairs.
                    if (stmt.getLong(seqIndex) != 0L) continue
                    val id = stmt.getLong(idIndex).toInt()
                    val from = arrayListOf<String>()
                    val to = arrayListOf<String>()
                    // The order of the from and to lists follows the order of ordered, so the
                    // referencing and referenced columns stay paired by position.
                    ordered.filter { it.id == id }.forEach {
                        from.add(it.from)
                        to.add(it.to)
                    }
                    add(
                        TableInfo.ForeignKey(
                            referenceTable = stmt.getText(tableIndex),
                            onDelete = stmt.getText(onDeleteIndex),
                            onUpdate = stmt.getText(onUpdateIndex),
                            columnNames = from,
                            referenceColumnNames = to,
                        ),
                    )
                }
            }
        }
    val indices =
        connection.prepare("PRAGMA index_list(`$tableName`)").use { stmt ->
            val nameIndex = stmt.columnIndexOf("name")
            val originIndex = stmt.columnIndexOf("origin")
            val uniqueIndex = stmt.columnIndexOf("unique")
            // If any of the three columns is missing, indices is null rather than an empty set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                null
            } else {
                buildSet {
                    while (stmt.step()) {
                        // Origin "c" marks indices made by CREATE INDEX; indices from UNIQUE
                        // constraints ("u") and primary keys ("pk") are skipped.
                        if (stmt.getText(originIndex) != "c") continue
                        add(
                            readIndex(
                                connection = connection,
                                name = stmt.getText(nameIndex),
                                unique = stmt.getLong(uniqueIndex) == 1L,
                            ) ?: return@use null,
                        )
                    }
                }
            }
        }
    // Columns are keyed by name, foreign keys and indices are sets, and indices may be null as
    // described above.
    return TableInfo(tableName, columns, foreignKeys, indices)
}
