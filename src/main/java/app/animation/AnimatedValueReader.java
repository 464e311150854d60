/*
 * Supplies the current value of a vector property by reading the matching Compose State, or the
 * caller's default when that State field is null. Owning code assigns any subset of the sixteen
 * public State fields. getValue then reads State.getValue() on every call, so a value read during
 * composition or drawing follows the running animation. Numeric properties come back as Float.
 * Path data comes back as the State's List. Fill color and fill brush come back as a SolidColor
 * built from a ColorValue.
 */
package app.animation;

import androidx.compose.runtime.State;


import vector.PropertyValueReader;
import vector.PropertyKey;
import vector.AlphaProp;
import vector.ScaleXProp;
import vector.ScaleYProp;
import vector.RotationProp;
import vector.RotationXProp;
import vector.TranslationXProp;
import vector.TranslationYProp;
import vector.PathDataProp;
import vector.FillColorProp;
import vector.StrokeWidthProp;
import vector.FillBrushProp;
import vector.PivotXProp;
import vector.PivotYProp;
import vector.TrimStartProp;
import vector.TrimEndProp;
import vector.TrimOffsetProp;

import graphics.ColorValue;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.graphics.SolidColor;

/**
 * Each State field stays null until assigned; a null field means that property is not animated,
 * and the passed default is returned instead.
 */
public final class AnimatedValueReader implements PropertyValueReader {
    public State alphaAnimation;
    public State scaleXAnimation;
    public State scaleYAnimation;
    public State rotationAnimation;
    public State rotationXAnimation;
    public State translationXAnimation;
    public State translationYAnimation;
    public State pathDataAnimation;
    public State fillColorAnimation;
    public State strokeWidthAnimation;
    public State fillBrushAnimation;
    public State pivotXAnimation;
    public State pivotYAnimation;
    public State trimStartAnimation;
    public State trimEndAnimation;
    public State trimOffsetAnimation;

    @Override
    public Object getValue(PropertyKey property, Object defaultValue) {
        if (property instanceof AlphaProp) {
            return this.alphaAnimation != null ? Float.valueOf(((Number) this.alphaAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof ScaleXProp) {
            return this.scaleXAnimation != null ? Float.valueOf(((Number) this.scaleXAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof ScaleYProp) {
            return this.scaleYAnimation != null ? Float.valueOf(((Number) this.scaleYAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof RotationProp) {
            return this.rotationAnimation != null ? Float.valueOf(((Number) this.rotationAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof RotationXProp) {
            return this.rotationXAnimation != null ? Float.valueOf(((Number) this.rotationXAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof TranslationXProp) {
            return this.translationXAnimation != null ? Float.valueOf(((Number) this.translationXAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof TranslationYProp) {
            return this.translationYAnimation != null ? Float.valueOf(((Number) this.translationYAnimation.getValue()).floatValue()) : defaultValue;
        }
        // Path data falls back to the default in two cases: when the State field is null, and when
        // the State currently holds null.
        if (property instanceof PathDataProp) {
            if (this.pathDataAnimation != null) {
                List pathData = (List) this.pathDataAnimation.getValue();
                defaultValue = pathData != null ? pathData : defaultValue;
            }
            return defaultValue;
        }
        // The State must hold a ColorValue; its value field is wrapped in a new SolidColor on
        // every call.
        if (property instanceof FillColorProp) {
            return this.fillColorAnimation != null ? new SolidColor(((ColorValue) this.fillColorAnimation.getValue()).value) : defaultValue;
        }
        if (property instanceof StrokeWidthProp) {
            return this.strokeWidthAnimation != null ? Float.valueOf(((Number) this.strokeWidthAnimation.getValue()).floatValue()) : defaultValue;
        }
        // Fill brush uses the same ColorValue-to-SolidColor conversion as fill color, but reads
        // its own State.
        if (property instanceof FillBrushProp) {
            return this.fillBrushAnimation != null ? new SolidColor(((ColorValue) this.fillBrushAnimation.getValue()).value) : defaultValue;
        }
        if (property instanceof PivotXProp) {
            return this.pivotXAnimation != null ? Float.valueOf(((Number) this.pivotXAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof PivotYProp) {
            return this.pivotYAnimation != null ? Float.valueOf(((Number) this.pivotYAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof TrimStartProp) {
            return this.trimStartAnimation != null ? Float.valueOf(((Number) this.trimStartAnimation.getValue()).floatValue()) : defaultValue;
        }
        if (property instanceof TrimEndProp) {
            return this.trimEndAnimation != null ? Float.valueOf(((Number) this.trimEndAnimation.getValue()).floatValue()) : defaultValue;
        }
        // TrimOffsetProp is the last recognised type, so any other PropertyKey implementation
        // reaches the throw; a new property type needs its own branch above.
        if (!(property instanceof TrimOffsetProp)) {
            throw new NoWhenBranchMatchedException();
        }
        return this.trimOffsetAnimation != null ? Float.valueOf(((Number) this.trimOffsetAnimation.getValue()).floatValue()) : defaultValue;
    }
}
