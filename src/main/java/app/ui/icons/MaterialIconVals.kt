/*
 * Maps the icon names the screens use to Material icons. Each name is a getter property that
 * returns an icon from Icons.Outlined, except ReceiptLong, which comes from
 * Icons.AutoMirrored.Outlined. Several imports are aliased because the properties here carry the
 * same names as the Material icons, which would otherwise clash within this package.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong as OutlinedReceiptLong
import androidx.compose.material.icons.outlined.Description as OutlinedDescription
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Info as OutlinedInfo
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Palette as OutlinedPalette
import androidx.compose.material.icons.outlined.Person as OutlinedPerson
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.VerifiedUser as OutlinedVerifiedUser
import androidx.compose.material.icons.outlined.Warning as OutlinedWarning
import androidx.compose.ui.graphics.vector.ImageVector

// The app's icons by the names the screens use; each is a Material outlined icon.

/** Next to "no stations found" in the station search. */
val TrailingIcon: ImageVector get() = Icons.Outlined.SearchOff

/**
 * Through the import alias this resolves to the Material outlined Description icon, not to this
 * property.
 */
val Description: ImageVector get() = Icons.Outlined.OutlinedDescription

/**
 * The border-only heart outline, not a filled heart.
 */
val Favorite: ImageVector get() = Icons.Outlined.FavoriteBorder

/**
 * The alias keeps this from reading itself through the Info property declared here.
 */
val Info: ImageVector get() = Icons.Outlined.OutlinedInfo

/**
 * The outlined location pin.
 */
val Location: ImageVector get() = Icons.Outlined.LocationOn

val Palette: ImageVector get() = Icons.Outlined.OutlinedPalette

val Person: ImageVector get() = Icons.Outlined.OutlinedPerson

/**
 * The auto-mirrored variant flips horizontally in right-to-left layouts.
 */
val ReceiptLong: ImageVector get() = Icons.AutoMirrored.Outlined.OutlinedReceiptLong

val Support: ImageVector get() = Icons.Outlined.SupportAgent

/** The list of past charging transactions. */
val Transactions: ImageVector get() = Icons.Outlined.History

/**
 * Resolves through the alias, as Description does.
 */
val VerifiedUser: ImageVector get() = Icons.Outlined.OutlinedVerifiedUser

val Warning: ImageVector get() = Icons.Outlined.OutlinedWarning
