/*
 * Draws a section header as a column node. The node holds a title in headlineSmall with the
 * primaryText color, a 4 dp spacer, and a subtitle in bodyMedium that falls back to a string
 * resource when null. SectionHeaderContent works out which arguments changed and skips when none
 * did. On exit it registers SectionHeaderRestart, so its restart group can be recomposed alone
 * with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import app.ui.components.ComposeComponents
import app.ui.components.SectionHeaderRestart
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import resources.StringResources as GroupedStrings
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.theme.primaryText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

public object SectionHeader {
    public fun SectionHeaderContent(
        title: String,
        subtitle: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        // A null modifier falls back to the Modifier companion.
        var myModifier = modifier ?: Modifier
        composer.startRestartGroup(-106909394)
        var realChanged = changed
        // Each parameter owns three flag bits: title sits at 0x6, subtitle at 0x30 and modifier at
        // 0x180. Where the caller left a field empty, composer.changed fills it in: 4 (changed) or
        // 2 (same) for title, 32 or 16 for subtitle, 256 or 128 for modifier.
        if ((changed and 6) == 0) {
            realChanged = realChanged or (if (composer.changed(title)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            realChanged = realChanged or (if (composer.changed(subtitle)) 32 else 16)
        }
        // Bit 4 of changed1 marks the modifier as defaulted. Its field is then set to 0x180
        // without any comparison, and Modifier.Companion is substituted below.
        if ((changed1 and 4) != 0) {
            realChanged = realChanged or 0x180
        } else if ((changed and 0x180) == 0) {
            realChanged = realChanged or (if (composer.changed(modifier)) 256 else 128)
        }
        // 0x93 keeps the force bit and the low bit of each field, and 146 = 128 + 16 + 2. Title 2,
        // subtitle 16 and modifier 128 give 146, so the header may skip. A defaulted modifier
        // (0x180) also gives 146. A changed title (4) gives 144, so the header recomposes.
        if (composer.shouldExecute((realChanged and 0x93) != 146, realChanged and 1)) {
            if ((changed1 and 4) != 0) {
                myModifier = Modifier.Companion
            }
            val defaultMeasurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val defaultMeasurePolicy = (defaultMeasurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalScope = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(myModifier)
            val set = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(set)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(defaultMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val typography = ThemeLocals.LocalTypography
            val textColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).primaryText
            val headlineSmall = (composer.consume(typography) as AppTypography).headlineSmall()
            // Only the title's bits (mask 0xe) are passed on, so Text receives the title's change
            // state.
            val i = realChanged and 0xe
            ComposeComponents.Text(title, null, textColor, 0, 0, 0, null, headlineSmall, null, composer, i, 378)
            val spacer: @Composable () -> Unit = { Spacer(Modifier.Companion.height(4.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(composer, 0)
            val bodyMedium = (composer.consume(typography) as AppTypography).bodyMedium()
            // When subtitle is given, an empty group with its own key is opened and closed before
            // subtitle is returned as the text.
            val i3 = if (subtitle == null) {
                GroupedStrings.groupedStringResource(composer, -2029687959, 2131952239, composer, false)
            } else {
                composer.startReplaceableGroup(-2029688207)
                composer.endReplaceGroup()
                subtitle
            }
            ComposeComponents.Text(i3, null, 0L, 0, 0, 0, null, bodyMedium, null, composer, 0, 382)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // A scope is returned only when recomposition may be needed. SectionHeaderRestart receives
        // the resolved myModifier together with the original changed and changed1.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(SectionHeaderRestart(this, title, subtitle, myModifier, changed, changed1))
        }
    }
}
