package app.ui2

import app.charging4.Salutation
import de.syletec.ladeapp.R

/** The string resource that names this salutation in forms. */
val Salutation.labelRes: Int
    get() = when (this) {
        Salutation.MR -> R.string.salutation_mr
        Salutation.MRS -> R.string.salutation_mrs
        Salutation.MX -> R.string.salutation_mx
        Salutation.OTHER -> R.string.salutation_other
    }

/** Same as [labelRes]. */
fun Salutation.labelResId(): Int = labelRes
