// Reaches into Compose's internal node and semantics APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.backpress.rememberCheckoutBackHandler
import app.backpress.rememberRegistrationBackHandler
import androidx.activity.compose.BackHandler
import app.createcontract.registration.RegistrationViewModel
import app.charging4.Salutation
import app.syletec.preview.CheckoutViewModel

/**
 * Wires the checkout form to its view models: every field reaches RetryScreen as a getter lambda
 * plus a setter reference on checkoutViewModel, so the screen reads and writes view-model state
 * directly. registrationViewModel defaults to the instance scoped to navGraphBackStackEntry, so it
 * is shared across that graph, while checkoutViewModel is scoped to the current entry.
 */
@Composable
fun CheckoutDestination(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    checkoutViewModel: CheckoutViewModel = hiltViewModel(),
) {
    // Holds the composition's Context; it is used only to turn each salutation's resId into
    // display text.
    val activity = LocalContext.current
    // Fires on every ON_START, not only the first composition, so onStart runs again each time the
    // screen returns to the started state.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { checkoutViewModel.onStart(registrationViewModel) }

    val isRegistered = checkoutViewModel.isRegistered
    val offer by checkoutViewModel.offerFlow.collectAsStateWithLifecycle()
    val cardCountError by checkoutViewModel.cardCountError.collectAsStateWithLifecycle()
    // Until submitEnabled emits, enabled is false, so submitting starts disabled instead of
    // flashing enabled.
    val enabled by checkoutViewModel.submitEnabled.collectAsStateWithLifecycle(initialValue = false)

    // Registered users get a checkout handler that navigates up; others get a registration handler
    // that pops the back stack. Either way the up button calls show rather than navigating
    // directly.
    val backHandler = if (isRegistered) {
        rememberCheckoutBackHandler(navController::navigateUp)
    } else {
        rememberRegistrationBackHandler { navController.popBackStack() }
    }

    // System back is routed through backHandler only when registered; otherwise the default back
    // behaviour applies, while the up button still goes through show.
    if(isRegistered){
        BackHandler(onBack = backHandler::show)
    }

    // Each value lambda reads the view model when RetryScreen asks, and each bound setter writes
    // edits straight back. Required fields validate through a view-model call; cardCount's
    // validator returns the collected cardCountError instead. title comes from a numeric resource
    // id.
    RetryScreen(
        isRegistered = checkoutViewModel.isRegistered,
        title = stringResource(2131953012),
        onUpButtonPressed = backHandler::show,
        onClickBack = { checkoutViewModel.onClickBack(backStackEntry, registrationViewModel, navController) },
        uiState = registrationViewModel.uiState,
        cardCount = FormInput(
            value = { checkoutViewModel.cardCountInput },
            onValueChange = checkoutViewModel::cardCountInput::set,
            validator = { cardCountError },
        ),
        isBillingAddressSameAsShippingAddress = FormInput(
            value = { checkoutViewModel.isBillingAddressSameAsShippingAddressInput },
            onValueChange = checkoutViewModel::isBillingAddressSameAsShippingAddressInput::set,
        ),
        offer = offer,
        isCommercial = checkoutViewModel.isCommercial,
        companyName = FormInput(
            value = { checkoutViewModel.companyName },
            onValueChange = checkoutViewModel::companyName::set,
            validator = { checkoutViewModel.validateCompanyName() },
            isRequired = true,
        ),
        vatId = FormInput(
            value = { checkoutViewModel.vatId },
            onValueChange = checkoutViewModel::vatId::set,
        ),
        salutation = DropdownInput(
            value = { checkoutViewModel.salutation },
            onValueChange = checkoutViewModel::salutation::set,
            items = { Salutation.entries },
            itemToString = { activity.getText(it.resId).toString() },
        ),
        firstName = FormInput(
            value = { checkoutViewModel.firstName },
            onValueChange = checkoutViewModel::firstName::set,
            validator = { checkoutViewModel.validateFirstName() },
            isRequired = true,
        ),
        lastName = FormInput(
            value = { checkoutViewModel.lastName },
            onValueChange = checkoutViewModel::lastName::set,
            validator = { checkoutViewModel.validateLastName() },
            isRequired = true,
        ),
        houseNumber = FormInput(
            value = { checkoutViewModel.houseNumber },
            onValueChange = checkoutViewModel::houseNumber::set,
            validator = { checkoutViewModel.validateHouseNumber() },
            isRequired = true,
        ),
        street = FormInput(
            value = { checkoutViewModel.street },
            onValueChange = checkoutViewModel::street::set,
            validator = { checkoutViewModel.validateStreet() },
            isRequired = true,
        ),
        zipCode = FormInput(
            value = { checkoutViewModel.zipCode },
            onValueChange = checkoutViewModel::zipCode::set,
            validator = { checkoutViewModel.validateZipCode() },
            isRequired = true,
        ),
        city = FormInput(
            value = { checkoutViewModel.city },
            onValueChange = checkoutViewModel::city::set,
            validator = { checkoutViewModel.validateCity() },
            isRequired = true,
        ),
        country = FormInput(
            value = { checkoutViewModel.country },
            onValueChange = checkoutViewModel::country::set,
        ),
        enabled = enabled,
        onRetry = checkoutViewModel::onRetry,
    )
}

/**
 * Builds a semantics node for [layoutNode] from the first semantics modifier in its node chain.
 * The bit 8 used below is the semantics node kind.
 */
internal fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    // The !! makes a LayoutNode whose chain has no head throw NullPointerException before any
    // search.
    var node: Modifier.Node? = layoutNode.nodes.head
    var found: Modifier.Node? = null
    // The head's aggregateChildKindSet covers the whole chain, so when no node carries the bit the
    // search is skipped and found stays null.
    if (node!!.aggregateChildKindSet and 8 != 0) {
        // Walks the chain from head to tail; the label lets a match deep in a delegate tree exit
        // both loops at once.
        search@ while (node != null) {
            if (node.kindSet and 8 != 0) {
                var current: Modifier.Node? = node
                // Holds delegate branches still to visit; it is only created when a node has more
                // than one matching delegate.
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        found = current
                        break@search
                    }
                    // A DelegatingNode can hide a SemanticsModifierNode among its delegates, so
                    // its delegates whose kindSet has the bit are searched too.
                    if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                // One matching delegate just becomes current; from the second on,
                                // the first is pushed with each later one. Example: matching A, B,
                                // C give current A, then stack [A, B], then [A, B, C], and popping
                                // visits C, B, then A.
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = mutableVectorOf()
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // Exactly one matching delegate: descend into it without touching the
                        // stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    // Reached for a non-delegating node or zero or several matching delegates; the
                    // last pushed branch comes next, and an empty or absent stack ends the inner
                    // search.
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            // No later node in the chain has the bit, so the walk stops early.
            if (node.aggregateChildKindSet and 8 == 0) {
                break
            }
            node = node.child
        }
    }
    // found!! throws NullPointerException when no semantics modifier was reached, so callers must
    // pass layout nodes that have one; the match nearest the head becomes the outer node.
    val outerSemanticsNode = found!!.node
    // A null collapsedSemantics is replaced by an empty SemanticsConfiguration.
    val config = layoutNode.collapsedSemantics ?: SemanticsConfiguration()
    return SemanticsNode(outerSemanticsNode, mergingEnabled, layoutNode, config)
}

/**
 * Returns the first semantics modifier in the node chain of [layoutNode] that merges its
 * descendants' semantics, or null if there is none.
 */
internal fun findMergingSemanticsNode(layoutNode: LayoutNode): SemanticsModifierNode? {
    // Same traversal as createSemanticsNode, but a match also needs
    // shouldMergeDescendantSemantics, and no match yields null instead of throwing.
    var node: Modifier.Node? = layoutNode.nodes.head
    var found: SemanticsModifierNode? = null
    if (node!!.aggregateChildKindSet and 8 != 0) {
        search@ while (node != null) {
            if (node.kindSet and 8 != 0) {
                var current: Modifier.Node? = node
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        // A semantics modifier that does not merge is passed over; because of the
                        // else-if its own delegates are not searched, and the next stacked branch
                        // is popped.
                        if (current.shouldMergeDescendantSemantics) {
                            found = current
                            break@search
                        }
                    } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = mutableVectorOf()
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            if (node.aggregateChildKindSet and 8 == 0) {
                break
            }
            node = node.child
        }
    }
    // Null when the search reaches no merging semantics modifier.
    return found
}

/**
 * Returns true only when Character.getType yields one of the seven category codes listed; any
 * other category gives false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    return Character.getType(codePoint).let { it == 23 || it == 20 || it == 22 || it == 30 || it == 29 || it == 24 || it == 21 }
}
