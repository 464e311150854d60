/*
 * Wraps equality as a two-argument function; every mode, and so each companion instance, compares
 * with structural ==.
 */
package app.collections

internal class EqualityFunction(val mode: Int) : (Any?, Any?) -> Boolean {
  override fun invoke(a: Any?, b: Any?): Boolean = when(mode) {
    0 -> a == b
    1 -> a == b
    2 -> a == b
    3 -> a == b
    else -> a == b
  }


  companion object {
    val keyEquality = EqualityFunction(0)
    val valueEquality = EqualityFunction(1)
    val nodeEquality = EqualityFunction(2)
    val referenceEquality = EqualityFunction(3)
  }
}
