/*
 * Physics spring spec that gets both value and velocity from SpringState.updateValues. That call
 * returns a long whose low 32 bits carry the value's float bits and whose high 32 bits carry the
 * velocity's. Stiffness is stored as naturalFrequency, whose square gives it back. The
 * dampingRatio field holds the visibilityThreshold argument, and getDurationNanos divides by it so
 * that settling means the scaled distance falls to 1. Duration combines closed-form estimates with
 * Newton iteration for each damping regime.
 */
package animation;

public final class DampedSpringSpec implements SpringSpec {
    /**
     * Set from the visibilityThreshold constructor argument; the spring's actual damping ratio is
     * kept in springState.
     */
    public final float dampingRatio;
    public final SpringState springState;

    public DampedSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = visibilityThreshold;
        SpringState state = new SpringState();
        state.finalPosition = 1.0F;
        state.naturalFrequency = Math.sqrt(50.0);
        state.dampingRatio = 1.0F;
        if (dampingRatio < 0.0F) {
            Preconditions.throwIllegalArgument("Damping ratio must be non-negative");
        }
        state.dampingRatio = dampingRatio;
        double naturalFrequency = state.naturalFrequency;
        // checks the stiffness held before the new one is applied
        if ((float) (naturalFrequency * naturalFrequency) <= 0.0F) {
            Preconditions.throwIllegalArgument("Spring stiffness constant must be positive.");
        }
        // Math.sqrt of a negative stiffness gives NaN, which then propagates into every later
        // calculation.
        state.naturalFrequency = Math.sqrt(stiffness);
        this.springState = state;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringState state = this.springState;
        state.finalPosition = targetValue;
        // Keeps only the low 32 bits, which hold the value.
        return Float.intBitsToFloat((int) (state.updateValues(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public final float getVelocityFromNanosAbs(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringState state = this.springState;
        state.finalPosition = targetValue;
        // Keeps only the high 32 bits, which hold the velocity.
        return Float.intBitsToFloat((int) (state.updateValues(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity) {
        return 0.0F;
    }

    /**
     * Estimates settle time in nanoseconds by solving for when the scaled displacement reaches 1.
     * For example, moving from 10 to 0 with threshold 0.01 scales the displacement to 1000.
     */
    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringState state = this.springState;
        double naturalFrequency = state.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float ratio = state.dampingRatio;
        float threshold = this.dampingRatio;
        float displacementRatio = (initialValue - targetValue) / threshold;
        float velocityRatio = initialVelocity / threshold;
        long durationMillis;
        if (ratio == 0.0F) {
            // This is Long.MAX_VALUE divided by 1,000,000, so the multiplication at the end cannot
            // overflow a long.
            durationMillis = 9223372036854L;
        } else {
            double springStiffness = stiffness;
            double damping = ratio;
            double velocity = velocityRatio;
            double displacement = displacementRatio;
            double delta = 1.0F;
            double twoZetaOmega = damping * 2.0 * Math.sqrt(springStiffness);
            // Roots of r² + 2ζωr + ω² = 0. For stiffness 100 (ω = 10) and ζ = 0.5: twoZetaOmega =
            // 10, discriminant = 100 − 400 = −300, firstRoot = −5 and imaginaryPart ≈ 8.66.
            double discriminant = twoZetaOmega * twoZetaOmega - springStiffness * 4.0;
            double realRoot;
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negatedCoefficient = -twoZetaOmega;
            double firstRoot = (negatedCoefficient + realRoot) * 0.5;
            double imaginaryPart = imaginaryRoot * 0.5;
            double secondRoot = (negatedCoefficient - realRoot) * 0.5;
            if (displacement == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // A negative displacement is mirrored: the code works with its absolute value and
                // flips the velocity to match.
                if (displacement < 0.0) {
                    velocity = -velocity;
                }
                double absDisplacement = Math.abs(displacement);
                double step = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // overdamped
                    double rootDifference = firstRoot - secondRoot;
                    // Overdamped motion is c1·e^(r1·t) + c2·e^(r2·t), where c2 = (r1·x0 − v)/(r1 −
                    // r2) and c1 = x0 − c2.
                    double secondCoefficient = (firstRoot * absDisplacement - velocity) / rootDifference;
                    double firstCoefficient = absDisplacement - secondCoefficient;
                    time = Math.log(Math.abs(delta / firstCoefficient)) / firstRoot;
                    double secondTime = Math.log(Math.abs(delta / secondCoefficient)) / secondRoot;
                    // 9218868437227405312L is the bit pattern of positive infinity: these test for finite values
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    double firstSlope = firstCoefficient * firstRoot;
                    // This is the time at which c1·r1·e^(r1·t) + c2·r2·e^(r2·t) is zero, which is
                    // when the velocity vanishes. A NaN or non-positive result means there is no
                    // turning point ahead.
                    double inflectionTime = Math.log(firstSlope / (-secondCoefficient * secondRoot)) / (secondRoot - firstRoot);
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                        if (inflectionTime > 0.0) {
                            double firstTerm = Math.exp(firstRoot * inflectionTime) * firstCoefficient;
                            // If the turning point stays above −1, the search targets a scaled
                            // value of +1. Otherwise Newton starts from where the second
                            // derivative is zero and targets −1.
                            if (-(Math.exp(inflectionTime * secondRoot) * secondCoefficient + firstTerm) < delta) {
                                delta = -delta;
                                time = secondCoefficient > 0.0 && firstCoefficient < 0.0 ? 0.0 : time;
                            } else {
                                time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                            }
                        } else {
                            time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstDerivative = Math.exp(firstRoot * time) * firstSlope;
                    double secondSlope = secondCoefficient * secondRoot;
                    // Newton's method is skipped when the starting slope is below 1e-4 in
                    // magnitude, because dividing by it would blow up.
                    if (!(Math.abs(Math.exp(secondRoot * time) * secondSlope + firstDerivative) < 0.0001)) {
                        int iteration = 0;
                        // Newton's method stops once a step is under 1 ms, or after 100
                        // iterations.
                        while (step > 0.001 && iteration < 100) {
                            iteration++;
                            double firstExponent = firstRoot * time;
                            double firstValue = Math.exp(firstExponent) * firstCoefficient;
                            double secondExponent = secondRoot * time;
                            double value = Math.exp(secondExponent) * secondCoefficient + firstValue + delta;
                            double derivative = Math.exp(firstExponent) * firstSlope;
                            double nextTime = time - value / (Math.exp(secondExponent) * secondSlope + derivative);
                            step = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (damping < 1.0) {
                    // underdamped
                    double sineCoefficient = (velocity - firstRoot * absDisplacement) / imaginaryPart;
                    time = Math.log(delta / Math.sqrt(sineCoefficient * sineCoefficient + absDisplacement * absDisplacement)) / firstRoot;
                } else {
                    // critically damped
                    double rootDisplacement = firstRoot * absDisplacement;
                    // Critically damped motion is (x0 + c·t)·e^(r·t), where c = v − r·x0.
                    double slopeCoefficient = velocity - rootDisplacement;
                    time = Math.log(Math.abs(delta / absDisplacement)) / firstRoot;
                    double log;
                    // Six rounds of the log recurrence give an estimate of when the c·t·e^(r·t)
                    // term alone reaches 1.
                    double initialLog = log = Math.log(Math.abs(delta / slopeCoefficient));
                    for (int i = 0; i < 6; i++) {
                        log = initialLog - Math.log(Math.abs(log / firstRoot));
                    }
                    double secondTime = log / firstRoot;
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    // The velocity is zero at t = −(r·x0 + c)/(r·c). When the position there
                    // passes −1, Newton starts from t = −2/r − x0/c, where the second derivative
                    // is zero.
                    double inflectionTime = -(rootDisplacement + slopeCoefficient) / (firstRoot * slopeCoefficient);
                    double inflectionExponent = firstRoot * inflectionTime;
                    double displacementTerm = Math.exp(inflectionExponent) * absDisplacement;
                    double inflectionValue = Math.exp(inflectionExponent) * (slopeCoefficient * inflectionTime) + displacementTerm;
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                        if (!(inflectionTime > 0.0) || !(-inflectionValue < delta)) {
                            time = -(2.0 / firstRoot) - absDisplacement / slopeCoefficient;
                        } else {
                            if (slopeCoefficient < 0.0 && absDisplacement > 0.0) {
                                time = 0.0;
                            }
                            delta = -delta;
                        }
                    } else {
                        delta = -delta;
                    }
                    int iteration = 0;
                    while (step > 0.001 && iteration < 100) {
                        iteration++;
                        double exponent = firstRoot * time;
                        // The denominator e^(rt)·((1 + rt)·c + r·x0) is the exact derivative of
                        // the position.
                        double nextTime = time
                                - (Math.exp(exponent) * (slopeCoefficient * time + absDisplacement) + delta) / (Math.exp(exponent) * ((1 + exponent) * slopeCoefficient + rootDisplacement));
                        step = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // Seconds are truncated to whole milliseconds.
                durationMillis = (long) (time * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }
}
