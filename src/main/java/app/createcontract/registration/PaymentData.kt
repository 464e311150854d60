/*
 * Holds a payment method and optional IBAN, defining equality, hashing and text by hand rather
 * than as a data class. The IBAN is a plain string in memory and is wrapped in an Iban parcelable
 * only inside a Parcel.
 */
package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.Iban
import app.charging4.PaymentMethod

public class PaymentData(
    public val paymentMethod: PaymentMethod,
    public val iban: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod.name)
        // A null IBAN writes a null parcelable, which createFromParcel turns back into a null
        // string.
        parcel.writeParcelable(iban?.let { Iban(it) }, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel): PaymentData {
                return PaymentData(
                    paymentMethod = source.readString()!!.let { PaymentMethod.valueOf(it) },
                    iban = source.readParcelable<Iban>(PaymentData::class.java.classLoader).let { it?.value },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentData?>(size)
        }

        public val EXAMPLE: PaymentData = PaymentData(
            paymentMethod = PaymentMethod.CREDIT_CARD,
            iban = Regex("\\s").replace("DE12345678901234567890", "").uppercase(),
        )
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentData) return false

        if (paymentMethod != other.paymentMethod) return false
        if (iban != other.iban) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = paymentMethod.hashCode()
        // Kotlin's hashCode on a null String gives 0, so two objects with the same method and no
        // IBAN hash alike.
        result = 31 * result + iban.hashCode()
        return result
    }

    /**
     * The IBAN is passed through Iban.formatValue rather than printed raw; this text is what
     * setPaymentMethod logs.
     */
    public override fun toString(): String = "PaymentData(paymentMethod=$paymentMethod, iban=${iban?.let { Iban.formatValue(it) }})"
}
