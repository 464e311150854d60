/*
 * Holds a single enabled flag, taken from a quirk lookup, from a path builder or from a boolean
 * passed in directly, and reports it through QuirkSupport. A static helper copies a capture
 * configuration with the flash turned off. Two list checks report whether a batch of capture
 * requests asks for the torch or for flash AE, but they return true only while the flag is on and
 * the caller's boolean is set.
 */
package camera2;

import core.RequestBuilder;

import config.CaptureConfig;
import config.Descriptor;
import config.MutableOptions;
import config.OptionsFactory;
import config.PathBuilder;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import app.size.Size2;

import quirks.QuirkSupport;

import options.ConfigOption;

import registry.ProviderRegistry;

import quirkregistry.QuirkRegistry;

public final class FlashQuirkCompat implements QuirkSupport {
    /**
     * Set once at construction; both isEnabled overloads return it unchanged.
     */
    public final boolean enabled;

    public FlashQuirkCompat(int i) {
        boolean z;
        // Kinds 3 and 4 look up camera2 quirks in ProviderRegistry, and any other kind looks up
        // SurfaceOrderQuirk in QuirkRegistry. The flag is true when the lookup returns an
        // instance.
        switch (i) {
            case 3:
                z = ((StillCaptureFlashStopRepeatingQuirk) ProviderRegistry.instance.get(StillCaptureFlashStopRepeatingQuirk.class)) != null;
                break;
            case 4:
                z = ProviderRegistry.instance.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                break;
            default:
                z = QuirkRegistry.instance.get(SurfaceOrderQuirk.class) != null;
                break;
        }
        this.enabled = z;
    }

    public FlashQuirkCompat(PathBuilder pathBuilder) {
        this.enabled = pathBuilder.hasQuirk(Preview3AThreadCrashQuirk.class);
    }

    public FlashQuirkCompat(boolean z) {
        this.enabled = z;
    }

    /**
     * Builds a new config from the source's template type, surfaces and options, then adds an
     * option set with FLASH_MODE 0 (off) after the copied options.
     */
    public static CaptureConfig withFlashOff(CaptureConfig captureConfig) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.templateType = captureConfig.templateType;
        Iterator it = Collections.unmodifiableList(captureConfig.surfaces).iterator();
        while (it.hasNext()) {
            Descriptor descriptor = (Descriptor) it.next();
            ((HashSet) requestBuilder.surfaces).add(descriptor);
        }
        requestBuilder.addOptions(captureConfig.options);
        MutableOptions create = MutableOptions.create();
        create.insertOption(ConfigOption.of(CaptureRequest.FLASH_MODE), 0);
        requestBuilder.addOptions(new ConfigOption(OptionsFactory.toOptions(create), 2));
        return requestBuilder.build();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isEnabledFor(Size2 size2) {
        // The size is ignored; the answer is the same for every size.
        return this.enabled;
    }

    // True when enabled, the flag is set and any request uses flash mode 2 (torch).
    public boolean containsTorchRequest(ArrayList list, boolean z) {
        // Returns false without scanning when the quirk is disabled or the flag is false, and also
        // on an empty list.
        if (this.enabled && z) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object obj = list.get(i);
                i++;
                // CaptureRequest.get returns null when the key is unset, so such requests are
                // skipped instead of being unboxed.
                Integer num = ((CaptureRequest) obj).get(CaptureRequest.FLASH_MODE);
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    // True when enabled, the flag is set and any request uses AE mode 2 or 3 (auto or always flash).
    public boolean containsFlashAeRequest(ArrayList list, boolean z) {
        if (this.enabled && z) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object obj = list.get(i);
                i++;
                // The AE mode is unboxed without a null check, so every request is expected to
                // carry CONTROL_AE_MODE.
                int intValue = ((CaptureRequest) obj).get(CaptureRequest.CONTROL_AE_MODE).intValue();
                if (intValue == 2 || intValue == 3) {
                    return true;
                }
            }
        }
        return false;
    }
}
