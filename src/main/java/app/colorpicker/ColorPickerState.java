package app.colorpicker;

import E0.c_2;
import E0.k0_2;
import E0.l0_2;
import E0.o0_2;

import Oc.z;

import Rc.A0_2;
import Rc.P0_2;

import X0.H_2;
import X0.q_2;
import X0.x_2;

import app.keyinput.ColorConversions;
import app.support.ColorMath;
import app.ui2.MapSheetHelpers;
import app.ui2.PackedOffset;

import kotlin.Triple;

// Color picker state: current color, alpha and brightness, and the emitted color events
public final class ColorPickerState {
    public final o0_2 baseColorState;
    public final o0_2 colorState;
    public final o0_2 lastColorState;
    public final k0_2 hue;
    public final k0_2 value;
    public final o0_2 visible;
    public final P0_2 colorEvents;

    public ColorPickerState(z coroutineScope) {
        c_2.k(new W0.b_2(0L));
        long initialColor = q_2.g;
        o0_2 colorHolder = c_2.k(new q_2(initialColor));
        this.colorState = colorHolder;
        // colorState and baseColorState share one holder, so setting one changes the other.
        this.baseColorState = colorHolder;
        this.lastColorState = c_2.k(new q_2(initialColor));
        // hue holds the alpha that updateColor compares and stores, starting at 1.0.
        this.hue = new k0_2(1.0F);
        this.value = new k0_2(1.0F);
        A0_2.c(null);
        c_2.k(null);
        H_2.g().l(q_2.d);
        this.visible = c_2.k(Boolean.TRUE);
        new l0_2(0);
        this.colorEvents = A0_2.c(null);
    }

    /**
     * Changes apply only while visible. A ColorEvent is emitted only if the alpha or the
     * brightness changed, so the same color twice emits nothing.
     */
    public final void updateColor(long colorValue) {
        Triple hsv = ColorConversions.toHsv(colorValue);
        float hueDegrees = ((Number) hsv.getFirst()).floatValue();
        float saturation = ((Number) hsv.getSecond()).floatValue();
        float brightness = ((Number) hsv.getThird()).floatValue();
        float alpha = q_2.d(colorValue);
        long wheelSize = PackedOffset.create(0L);
        // Position on the wheel: angle from the hue (degrees to radians), distance from the saturation
        float radius = Math.min(W0.b_2.e(wheelSize), W0.b_2.f(wheelSize)) * saturation;
        double rad = -(hueDegrees * 0.017453292F);
        W0.b_2.h(MapSheetHelpers.packFloats((float) Math.cos(rad) * radius, (float) Math.sin(rad) * radius), wheelSize);
        boolean isVisible = (Boolean) this.visible.getValue();
        boolean alphaChanged;
        if (isVisible && ((Number) this.hue.getValue()).floatValue() != alpha) {
            this.hue.setValue(alpha);
            alphaChanged = true;
            this.colorState.setValue(new q_2(q_2.b(alpha, ((q_2) this.baseColorState.getValue()).a)));
        } else {
            alphaChanged = false;
        }
        boolean hsvChanged;
        // This runs after the alpha step, so it uses the alpha just stored. When both change, this
        // result replaces the alpha-only color.
        if ((Boolean) this.visible.getValue() && ((Number) this.value.getValue()).floatValue() != brightness) {
            hsvChanged = true;
            this.value.setValue(brightness);
            // Hue and saturation come from lastColorState, not from colorValue. Only the
            // brightness comes from the new color.
            Triple lastHsv = ColorConversions.toHsv(((q_2) this.lastColorState.getValue()).a);
            float lastHue = ((Number) lastHsv.getFirst()).floatValue();
            float lastSaturation = ((Number) lastHsv.getSecond()).floatValue();
            float currentAlpha = ((Number) this.hue.getValue()).floatValue();
            Y0.q_2 colorSpace = Y0.d_2.e;
            if (!(0.0F <= lastHue) || !(lastHue <= 360.0F) || !(0.0F <= lastSaturation) || !(lastSaturation <= 1.0F)
                    || !(0.0F <= brightness) || !(brightness <= 1.0F)) {
                x_2.a("HSV (" + lastHue + ", " + lastSaturation + ", " + brightness
                        + ") must be in range (0..360, 0..1, 0..1)");
            }
            long packed = H_2.b(ColorMath.hsvChannel(5, lastHue, lastSaturation, brightness),
                    ColorMath.hsvChannel(3, lastHue, lastSaturation, brightness),
                    ColorMath.hsvChannel(1, lastHue, lastSaturation, brightness), currentAlpha, colorSpace);
            this.colorState.setValue(new q_2(packed));
        } else {
            hsvChanged = false;
        }
        if (!hsvChanged && !alphaChanged) {
            return;
        }
        // Each channel is multiplied by 255 and truncated: 1.0 gives 255, and 0.5 gives 127.
        long current = ((q_2) this.colorState.getValue()).a;
        float alphaComponent = q_2.d(current);
        float r = q_2.h(current);
        float g = q_2.g(current);
        float b = q_2.e(current);
        // ARGB hex string
        String hex = ColorConversions.toHexComponent((int) (alphaComponent * 255)) + ColorConversions.toHexComponent((int) (r * 255)) + ColorConversions.toHexComponent((int) (g * 255)) + ColorConversions.toHexComponent((int) (b * 255));
        P0_2 flow = this.colorEvents;
        flow.getClass();
        flow.n(null, new ColorEvent(hex, current));
    }

}
