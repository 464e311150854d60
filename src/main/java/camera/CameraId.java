/*
 * Pairs a camera id string with a ConfigIdentifier as a value object. Both parts must be non-null,
 * and equals, hashCode and toString are all built from just these two fields.
 */
package camera;

import core.ConfigIdentifier;

public final class CameraId {
    public final String cameraIdString;
    public final ConfigIdentifier cameraConfigId;

    public CameraId(String cameraIdString, ConfigIdentifier cameraConfigId) {
        // The string is checked first, so when both arguments are null the exception names
        // cameraIdString.
        if (cameraIdString != null) {
            this.cameraIdString = cameraIdString;
            if (cameraConfigId != null) {
                this.cameraConfigId = cameraConfigId;
            } else {
                throw new NullPointerException("Null cameraConfigId");
            }
        } else {
            throw new NullPointerException("Null cameraIdString");
        }
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CameraId) {
            CameraId id = (CameraId) other;
            // Two ids are equal only when both the string and the config identifier are equal.
            return this.cameraIdString.equals(id.cameraIdString) && this.cameraConfigId.equals(id.cameraConfigId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // XORs the string hash with 1000003, multiplies by 1000003 letting int overflow wrap, then
        // XORs in the config hash, so both fields affect the result.
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }

    public String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }
}
