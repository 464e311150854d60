package app.ui

import androidx.compose.foundation.layout.SizeKt
import app.ui.components.ComposeComponents
import app.ui.components.SectionHeaderRestart
import helpers.NodeUpdater
import layouts.Arrangement
import layouts.ColumnLayout
import layouts.Spacers
import node.ComposeNodeSetters
import runtime.ComposeHelpers
import runtime.Composer
import strings.GroupedStrings
import app.theme.AppColors
import app.theme.AppTypography
import theme.ThemeLocals
import ui.Alignment
import ui.Modifier
import ui.ModifierUtils

public object SectionHeader {
    public fun SectionHeaderContent(
        title: String,
        subtitle: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        var myModifier = modifier
        composer.startRestartGroup(-106909394)
        var realChanged = changed
        // Each parameter has a two-bit slot in changed: title in 0x6, subtitle in 0x30, modifier
        // in 0x180. A zero slot gives no information, so the value is compared with the last
        // composition.
        if ((changed and 6) == 0) {
            realChanged = realChanged or (if (composer.changed(title)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            realChanged = realChanged or (if (composer.changed(subtitle)) 32 else 16)
        }
        // Bit 4 of changed1 marks the modifier as defaulted. Its slot is then filled as static and
        // never compared.
        if ((changed1 and 4) != 0) {
            realChanged = realChanged or 0x180
        } else if ((changed and 0x180) == 0) {
            realChanged = realChanged or (if (composer.changed(modifier)) 256 else 128)
        }
        // The body is skipped only when recomposition isn't forced and every slot reports
        // unchanged (0x93 masks to 146).
        if (composer.shouldUpdate(realChanged and 1, (realChanged and 0x93) != 146)) {
            if ((changed1 and 4) != 0) {
                // A defaulted modifier becomes the empty Modifier.
                myModifier = Modifier.Companion
            }
            val defaultMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalScope = composer.currentCompositionLocalScope()
            val materializedModifier = ModifierUtils.materialize(composer, myModifier)
            val set = ComposeNodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(set)
            } else {
                composer.useNode()
            }
            ComposeHelpers.updateNode(composer, defaultMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(composer, currentCompositionLocalScope, ComposeNodeSetters.setCompositionLocalMap)
            val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
            // The key hash is stored again only on insertion or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.updateNode(composer, materializedModifier, ComposeNodeSetters.setModifier)
            val typography = ThemeLocals.LocalTypography
            val textColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).primaryText
            val headlineSmall = (composer.consume(typography) as AppTypography).headlineSmall()
            // Only title's slot bits are passed on, so Text can skip when the title is unchanged.
            val i = realChanged and 0xe
            ComposeComponents.Text(title, null, textColor, 0, 0, 0, null, headlineSmall, null, composer, i, 378)
            Spacers.spacer(composer, SizeKt.height(Modifier.Companion, 4.0f))
            val bodyMedium = (composer.consume(typography) as AppTypography).bodyMedium()
            // A null subtitle falls back to a string resource. The other branch still opens and
            // closes a group.
            val i3 = if (subtitle == null) {
                GroupedStrings.stringResource(composer, -2029687959, 2131952239, composer, false)
            } else {
                composer.startReplaceableGroup(-2029688207)
                composer.endReplaceableGroup(false)
                subtitle
            }
            ComposeComponents.Text(i3, null, 0L, 0, 0, 0, null, bodyMedium, null, composer, 0, 382)
            composer.endReplaceableGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart block carries the same arguments, so the header can recompose on its
            // own.
            endRestartGroup.block = SectionHeaderRestart(this, title, subtitle, myModifier, changed, changed1)
        }
    }
}
