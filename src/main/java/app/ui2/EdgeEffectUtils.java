/*
 * Holds two static helpers: one estimates how far a fling would travel and lets an edge effect
 * take it, the other scrambles the bits of an int.
 */
package app.ui2;

import android.os.Build;
import android.widget.EdgeEffect;

import drawing.SplineConstants;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.Density;

public abstract class EdgeEffectUtils {

// Lets the edge effect absorb the fling when the fling would not carry past it
public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, Density density) {
  float friction = SplineConstants.FRICTION;
  double physicalCoefficient = density.getDensity() * 386.0878f * 160.0f * 0.84f;
  double scaledVelocity = Math.abs(velocity) * 0.35f;
  double frictionCoefficient = SplineConstants.FRICTION * physicalCoefficient;
  double log = Math.log(scaledVelocity / frictionCoefficient);
  // The distance is frictionCoefficient times the ratio scaledVelocity / frictionCoefficient
  // raised to the power RATE_NUMERATOR / RATE_DENOMINATOR, worked out through log and exp.
  float distance = (float) (Math.exp(SplineConstants.RATE_NUMERATOR / SplineConstants.RATE_DENOMINATOR * log) * frictionCoefficient);
  int sdk = Build.VERSION.SDK_INT;

  // Below SDK 31 the threshold is zero, so only a distance that is not above zero returns the
  // velocity.
  if (distance <= (sdk >= 31 ? L3.e_2.getDistance(edgeEffect) : 0.0f) * size) {
    int roundedVelocity = MathKt.roundToInt(velocity);
    if (sdk >= 31) {
      edgeEffect.onAbsorb(roundedVelocity);
      return velocity;
    }
    if (edgeEffect.isFinished()) {
      edgeEffect.onAbsorb(roundedVelocity);
    }
    return velocity;
  }

  return 0.0f;
}

public static int mixHash(int value) {
  // Multiplies by a constant, rotates left by 15 and multiplies again, keeping the low 32 bits
  // after each product.
  int mixed = (int) (((long) (value * (-862048943L))) & 4294967295L);
  int rotateLeft = Integer.rotateLeft(mixed, 15);
  return (int) (((long) (461845907L * ((long) rotateLeft))) & 4294967295L);
}

}
