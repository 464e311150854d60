/*
 * Holds one flag, isEditMode, for a route that is compared and hashed by that flag alone. The
 * two-argument constructor serves deserialization and rejects data that lacks the flag, while the
 * one-argument constructor is for direct use.
 */
package app.createcontract.registration;

import kotlinx.serialization.Serializable;
import serial.primitives.SerializationHelper;

@WithSerializer
public final class NavRoutePersonalData {
    public static final NavRoutePersonalDataCompanionHolder Companion = new NavRoutePersonalDataCompanionHolder();
    public final boolean isEditMode;

    // Deserialization constructor: bit 0 of seen1 must be set for isEditMode
    public NavRoutePersonalData(int seen1, boolean isEditMode) {
        // A seen1 of 0 means the flag was absent and fails; 1, or any other odd mask, passes.
        if ((seen1 & 1) == 0) {
            SerializationHelper.throwMissingFieldException(seen1, 1, NavRoutePersonalDataSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null then raises a
            // NullPointerException, so no object is ever built without the flag.
            throw null;
        }

        this.isEditMode = isEditMode;
    }

    public NavRoutePersonalData(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRoutePersonalData)) {
            return false;
        }
        NavRoutePersonalData other = (NavRoutePersonalData) obj;
        return isEditMode == other.isEditMode;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal routes hash equal.
        return Boolean.hashCode(this.isEditMode);
    }

    @Override
    public final String toString() {
        return "NavRoutePersonalData(isEditMode=" + this.isEditMode + ')';
    }
}
