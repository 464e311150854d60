/*
 * Presents a CaptureResultSource as a FrameInfo by forwarding tags and timestamp to it and always
 * reporting rotation 0.
 */
package camera;

import base.FrameInfo;

import core.CaptureResultSource;
import core.TagSet;

public final class CameraInfoAdapter implements FrameInfo {
    public final CaptureResultSource delegate;

    public CameraInfoAdapter(CaptureResultSource delegate) {
        this.delegate = delegate;
    }

    @Override // FrameInfo
    public int getRotation() {
        // Fixed at zero whatever the delegate holds.
        return 0;
    }

    @Override // FrameInfo
    public TagSet getTags() {
        return this.delegate.getTags();
    }

    @Override // FrameInfo
    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
