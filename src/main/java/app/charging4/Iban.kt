package app.charging4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the wrapped string, and any string is accepted as value.
 */
@Parcelize
@JvmInline
value class Iban(val value: String)
    : Parcelable {
    companion object {
        /** A raw IBAN string in the same form as toString, without building an Iban. */
        fun formatValue(value: String) = "Iban(value=$value)"
    }
}
