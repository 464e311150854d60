/*
 * Serves as one two-argument function type for many composable content blocks, choosing by an
 * integer mode which UI to emit for a captured value. Modes 0 to 12 treat the first argument as
 * the Composer and the second as the changed-flags int. Branches that read the flags run their
 * content only when the composer says it should execute, and otherwise skip to the group end.
 * Every other mode fills a lazy list with place predictions. Several branches cache derived
 * strings or effects in the composer's remembered slots and recompute them only when their inputs
 * change. The caller must pair each mode with a block of the type that branch casts to.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui4

import app.charging2.StationDetail
import app.charging4.ChargeDetails
import app.charging4.ChargePointLocation
import app.charging4.Cluster
import app.charging4.ComponentPreview
import app.charging4.InvoiceAttachment
import app.charging4.InvoicePreview
import app.charging4.Pricing
import app.charging4.TariffPreview
import app.charging4.TimeSpan
import app.fenrelio.MaxKWHPrice
import app.dispatch.ListIndexLambda
import app.dispatch.ScreenContentSlots as ScreenContentLambda3
import app.energy.TransactionDetailKt
import app.executors.MapScreenKt
import app.format.AddressFormatter
import app.forceupdate.ui.ForceUpdateCheckCoroutine
import app.forceupdate.ui.ForceUpdateUiState
import app.forceupdate.ui.UpdateViewModel
import app.home.ComposeContentLambda
import app.location2.LocationPermissionState
import app.login.LazyItemKeys as ComposeLambdaDispatch
import places.PlaceResult
import app.places.icons.PlaceTypeIcons
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.PredictionItemContent
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import app.ui2.ContractUiComponents
import app.ui2.DraftIcons
import app.ui2.PaymentScreens
import app.ui2.PriceScreensKt
import app.ui3.StateCollector
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import hashing.KeyHashHelper
import keys.ListAdapter
import androidx.compose.foundation.layout.Arrangement
import lists.LazyListScope
import androidx.compose.runtime.Composer
import scale.ScaleModes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

/**
 * block is the captured value that each branch casts to its own type, and mode picks the branch; a
 * block of the wrong type fails with ClassCastException at the cast.
 */
class ComposeLambdaBlock(
	val block: Any?,
	val mode: Int,
) : Function2<Any?, Any?, Any?> {

	// The first argument is not used.
	constructor(ignored: Int, mode: Int, block: Any?) : this(block, mode)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Composer.Empty is what rememberedValue returns for a slot that was never written, so the
		// remember branches compare against it by identity to decide whether to compute.
		val empty = Composer.Empty
		when (mode) {
			0 -> {
				val tariff = block as TariffPreview
				val composer = p1 as Composer
				val changed = p2 as Int
				// Bit 0 of changed forces execution, and low bits equal to 2 report the parameters
				// unchanged: changed = 2 lets a skipping composer skip, while changed = 3 or 0
				// runs the content. The same test guards every branch that reads p2.
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// One tariffComponent call per component in list order, each also given the
					// tariff name; an empty list renders nothing.
					for (component in tariff.components) {
						ContractUiComponents.tariffComponent(component as ComponentPreview, tariff.name, null, composer, 0)
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			1 -> {
				val invoice = block as InvoicePreview
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					val currencyFormatter = (composer.consume(ThemeUtils.formattersLocal) as LocalizedResources).currencyFormatter()
					// The amount is formatted when the slot is still empty, or when the total or
					// the formatter changes. Otherwise the stored string is reused.
					val amountInvalid = composer.changed(invoice.totalGrossPrice) or composer.changed(currencyFormatter)
					var amount = composer.rememberedValue()
					if (amountInvalid || amount === empty) {
						amount = currencyFormatter.formatCurrency(invoice.totalGrossPrice)
						composer.updateRememberedValue(amount)
					}
					// The remembered string is what gets displayed, so recomposing with the same
					// total and formatter does no formatting work.
					ComposeComponents.text(
						amount as String,
						null,
						0L,
						0,
						0,
						0,
						null,
						(composer.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle(),
						null,
						composer,
						6,
						382,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			2 -> {
				val attachment = block as InvoiceAttachment
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// Ordinals 0 through 3 each pick an icon; any other ordinal reaches the else
					// branch and throws NoWhenBranchMatchedException.
					val icon = when (attachment.fileType.ordinal) {
						0 -> DraftIcons.draftIcon()
						1 -> DraftIcons.draftIcon()
						2 -> DraftIcons.draftIcon()
						3 -> DraftIcons.draftIcon()
						else -> throw NoWhenBranchMatchedException()
					}
					MaterialComponentsKt.icon(
						icon,
						(composer.consume(ThemeUtils.colorLocal) as AppColors).primary,
						null,
						composer,
						48,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			3 -> {
				val location = block as ChargePointLocation
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The header's content slot is a composableLambda built on this composer
					// around the charge point location, so the location is captured rather than
					// passed as a parameter.
					ComposeComponents.header(
						null,
						null,
						TransactionDetailKt.titleContent,
						null,
						true,
						null,
						0.0f,
						8,
						composableLambda(composer,
							-1624797400, true,
							ScreenContentLambda3(location, 23),
						),
						composer,
						113271168,
						107,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			4 -> {
				val maxKwh = block as MaxKWHPrice
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					val currencyFormatter = (composer.consume(ThemeUtils.formattersLocal) as LocalizedResources).currencyFormatter()
					val currency = maxKwh.currency
					// Only the currency symbol is shown, resolved for the locale of the current
					// currency formatter, so the same currency can display differently per locale;
					// no amount is rendered here.
					val symbol: String = currency.getSymbol(currencyFormatter.locale)
					ComposeComponents.text(
						symbol,
						null,
						0L,
						0,
						0,
						0,
						null,
						(composer.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle(),
						null,
						composer,
						0,
						382,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			5 -> {
				val activity = block as ForceUpdateActivity
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The view model's UI state flow is collected into a State that is read on
					// recomposition; that State object and the activity key the remembered
					// coroutine below.
					val state = StateCollector.collectAsState((activity.viewModel.value as UpdateViewModel).uiStateFlow, composer)
					val inAppValue = (state.value as ForceUpdateUiState).inAppAvailable
					val invalid = composer.changed(state) or composer.changedInstance(activity)
					var effect = composer.rememberedValue()
					if (invalid || effect === empty) {
						effect = ForceUpdateCheckCoroutine(activity, state, null)
						composer.updateRememberedValue(effect)
					}
					// The launched effect is keyed on inAppAvailable, so it is cancelled and
					// restarted each time that flag changes, while the remembered coroutine body
					// is rebuilt only when the state object or activity instance changes.
					val effectCall: @Composable () -> Unit = { LaunchedEffect(inAppValue, effect as suspend CoroutineScope.() -> Unit) }
					@Suppress("UNCHECKED_CAST")
					(effectCall as (Composer, Int) -> Unit)(composer, 0)
					// Theme content wraps the screen body, a composableLambda that captures the
					// activity and the collected state.
					ThemeUtils.themeContent(
						null,
						null,
						composableLambda(composer, 697356336, true, ComposeContentLambda(24, activity, state)),
						composer,
						384,
						3,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			6 -> {
				val result = block as PlaceResult
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The label background uses the theme's inverseSurface colour, and the icon is
					// chosen from the place's type.
					val background = (composer.consume(ThemeUtils.colorLocal) as AppColors).inverseSurface
					val name = result.name
					ComposeComponents.iconLabel(
						background,
						PlaceTypeIcons.iconFor(result.type),
						null,
						name,
						0L,
						composer,
						0,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			7 -> {
				val cluster = block as Cluster
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// Renders the cluster's count as a badge.
					MaterialComponentsKt.countBadge(cluster.count, 0, composer, null)
				} else {
					composer.skipToGroupEnd()
				}
			}

			8 -> {
				val permissionState = block as LocationPermissionState
				val composer = p1 as Composer
				// Modes 8 to 10 read no flags from p2 and do no skip check themselves; they hand
				// the call to the screen function with updateChangedFlags(1).
				MapScreenKt.mapScreen(permissionState, composer, updateChangedFlags(1))
			}

			9 -> {
				val chargeDetails = block as ChargeDetails
				val composer = p1 as Composer
				PriceScreensKt.priceScreen(chargeDetails, composer, updateChangedFlags(1))
			}

			10 -> {
				val timeSpan = block as TimeSpan
				val composer = p1 as Composer
				PaymentScreens.timeSpanRow(timeSpan, composer, updateChangedFlags(1))
			}

			11 -> {
				// Pricing may be null; then both rows below receive null.
				val pricing = block as Pricing?
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					val usageTime = pricing?.usageTimePrice
					// With a usage-time price, the row gets a pair of the gross interval price and
					// its interval; without one it gets null.
					val usage = if (usageTime != null) {
						Pair(usageTime.grossIntervalPrice, usageTime.interval)
					} else {
						null
					}
					PaymentScreens.usagePriceRow(usage, null, composer, 0)
					// The starting-fee row gets the gross price through two safe calls, so a
					// missing pricing and a missing starting fee both pass null.
					PaymentScreens.startingFeeRow(pricing?.startingFee?.grossPrice, null, null, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
			}

			12 -> {
				val station = block as StationDetail
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					val formattersLocal = ThemeUtils.formattersLocal
					val addressFormatter = (composer.consume(formattersLocal) as LocalizedResources).addressFormatter()
					val address = station.address
					val formatterChanged = composer.changed(addressFormatter)
					val invalid = composer.changed(address) or formatterChanged
					// The formatted address is computed on first composition and again only when
					// the address or the address formatter changes.
					var formattedAddress = composer.rememberedValue()
					if (invalid || formattedAddress === empty) {
						formattedAddress = station.formatAddress(addressFormatter)
						composer.updateRememberedValue(formattedAddress)
					}
					val addressText = formattedAddress as String

					// Emits a column layout node holding the two address lines.
					val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
					@Suppress("UNCHECKED_CAST")
					val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
					val keyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val modifierCompanion = Modifier
					val modifier = composer.materialize(modifierCompanion)
					val constructor = ComposeUiNode.Constructor
					// A reusable node is started; on insertion the node is created, otherwise the
					// existing node is reused. Every start must be matched by endNode after the
					// children.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
					Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
					val setKeyHash = ComposeUiNode.SetCompositeKeyHash
					// The composite key hash is applied on insertion or when the remembered value
					// differs from the current hash.
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						KeyHashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
					val typographyLocal = ThemeUtils.typographyLocal
					ComposeComponents.text(
						addressText,
						null,
						0L,
						0,
						0,
						0,
						null,
						(composer.consume(typographyLocal) as AppTypography).displayStyle(),
						null,
						composer,
						0,
						382,
					)
					(composer.consume(formattersLocal) as LocalizedResources).addressFormatter()
					val stationAddress = station.address
					val city = stationAddress.city
					val zipCode = stationAddress.zipCode
					// The second line combines zip code and city through the address formatter
					// helper, shown in headline style with the onSurfaceVariant colour.
					val cityLine = AddressFormatter.formatCityLine(zipCode, city, composer)
					val headlineStyle = (composer.consume(typographyLocal) as AppTypography).headlineStyle()
					ComposeComponents.text(
						cityLine,
						null,
						(composer.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant,
						0,
						0,
						0,
						null,
						headlineStyle,
						null,
						composer,
						0,
						378,
					)
					// Closes the column node; the two text calls above are its children, and the
					// logo below is emitted after the node, outside it.
					composer.endNode()

					// The logo's url is preferred, and its fallbackUrl is used only when url is
					// null; with no logo there is no image.
					val dynamicImage = station.operator.logo?.let { it.url ?: it.fallbackUrl }
					if (dynamicImage == null) {
						// The two branches open replace groups with different keys, so switching
						// between logo and no logo replaces the group contents instead of
						// reconciling them; both paths close at endReplaceGroup.
						composer.startReplaceGroup(95344373)
					} else {
						composer.startReplaceGroup(95344374)
						MaterialComponentsKt.remoteImage(
							dynamicImage,
							modifierCompanion.height(24.dp).padding(start = 8.dp),
							ScaleModes.defaultMode,
							null,
							composer,
							3504,
							16,
						)
					}
					composer.endReplaceGroup()
				} else {
					composer.skipToGroupEnd()
				}
			}

			else -> {
				// Any mode outside 0 to 12 reaches here, where p1 is a lazy list scope and p2 the
				// predictions list rather than a composer and flags.
				val searchCallbacks = block as PlacesSearchCallbacks
				val scope = p1 as LazyListScope
				val predictions = p2 as List<*>
				val keyFactory = ComposeLambdaDispatch(14)
				val size = predictions.size
				val key = ListAdapter(11, keyFactory, predictions)
				val contentType = ListIndexLambda(7, predictions)
				val itemContent = PredictionItemContent(predictions, searchCallbacks, predictions)
				// One lazy item per prediction, with per-index key and content type derived from
				// the same list; each item's content receives the list and the search callbacks.
				scope.items(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
			}
		}
		// Every branch returns Unit.
		return Unit
	}
}
