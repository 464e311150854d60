package app.ui2;

public abstract class FloatBits {
  public static final int DEFAULT_VALUE = 0;
  public static final int INITIAL_VALUE = 0;

  // Packs the same float into both halves of a long
  public static long packFloatPair(float value) {
    // The mask stops sign extension into the high half; for example, -1f packs to
    // 0xBF800000BF800000.
    return ((long) Float.floatToRawIntBits(value)) << 32 | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
  }
}
