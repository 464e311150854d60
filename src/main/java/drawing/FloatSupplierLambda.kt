/*
 * Supplies a Float from owner.o0: index 0 reads a.g(), and any other index reads d.g().
 */
package drawing

import kotlin.jvm.internal.Lambda

class FloatSupplierLambda(
    private val owner: e0.z0,
    private val index: Int
) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float = when (index) {
        0 -> owner.o0.a.g().toFloat()
        else -> owner.o0.d.g().toFloat()
    }
}
