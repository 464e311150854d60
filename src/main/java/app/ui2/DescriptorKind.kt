package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.api.enums.ContractStatus
import app.charging4.ChargePointStatus
import app.theme.AppColorRoles
import app.theme.ThemeUtils

/**
 * Descriptor kind whose text form is its simple class name.
 *
 * The companion maps [ChargePointStatus] values to theme colors and labels.
 */
abstract class DescriptorKind {
   // Always 2; selects the descriptor-kind behaviour of toString and hashCode.
   val kind = 2

   /**
    * kind is always 2, so the hash is that of the simple class name. Every instance of one
    * subclass hashes alike, while equals stays identity.
    */
   override fun hashCode(): Int =
       when (kind) {
           2 -> toString().hashCode()
           else -> super.hashCode()
       }

   override fun toString(): String =
       when (kind) {
           // simpleName is null for anonymous classes, so an anonymous subclass throws here.
           2 -> this::class.simpleName!!
           else -> super.toString()
       }

   companion object {
       /** Returns the theme color for a charge point status; branches follow the enum's declaration order. */
       @Composable
       fun selectTextStyle(
           status: ChargePointStatus
       ): AppColorRoles {
           val colors = ThemeUtils.colorLocal.current
           // Colours are chosen by ordinal, so reordering or inserting ChargePointStatus values
           // silently shifts them. The else branch covers ordinals above 10.
           return when (status.ordinal) {
               0 -> colors.statusGray
               1 -> colors.statusGray
               2 -> colors.statusGreen
               3 -> colors.statusGray
               4 -> colors.statusRed
               5 -> colors.statusOrange
               6 -> colors.statusGray
               7 -> colors.statusOrange
               8 -> colors.statusRed
               9 -> colors.statusGreen
               10 -> colors.statusBlue
               else -> throw NoWhenBranchMatchedException()
           }
       }

    /** Returns the label string resource for a charge point status; branches follow the enum's declaration order. */
    @StringRes
    fun getLabelResId(status: ChargePointStatus): Int = when (status.ordinal) {
        // This depends on ordinals in the same way as selectTextStyle, so both must change
        // together with the enum.
        0 -> 2131952080
        1 -> 2131952077
        2 -> 2131952070
        3 -> 2131952073
        4 -> 2131952071
        5 -> 2131952079
        6 -> 2131952076
        7 -> 2131952078
        8 -> 2131952075
        9 -> 2131952072
        10 -> 2131952074
        else -> throw NoWhenBranchMatchedException()
    }

    /** The label of a contract's status (compiled callers). */
    @JvmStatic
    @StringRes
    fun getLabelResId(status: ContractStatus): Int = statusLabelRes(status)

    /** The colour roles of a contract's status label, for compiled callers that pass the composer. */
    @JvmStatic
    fun selectTextStyle(status: ContractStatus, composer: Composer): AppColorRoles =
        statusColor(composer.consume(ThemeUtils.colorLocal), status)
    }
}
