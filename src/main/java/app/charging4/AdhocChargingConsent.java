/*
 * Holds two consent flags as an immutable value whose equality, hash code and text form all depend
 * on both flags together, so two instances with the same answers compare equal and can be used as
 * map keys or set members.
 */
package app.charging4;

public final class AdhocChargingConsent {
    public final boolean acceptedTermsAndConditions;
    public final boolean acceptedTemporaryCharge;
    
    public AdhocChargingConsent(boolean acceptedTermsAndConditions, boolean acceptedTemporaryCharge) {
        this.acceptedTermsAndConditions = acceptedTermsAndConditions;
        this.acceptedTemporaryCharge = acceptedTemporaryCharge;
    }
    
    /**
     * Compares both flags one by one; instanceof rejects null and other types, and because the
     * class is final no subclass can break symmetry.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdhocChargingConsent)) return false;
        AdhocChargingConsent that = (AdhocChargingConsent) other;
        if ((this.acceptedTermsAndConditions != that.acceptedTermsAndConditions)) return false;
        if ((this.acceptedTemporaryCharge != that.acceptedTemporaryCharge)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.acceptedTermsAndConditions);
        result = (31 * result + Boolean.hashCode(this.acceptedTemporaryCharge));
        return result;
    }
    
    @Override
    public String toString() {
        return "AdhocChargingConsent(acceptedTermsAndConditions=" + this.acceptedTermsAndConditions + ", acceptedTemporaryCharge=" + this.acceptedTemporaryCharge + ")";
    }
}
