/*
 * Composable content written as a Function2 over the composer and the changed flags, so the
 * composer is passed along by hand. Each call first asks the composer whether to run, and when it
 * may skip, skipToGroupEnd keeps the earlier output. Otherwise it calls
 * ContractCreationScreen.addressSection, or, for a missing address, opens a column layout node by
 * hand and emits a label and the empty shipping address content as its children.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding.screens

import app.onboarding.screens.ContractCreationScreen as PaymentScreens
import app.onboarding.screens.ContractCreationScreen
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.theme.subtleText

// Address section content. Type 0 always shows the section; otherwise a missing address
// is replaced by a column with a title and a placeholder.
class AddressSectionLambda(
    private val address: AddressUi?,
    private val enabled: Boolean,
    private val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (type == 0) {
            // Only the low two bits of changed are tested. With changed = 2, 2 and 3 gives 2, so
            // the composer may skip. With changed = 0 the test is true and the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Here address may be null, and addressSection receives it as it is; only the
                // other types check it for null first.
                PaymentScreens.addressSection(h4.g_2.b(2131952981, composer), address, enabled, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return
        }
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val currentAddress = address
            if (currentAddress != null) {
                // Each branch sits in a replace group with its own key, so switching between
                // having an address and having none replaces the old branch's slots instead of
                // reusing them.
                composer.startReplaceGroup(2009849467)
                PaymentScreens.addressSection(h4.g_2.b(2131952984, composer), currentAddress, enabled, null, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2010053788)
                // The column measure policy is built in a composable block and invoked with the
                // composer directly. It stacks children top to bottom, aligned to the start.
                val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val constructor = ComposeUiNode.Constructor
                // The node is created on first insertion and reused on recomposition. Everything
                // emitted before endNode becomes a child of this column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is applied to the node only on insertion or when it
                // differs from the remembered one, so an unchanged hash is not written again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                val title = h4.g_2.b(2131952984, composer)
                val style = (composer.consume(ThemeUtils.LocalTypography) as AppTypography).labelStyle()
                // The colour comes from the theme's subtleText colour read from LocalColors, and
                // the style comes from labelStyle of LocalTypography.
                ComposeComponents.text(
                    title, null, (composer.consume(ThemeUtils.LocalColors) as AppColors).subtleText.value.toLong(), 0, 0, 0, null, style,
                    null, composer, 0, 378
                )
                ContractCreationScreen.emptyShippingAddress(0, composer)
                // endNode must pair with startReusableNode above, and endReplaceGroup with
                // startReplaceGroup, or the composer's groups go out of step.
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
