/*
 * Keeps a color picker's Compose snapshot states and turns a requested color into state updates
 * and a color event. updateColor splits the color into HSV and alpha. It then applies an alpha
 * change and a brightness change, in that order. Each step runs only while visible is true and
 * only when its stored value differs from the new one. When either step applies, it posts an event
 * carrying an ARGB hex string and the packed color.
 */
package app.colorpicker;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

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
    /**
     * Supplies hue and saturation when a brightness change rebuilds the color; it starts
     * transparent.
     */
    public final MutableState lastColorState;
    /**
     * Despite its name, this stores the alpha last applied by updateColor; it starts at 1.0, so a
     * first color with alpha 1.0 causes no alpha change.
     */
    public final MutableFloatState hue;
    /**
     * The brightness (HSV value) last applied by updateColor; it starts at 1.0.
     */
    public final MutableFloatState value;
    /**
     * Both update steps in updateColor run only while this is true; when it is false, the call
     * changes nothing and emits no event.
     */
    public final MutableState visible;
    /**
     * Holds the latest ColorEvent, and stays null until updateColor first applies a change.
     */
    public final MutableStateFlow colorEvents;

    public ColorPickerState(CoroutineScope coroutineScope) {
        SnapshotStateKt.mutableStateOf(PackedOffset.zero(), SnapshotStateKt.structuralEqualityPolicy());
        long initialColor = ColorConversions.getTransparent();
        MutableState colorHolder = SnapshotStateKt.mutableStateOf(ColorConversions.box(initialColor), SnapshotStateKt.structuralEqualityPolicy());
        this.colorState = colorHolder;
        // baseColorState shares colorState's state object, so the alpha step reads the color
        // currently shown, and a write through either field is seen through the other.
        this.baseColorState = colorHolder;
        this.lastColorState = SnapshotStateKt.mutableStateOf(ColorConversions.box(initialColor), SnapshotStateKt.structuralEqualityPolicy());
        this.hue = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
        StateFlowKt.MutableStateFlow(null);
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        ColorConversions.whitePaint();
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotIntStateKt.mutableIntStateOf(0);
        this.colorEvents = StateFlowKt.MutableStateFlow(null);
    }

    public final void updateColor(long colorValue) {
        Triple hsv = ColorConversions.toHsv(colorValue);
        float hueDegrees = ((Number) hsv.getFirst()).floatValue();
        float saturation = ((Number) hsv.getSecond()).floatValue();
        float brightness = ((Number) hsv.getThird()).floatValue();
        float alpha = ColorConversions.alpha(colorValue);
        long wheelSize = PackedOffset.create(0L);
        // Position on the wheel: angle from the hue (degrees to radians), distance from the saturation
        float radius = Math.min(PackedOffset.x(wheelSize), PackedOffset.y(wheelSize)) * saturation;
        double rad = -(hueDegrees * 0.017453292F);
        PackedOffset.plus(PackedOffset.of((float) Math.cos(rad) * radius, (float) Math.sin(rad) * radius), wheelSize);
        boolean isVisible = (Boolean) this.visible.getValue();
        boolean alphaChanged;
        // Exact float comparison, so any difference counts as a change. The new color keeps the
        // current color's RGB and swaps in the new alpha.
        if (isVisible && ((Number) this.hue.getValue()).floatValue() != alpha) {
            this.hue.setValue(alpha);
            alphaChanged = true;
            this.colorState.setValue(ColorConversions.box(ColorConversions.withAlpha(ColorConversions.packed(this.baseColorState.getValue()), alpha)));
        } else {
            alphaChanged = false;
        }
        boolean hsvChanged;
        // Runs after the alpha step, so currentAlpha below reads the alpha just stored. Hue and
        // saturation come from lastColorState, not from the requested color, so only the requested
        // color's brightness is used here.
        if ((Boolean) this.visible.getValue() && ((Number) this.value.getValue()).floatValue() != brightness) {
            hsvChanged = true;
            this.value.setValue(brightness);
            Triple lastHsv = ColorConversions.toHsv(ColorConversions.packed(this.lastColorState.getValue()));
            float lastHue = ((Number) lastHsv.getFirst()).floatValue();
            float lastSaturation = ((Number) lastHsv.getSecond()).floatValue();
            float currentAlpha = ((Number) this.hue.getValue()).floatValue();
            ColorSpace colorSpace = ColorSpaces.INSTANCE.getSrgb();
            // Throws IllegalArgumentException when hue is outside 0..360, or saturation or
            // brightness is outside 0..1, and puts all three values in the message.
            if (!(0.0F <= lastHue) || !(lastHue <= 360.0F) || !(0.0F <= lastSaturation) || !(lastSaturation <= 1.0F)
                    || !(0.0F <= brightness) || !(brightness <= 1.0F)) {
                throw new IllegalArgumentException("HSV (" + lastHue + ", " + lastSaturation + ", " + brightness
                        + ") must be in range (0..360, 0..1, 0..1)");
            }
            long packed = ColorConversions.rgb(ColorMath.hsvChannel(5, lastHue, lastSaturation, brightness),
                    ColorMath.hsvChannel(3, lastHue, lastSaturation, brightness),
                    ColorMath.hsvChannel(1, lastHue, lastSaturation, brightness), currentAlpha, colorSpace);
            // Overwrites any color the alpha step set on this same call.
            this.colorState.setValue(ColorConversions.box(packed));
        } else {
            hsvChanged = false;
        }
        // Example: from the initial state, a color with alpha 0.5 and brightness 1.0 passes only
        // the alpha step (1.0 != 0.5) and still emits. A color that matches on both counts returns
        // here without an event.
        if (!hsvChanged && !alphaChanged) {
            return;
        }
        long current = ColorConversions.packed(this.colorState.getValue());
        float alphaComponent = ColorConversions.alpha(current);
        float r = ColorConversions.red(current);
        float g = ColorConversions.green(current);
        float b = ColorConversions.blue(current);
        // ARGB hex string
        String hex = ColorConversions.toHexComponent((int) (alphaComponent * 255)) + ColorConversions.toHexComponent((int) (r * 255)) + ColorConversions.toHexComponent((int) (g * 255)) + ColorConversions.toHexComponent((int) (b * 255));
        MutableStateFlow flow = this.colorEvents;
        flow.getClass();
        // The event carries both the hex string and the packed color read back from colorState.
        flow.setValue(new ColorEvent(hex, current));
    }

}
