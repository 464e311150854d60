package app.colorpicker;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import X0.H_2;
import X0.x_2;

import app.keyinput.ColorConversions;
import app.support.ColorMath;
import app.ui2.MapSheetHelpers;
import app.ui2.PackedOffset;

import kotlin.Triple;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlowKt;

// Color picker state: current color, alpha and brightness, and the emitted color events
public final class ColorPickerState {
    public final MutableState baseColorState;
    public final MutableState colorState;
    public final MutableState lastColorState;
    public final MutableFloatState hue;
    public final MutableFloatState value;
    public final MutableState visible;
    public final MutableStateFlow colorEvents;

    public ColorPickerState(CoroutineScope coroutineScope) {
        SnapshotStateKt.mutableStateOf(new W0.b_2(0L), SnapshotStateKt.structuralEqualityPolicy());
        long initialColor = q_2.g;
        MutableState colorHolder = SnapshotStateKt.mutableStateOf(new Color(initialColor), SnapshotStateKt.structuralEqualityPolicy());
        this.colorState = colorHolder;
        // colorState and baseColorState share one holder, so setting one changes the other.
        this.baseColorState = colorHolder;
        this.lastColorState = SnapshotStateKt.mutableStateOf(new Color(initialColor), SnapshotStateKt.structuralEqualityPolicy());
        // hue holds the alpha that updateColor compares and stores, starting at 1.0.
        this.hue = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
        StateFlowKt.MutableStateFlow(null);
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        H_2.g().l(q_2.d);
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotIntStateKt.mutableIntStateOf(0);
        this.colorEvents = StateFlowKt.MutableStateFlow(null);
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
            this.colorState.setValue(new Color(q_2.b(alpha, ((Color) this.baseColorState.getValue()).a)));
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
            Triple lastHsv = ColorConversions.toHsv(((Color) this.lastColorState.getValue()).a);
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
            this.colorState.setValue(new Color(packed));
        } else {
            hsvChanged = false;
        }
        if (!hsvChanged && !alphaChanged) {
            return;
        }
        // Each channel is multiplied by 255 and truncated: 1.0 gives 255, and 0.5 gives 127.
        long current = ((Color) this.colorState.getValue()).a;
        float alphaComponent = q_2.d(current);
        float r = q_2.h(current);
        float g = q_2.g(current);
        float b = q_2.e(current);
        // ARGB hex string
        String hex = ColorConversions.toHexComponent((int) (alphaComponent * 255)) + ColorConversions.toHexComponent((int) (r * 255)) + ColorConversions.toHexComponent((int) (g * 255)) + ColorConversions.toHexComponent((int) (b * 255));
        MutableStateFlow flow = this.colorEvents;
        flow.getClass();
        flow.n(null, new ColorEvent(hex, current));
    }

}
