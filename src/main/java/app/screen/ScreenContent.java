/*
 * Composable lambda that renders one of four pieces of a legal-document screen, chosen by
 * caseIndex. Case 0 shows a weighted row whose content is a list item for the document. Case 1
 * shows a row headed by another ScreenContent with caseIndex 3, and its body is the terms content.
 * Case 2 shows highlighted link text around the document URL. Every other index shows the
 * document's validFrom date.
 */
package app.screen;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;


import app.charging4.DocumentToAccept;

import app.chargepoint.ChargePointFilterMapper;

import app.list.ui.ListItemContentLambda;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;

import app.ui.components.ComposeComponents;

import terms.TermsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenContent implements Function2 {
    public final DocumentToAccept document;
    public final int caseIndex;

    public ScreenContent(DocumentToAccept document, int caseIndex) {
        this.caseIndex = caseIndex;
        this.document = document;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (caseIndex) {
            case 0: {
                Composer c = (Composer) composer;
                int flag = (Integer) flags;
                // Runs the body unless the low two flag bits equal 2 and the composer permits
                // skipping. Example: flags 2 makes the first argument false. When the body is
                // skipped, skipToGroupEnd keeps the previous output.
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    Function2 contentLambda = ComposableLambdaKt.rememberComposableLambda(-1108847666, true, new ListItemContentLambda(document, 1), c, 54);
                    ComposeComponents.WeightedRowWithSlot(null, null, null, null, true, null, 0.0f, 0.0f, contentLambda, c, 100687872, 239);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                int flag = (Integer) flags;
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // caseIndex 3 falls to the default branch, so the header shows the formatted
                    // validFrom date.
                    Function2 headerContent = ComposableLambdaKt.rememberComposableLambda(-817359845, true, new ScreenContent(document, 3), c, 54);
                    Function2 contentLambda = TermsScreens.contentLambda;
                    ComposeComponents.WeightedRowWithSlot(null, null, null, headerContent, false, null, 0.0f, 0.0f, contentLambda, c, 100666368, 247);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) composer;
                int flag = (Integer) flags;
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // Two string resources surround the document URL, which is passed as the
                    // highlighted middle part.
                    String prefix = ChargePointFilterMapper.getStringResource(2131952838, c);
                    String url = document.getDocumentUrl();
                    String suffix = ChargePointFilterMapper.getStringResource(2131952839, c);
                    ComposeComponents.HighlightedLinkText(prefix, url, suffix, null, null, c, 0, 24);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                int flag = (Integer) flags;
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // The composition-local values are read from the current composer, so this
                    // output follows the theme's resources, typography and colors at this point in
                    // the tree.
                    LocalizedResources resources = (LocalizedResources) c.consume(ThemeUtils.contentColorLocal);
                    var borders = resources.getBorders();
                    // The date comes from the borders object of the resources, formatted from the
                    // document's validFrom value.
                    String borderText = borders.formatDate(document.getValidFrom());
                    AppTypography typography = (AppTypography) c.consume(ThemeUtils.typographyLocal);
                    TextStyle headlineStyle = typography.getHeadlineStyle();
                    AppColors colors = (AppColors) c.consume(ThemeUtils.colorLocal);
                    // Text is drawn with the headline style and the theme's secondary color as a
                    // packed color value.
                    var secondaryColor = colors.getSecondary().getPackedColor();
                    ComposeComponents.StyledText(borderText, null, secondaryColor, 0, 0, 0, null, headlineStyle, null, c, 0, 378);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
