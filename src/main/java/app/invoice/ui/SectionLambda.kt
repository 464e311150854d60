/*
 * Draws the sections of an invoice's charge details, picking one of four composable bodies by
 * variant. Variants 0 and 1 fill lazy-list items with the header and the operator address. Variant
 * 2 emits a padded column that holds the optional date and payment-method blocks and one fixed
 * block. That fixed block's content is another SectionLambda with variant 3, which formats the
 * contract address. The node calls in variant 2 must stay in the order start, create or reuse,
 * update, children, end, and each optional block sits in its own replace group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.invoice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.charging4.ChargeDetails
import app.charging4.ZallaRoContractData
import charging.ContractData
import app.charging4.Country
import common.ValueTextLambda
import app.ui.components.ComposeComponents.StyledText as AppText
import errors.Branches
import app.chargepoint.g_2
import invoicecomponents.ContentBlock
import invoicecomponents.InvoiceHeader
import invoicecomponents.OperatorAddress
import outlines.Outlines
import app.theme.ThemeLocals as AppLocals
import widgets.TextLambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * Keeps the charge details and the variant; invoke reads item in every branch and casts the
 * receiver itself.
 */
internal class SectionLambda(
    val item: ChargeDetails,
    val variant: Int
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                receiver as LazyItemScope
                // A masked changed value of 16 passes false to shouldExecute, which lets the
                // composer skip this body when nothing forces it; otherwise the header is drawn.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    InvoiceHeader(item, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                receiver as LazyItemScope
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val details = item
                    // The operator address needs the account name along with the operator and the
                    // address taken from the same details.
                    OperatorAddress(details.account.name, details.operator, details.address, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                receiver as ColumnScope
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column node with 16 dp padding and spacing
                    val padding = 16f
                    val modifier = Modifier.padding(padding.dp).fillMaxWidth()
                    val measurePolicy =
                        columnMeasurePolicy(Arrangement.spacedBy(padding.dp), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and endNode below closes it after the children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, resolved locals, key hash and modifier are pushed into
                    // the node before any child is composed.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insert or when the remembered value no
                    // longer matches, so an unchanged hash costs no update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Outlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val details = item
                    val date = details.invoice.date
                    if (date == null) {
                        // Both branches open a replace group with distinct keys and share the
                        // endReplaceGroup below, which keeps groups balanced; a null date leaves
                        // an empty group, and a set date yields a group holding the date block.
                        composer.startReplaceGroup(-1751976040)
                    } else {
                        composer.startReplaceGroup(-1751976039)
                        ContentBlock(
                            g_2.b(2131951744, composer),
                            null,
                            composableLambda(composer, 1802037320, true, ValueTextLambda(date, 1)),
                            composer,
                            384,
                            2
                        )
                    }
                    composer.endReplaceGroup()

                    val paymentMethod = details.invoice.paymentMethod
                    // The label is null whenever the payment method is null, and then the
                    // payment-method block is left out.
                    val label: String?
                    if (paymentMethod != null) {
                        label = paymentMethod.label
                    } else {
                        label = null
                    }
                    if (label == null) {
                        composer.startReplaceGroup(-1751149797)
                    } else {
                        composer.startReplaceGroup(-1751149796)
                        ContentBlock(
                            g_2.b(2131951743, composer),
                            null,
                            composableLambda(composer, -907586558, true, TextLambda(label, 13)),
                            composer,
                            384,
                            2
                        )
                    }
                    composer.endReplaceGroup()

                    // This block is always drawn; its content is a SectionLambda with variant 3
                    // built from the same details, which renders the address.
                    ContentBlock(
                        g_2.b(2131951742, composer),
                        null,
                        composableLambda(composer, -1555723889, true, SectionLambda(details, 3)),
                        composer,
                        384,
                        2
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                receiver as ColumnScope
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The address formatter comes from the composition locals, so it follows
                    // whatever LocalFormatters provides above this point.
                    val formatter = composer.consume(AppLocals.LocalFormatters).addressFormatter
                    val details = item
                    val address: String
                    // ZallaRoContractData passes its country as it is and null for region, while
                    // the ContractData branch substitutes Country.UNKNOWN for a null country and
                    // passes the region.
                    if (details is ZallaRoContractData) {
                        composer.startReplaceGroup(421888748)
                        val contract = details.contract
                        address = formatter.format(
                            contract.country,
                            contract.street,
                            contract.houseNumber,
                            contract.postalCode,
                            contract.city,
                            contract.addition,
                            null,
                            contract.district,
                            composer,
                            64
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Details of any other type throw the error from Branches.noBranchMatched
                        // instead of drawing an address.
                        if (details !is ContractData) {
                            throw Branches.noBranchMatched(-402034160, composer, false)
                        }
                        composer.startReplaceGroup(422464139)
                        val contract = details.contract
                        address = formatter.format(
                            contract.country ?: Country.UNKNOWN,
                            contract.street,
                            contract.houseNumber,
                            contract.postalCode,
                            contract.city,
                            contract.addition,
                            contract.region,
                            contract.district,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                    // The formatted address is shown as body-style text after either contract
                    // branch has closed its replace group.
                    AppText(
                        address,
                        null,
                        0L,
                        0,
                        0,
                        0,
                        null,
                        composer.consume(AppLocals.LocalTypography).body,
                        null,
                        composer,
                        0,
                        382
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
