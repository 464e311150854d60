package app.callbacks

import app.charging4.BrandingColors
import app.charging4.ChargingCard
import app.charging4.Image
import app.charging4.Provider

/*
 * What the provider card rows (CardContentComposable, ProviderLabel) read from the models under
 * the names they use.
 */

/** The card's title: the name of its contract's tariff; none while that is blank. */
internal val ChargingCard.title: String? get() = pelraDorName.ifBlank { null }

/** The card's number as printed on it: its id. */
internal val ChargingCard.number: String get() = id

/** The provider's name as its label. */
internal val Provider.label: String get() = name

/** The brand colour as a packed 0xAARRGGBB value. */
internal val BrandingColors.argb: Int get() = primary

/** The address of the image. */
internal val Image.url: String get() = imageUri
