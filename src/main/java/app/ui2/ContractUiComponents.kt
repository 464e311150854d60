/*
 * Builds the Compose screens that present a contract: its infrastructure section, pricing info and
 * one block per tariff, each block listing price rows for its components. Data flows downward.
 * ContractSectionsColumn feeds OfferList, OfferList feeds OfferItem and then ContractRow, and
 * ContractRow feeds ContractSummaryFields and InfoCard. Currency and duration formatters are read
 * from ThemeUtils composition locals, and their output is cached with remember, keyed on the input
 * value. PelraDorCard wraps its content in SelectionButton, which swaps only the surrounding frame
 * depending on whether the card is selected.
 */
package app.ui2

import de.syletec.ladeapp.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.ComponentPreview
import app.charging4.PelraDorPreview
import app.charging4.TariffPreview
import app.charging4.TimeSpan
import app.ui2.StringResources
import app.currency.ComposeRequestState
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.ClickableCard
import app.navigation.routes.ContentCard
import app.ui.components.OutlinedSurface
import app.theme.ThemeUtils
import app.ui.ClickableSurface
import app.theme.main
import app.format.DurationFormatter.Companion.formatTimeSpan
import kotlinx.collections.immutable.ImmutableList
import app.ui4.ContentSectionData
import app.ui4.LabeledSectionData

/**
 * Stacks three parts in a fixed order with 16dp gaps: infrastructure content, then pricing info,
 * then the tariff list. Titles come from string resources, so callers pass only the data.
 */
@Composable
fun ContractSectionsColumn(
    infrastructureSection: ContentSectionData,
    infoSection: LabeledSectionData,
    tariffSection: ImmutableList<TariffPreview>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        ContentSection(
            section = infrastructureSection,
            title = StringResources.getStringResource(R.string.infrastructure)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LabeledContentSection(
            section = infoSection,
            title = StringResources.getStringResource(R.string.pricinginfo)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // OfferList adds its own 16dp spacer after every tariff, including the last one, so the
        // column ends with trailing space.
        OfferList(tariffs = tariffSection)
    }
}

/**
 * Shows the caller's heading above the section's own title and description lines.
 */
@Composable
fun ContentSection(
    section: ContentSectionData,
    title: String,
    modifier: Modifier = Modifier,
) {
    TitledSection(title = title, modifier = modifier) {
        StyledText(text = section.title)
        StyledText(text = section.description)
    }
}

/**
 * Uses the same layout as ContentSection, but takes LabeledSectionData; both read only title and
 * description.
 */
@Composable
fun LabeledContentSection(
    section: LabeledSectionData,
    title: String,
    modifier: Modifier = Modifier,
) {
    TitledSection(title = title, modifier = modifier) {
        StyledText(text = section.title)
        StyledText(text = section.description)
    }
}

/**
 * Shared heading-plus-body layout. The content lambda runs inside the Column, so anything it emits
 * stacks vertically below the title.
 */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier,
    content : @Composable () -> Unit
) {
    Column(modifier = modifier) {
        StyledText(text = title, style = ThemeUtils.typographyLocal.current.bodyStyle)
        content()
    }
}

/**
 * Formats a currency state and shows it in an InfoCard under the given label.
 */
@Composable
fun FormattedValueField(
    value: ComposeRequestState,
    label: String,
    modifier: Modifier = Modifier,
    wrapValue: Boolean = false
) {
    val currencyFormatter = ThemeUtils.contentColorLocal.current.spacing
    // Keyed only on value, so formatting reruns when the state changes but not on other
    // recompositions. A different formatter with an unchanged value keeps the old text.
    val formattedValue = remember(value) {
        currencyFormatter.formatCurrency(value)
    }
    // Optionally embeds the formatted price in a template string
    val valueText = if (wrapValue) {
        StringResources.getFormattedString(2131952911, arrayOf(formattedValue))
    } else {
        formattedValue
    }
    InfoCard(title = label, value = valueText, modifier = modifier)
}

/**
 * A card with the fixed select_contract label. Modifier has no default here, so callers must
 * always pass one.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    ClickableCard(
        text = StringResources.getStringResource(R.string.select_contract),
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun LabeledActionRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the button, so long text wraps
        // instead of pushing the button out of the row.
        StyledText(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).weight(1f),
            style = ThemeUtils.typographyLocal.current.titleStyle
        )
        ActionButton(onClick = onClick, modifier = Modifier.padding(4.dp))
    }
}

/**
 * Each field is optional. A null argument skips its card entirely, so zero, one or two cards
 * appear, each indented 16dp at the start.
 */
@Composable
fun ContractSummaryFields(
    maxUsageTime: TimeSpan?,
    maxUsageTimePrice: ComposeRequestState?
) {
    maxUsageTime?.let { usageTime ->
        val durationFormatter = ThemeUtils.contentColorLocal.current.icons
        val formattedTime = remember(usageTime) { durationFormatter.formatTimeSpan(usageTime) }
        InfoCard(
            title = StringResources.getStringResource(R.string.to),
            value = formattedTime,
            padding = PaddingValues(start = 16.dp)
        )
    }

    maxUsageTimePrice?.let { price ->
        val currencyFormatter = ThemeUtils.contentColorLocal.current.spacing
        val formattedPrice = remember(price) { currencyFormatter.formatCurrency(price) }
        InfoCard(
            title = StringResources.getStringResource(R.string.from),
            value = formattedPrice,
            padding = PaddingValues(start = 16.dp)
        )
    }
}

/**
 * The title joins serviceName with the resource text for the component's currentType through
 * generic_two_strings. The subtitle inserts the formatted unrestrictedGrossEnergyPrice into
 * base_tariff.
 */
@Composable
fun ContractRow(
    pelraDor: ComponentPreview,
    serviceName: String,
    modifier: Modifier = Modifier
) {
    val currencyFormatter = ThemeUtils.contentColorLocal.current.spacing
    // Keyed on the whole component preview, so any change to it reformats the price.
    val formattedPriceText = remember(pelraDor) { currencyFormatter.formatCurrency(pelraDor.unrestrictedGrossEnergyPrice) }
    val titleText = StringResources.getFormattedString(
        R.string.generic_two_strings,
        arrayOf(
            serviceName,
            StringResources.getStringResource(pelraDor.currentType.toStringResource())
        )
    )
    val subtitleText = StringResources.getFormattedString(R.string.base_tariff, arrayOf(formattedPriceText))
    Column(modifier = modifier) {
        InfoCard(
            title = titleText,
            value = subtitleText
        )
        // freeChargeTime is passed as the time argument, so the time card appears only when
        // freeChargeTime is non-null.
        ContractSummaryFields(pelraDor.freeChargeTime, pelraDor.maxUsageTimePrice)
    }
}

/**
 * A full-width surface with the title in small style above the value in body style. Padding
 * defaults to zero, and ContractSummaryFields passes a 16dp start inset.
 */
@Composable
fun InfoCard(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    ClickableSurface(
        modifier = modifier.fillMaxWidth(),
        padding = padding,
        content = {
            TwoLineText(
                line1 = title,
                line1Style = ThemeUtils.typographyLocal.current.smallStyle,
                line2 = value,
                line2Style = ThemeUtils.typographyLocal.current.bodyStyle
            )
        }
    )
}

/**
 * Fills the width and hands both callbacks, together with the preview, to ContractContent. The
 * selection styling is left to SelectionButton.
 */
@Composable
fun PelraDorCard(
    pelraDor: PelraDorPreview,
    isSelected: Boolean,
    onSelectContract: (PelraDorPreview) -> Unit,
    onDetailsClicked: (PelraDorPreview) -> Unit,
    modifier: Modifier = Modifier
) {
    SelectionButton(
        selected = isSelected,
        modifier = modifier.fillMaxWidth(),
        content = {
            ContractContent(pelraDor, onSelectContract, onDetailsClicked)
        },
    )
}

/**
 * Selected draws an OutlinedSurface with the primary main color as its border; otherwise a plain
 * ContentCard. The same content appears in both cases, so only the frame changes.
 */
@Composable
fun SelectionButton(
    selected: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    if (selected) {
        OutlinedSurface(
            modifier = modifier,
            borderColor = ThemeUtils.colorLocal.current.primary.main,
            content = { content() }
        )
    } else {
        ContentCard(modifier = modifier, content = { content() })
    }
}

@Composable
fun OfferList(tariffs: ImmutableList<TariffPreview>, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        tariffs.forEach { tariff ->
            OfferItem(tariff)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The tariff name is both the section heading and the serviceName for every row, so each row title
 * repeats it next to that component's type.
 */
@Composable
fun OfferItem(tariff: TariffPreview, modifier: Modifier = Modifier) {
    TitledSection(title = tariff.name, modifier = modifier) {
        // Each component of the tariff (AC, DC) is one price row beneath the tariff name.
        tariff.components.forEach { component ->
            ContractRow(component, tariff.name)
        }
    }
}

/**
 * Two fixed labels stacked vertically, both in body style and the inversePrimary color.
 */
@Composable
fun PriceLabels(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        StyledText(
            text = StringResources.getStringResource(R.string.price),
            style = ThemeUtils.typographyLocal.current.bodyStyle,
            color = ThemeUtils.colorLocal.current.inversePrimary
        )
        StyledText(
            text = StringResources.getStringResource(R.string.incl_taxes),
            style = ThemeUtils.typographyLocal.current.bodyStyle,
            color = ThemeUtils.colorLocal.current.inversePrimary
        )
    }
}

/**
 * Shows a resource heading in small style above the caller's text in body style. The heading is
 * shown even when additionalInfo is empty.
 */
@Composable
fun AdditionalInfoSection(
    additionalInfo: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        StyledText(
            text = StringResources.getStringResource(R.string.additional_information),
            style = ThemeUtils.typographyLocal.current.smallStyle
        )
        StyledText(
            text = additionalInfo,
            style = ThemeUtils.typographyLocal.current.bodyStyle
        )
    }
}
