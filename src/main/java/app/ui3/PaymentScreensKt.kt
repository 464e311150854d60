/*
 * Shows the payment-method step of adding a contract, and turns the rows of an SQLite foreign key
 * check into a text report. PaymentScreen reads the terms, IBAN and selected method from
 * PelraDorViewModel and hands them to the scaffold as reader and setter pairs, so edits go
 * straight back to that view model. AddContractViewModel is shared across the nav graph; it
 * supplies the progress value and is told the current step on each start.
 * buildForeignKeyViolationMessage walks an already positioned statement row by row and groups the
 * rows by constraint index. The overload with a composer forwards every argument to the composable
 * through bridge.
 */
@file:JvmName("PaymentScreensKt")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.ui.components.bridge
import androidx.compose.runtime.getValue
import app.events.AddPaymentMethod
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.ProgressLambda
import androidx.sqlite.SQLiteStatement
import app.payment2.dismissCreateContractDialog
import app.invoice.compose.PelraDorViewModel
import app.invoice.compose.AddContractPaymentScaffold as OnboardingScaffold
import app.invoice.compose.closePaymentScreen
import app.invoice.compose.isTermsValid
import app.invoice.compose.onRetry
import app.invoice.compose.validateIban
import app.ui.components.FormInput

/**
 * addContractViewModel is scoped to the nav graph entry, so screens in the same graph share it;
 * pelraDorViewModel defaults to this destination's own entry.
 */
@Composable
fun PaymentScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    pelraDorViewModel: PelraDorViewModel = hiltViewModel(),
) {
    // The step is set to the payment method on every ON_START (ProgressLambda 3), as the
    // registration's payment step does, not only on first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        ProgressLambda(addContractViewModel, 3).invoke()
    }
    // The method chosen before (changed from the summary) shows again.
    LaunchedEffect(pelraDorViewModel) { AddPaymentMethod(addContractViewModel, pelraDorViewModel)() }
    // Collected with lifecycle awareness, so the screen stops collecting while it is below the
    // started state.
    val offerState by pelraDorViewModel.offerState.collectAsStateWithLifecycle()
    // Back opens a confirmation dialog instead of popping at once; the back stack is popped only
    // from the dialog's callback.
    val exitDialog = dismissCreateContractDialog { navController.popBackStack() }
    // Each FormInput pairs a getter with a setter on the same view model property, and the IBAN
    // input adds validateIban as a third argument; termsValid is computed during composition, so
    // it is only current as of the last recomposition.
    OnboardingScaffold(
        title = stringResource(2131953089),
        isLoading = false,
        onBack = exitDialog::show,
        progress = addContractViewModel.getTariffs(),
        state = offerState,
        onRetry = pelraDorViewModel::onRetry,
        onPaymentMethodSelected = pelraDorViewModel::selectedPaymentMethod::set,
        offer = pelraDorViewModel.selectedPaymentMethod,
        paypalTerms = FormInput(
            { pelraDorViewModel.paypalTermsState },
            pelraDorViewModel::paypalTermsState::set,
        ),
        creditCardTerms = FormInput(
            { pelraDorViewModel.creditCardTermsState },
            pelraDorViewModel::creditCardTermsState::set,
        ),
        sepaTerms = FormInput(
            { pelraDorViewModel.sepaTermsState },
            pelraDorViewModel::sepaTermsState::set,
        ),
        invoiceTerms = FormInput(
            { pelraDorViewModel.invoiceTermsState },
            pelraDorViewModel::invoiceTermsState::set,
        ),
        iban = FormInput(
            { pelraDorViewModel.ibanState },
            pelraDorViewModel::ibanState::set,
            { pelraDorViewModel.validateIban() },
        ),
        termsValid = pelraDorViewModel.isTermsValid(),
        onClose = { closePaymentScreen(backStackEntry, pelraDorViewModel, addContractViewModel, navController) },
    )
}

// Builds a readable report from the rows of a foreign key check; the cursor must already be on its first row.
fun buildForeignKeyViolationMessage(cursor: SQLiteStatement): String {
    // Columns are read in the order of a foreign key check row: 0 is the child table, 2 the parent
    // table and 3 the constraint index.
    val builder = StringBuilder()
    // LinkedHashMap keeps the constraints in the order they are first seen, so the report lists
    // them in row order.
    val violations = LinkedHashMap<String, String>()
    var rowCount = 0
    // A do-while is needed because the first row is already current; step() advances the cursor
    // and returns false after the last row.
    do {
        // The header is written only once and names the table from the first row, even if later
        // rows name other tables.
        if (rowCount == 0) {
            builder.append("Foreign key violation(s) detected in '")
            builder.append(cursor.getText(0))
            builder.append("'.\n")
        }
        val constraintIndex = cursor.getText(3)
        // A repeated constraint index keeps the parent table from its first row.
        if (!violations.containsKey(constraintIndex)) {
            violations[constraintIndex] = cursor.getText(2)
        }
        // Every row is counted, repeats included; for example, rows on constraints 0, 0 and 1 give
        // 2 different violations and 3 rows in violation.
        rowCount++
    } while (cursor.step())
    builder.append("Number of different violations discovered: ")
    builder.append(violations.keys.size)
    builder.append("\nNumber of rows in violation: ")
    builder.append(rowCount)
    builder.append("\nViolation(s) detected in the following constraint(s):\n")
    // Each distinct constraint gets one tab-indented line with its parent table and index.
    for ((key, value) in violations) {
        builder.append("\tParent Table = ")
        builder.append(value)
        builder.append(", Foreign Key Constraint Index = ")
        builder.append(key)
        builder.append("\n")
    }
    return builder.toString()
}

/** [PaymentScreen] with every argument given, as the compiled restart lambda (app.events.ContentLambda) calls it. */
fun PaymentScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel, pelraDorViewModel: PelraDorViewModel, composer: Composer, changed: Int,
) = bridge(composer) { PaymentScreen(navController, backStackEntry, navGraphBackStackEntry, addContractViewModel, pelraDorViewModel) }
