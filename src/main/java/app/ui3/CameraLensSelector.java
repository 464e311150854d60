/*
 * Picks camera id "0" or "1" by comparing a requested lens facing with the facing that
 * logicalCamera reports for the other id. It also declares abstract comparison, linking and
 * interrupt hooks over R1 types, which subclasses supply.
 */
package app.ui3;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public abstract class CameraLensSelector {

    /**
     * Returns null when lensFacing is null, when the list lacks "0" or "1", when lensFacing is
     * neither 0 nor 1, or when the looked-up camera's facing differs from the request.
     */
    public static String selectCameraId(v.q_2 logicalCamera, Integer lensFacing, List<String> physicalCameraIds) throws v.a_2 {
        if (lensFacing == null) {
            return null;
        }

        boolean hasLegacyAndFrontCameras = physicalCameraIds.contains("0") && physicalCameraIds.contains("1");
        String selectedCameraId = null;

        if (hasLegacyAndFrontCameras) {
            // When camera "0" or "1" already faces the requested way, the other id is returned.
            if (lensFacing.intValue() == 1) {
                // Only "0" is looked up for a request of 1, and only "1" for a request of 0.
                if (((Integer) logicalCamera.b("0").a(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
                    selectedCameraId = "1";
                }
            } else if (lensFacing.intValue() == 0) {
                if (((Integer) logicalCamera.b("1").a(CameraCharacteristics.LENS_FACING)).intValue() == 0) {
                    selectedCameraId = "0";
                }
            }
        }

        return selectedCameraId;
    }

    public abstract boolean equalsByDescriptor(R1.h_2 descriptor, R1.d_2 a, R1.d_2 b);

    public abstract boolean equalsByValue(R1.h_2 descriptor, Object a, Object b);

    public abstract boolean equalsByNode(R1.h_2 descriptor, R1.g_2 a, R1.g_2 b);

    public abstract void linkNode(R1.g_2 parent, R1.g_2 child);

    public abstract void interruptNode(R1.g_2 node, Thread thread);
}
