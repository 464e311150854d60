/*
 * Provides a property-reference class whose get() reads a value from the bound receiver. The kind
 * number chooses how it reads: an IntSize read, a State value, a Holder's current content, a
 * SnapshotValue read or the receiver's class name.
 */
package app.charge.ui

import drawing.Holder
import geometry.IntSize
import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.runtime.State
import snapshot.SnapshotValue

// Bound property reference; kind selects how the value is read from the receiver
class PropertyGetter(
	i2: Int,
	val kind: Int,
	kProperty0: Class<*>,
	i: Any?,
	string: String,
	string2: String,
) : PropertyReference0Impl(
	i,
	kProperty0,
	string,
	string2,
	i2,
) {
	override fun get(): Any? {
		// Each kind casts the receiver to the type it expects, so a receiver of any other type
		// makes the cast throw ClassCastException.
		return when (kind) {
			0 -> (receiver as IntSize).read()
			1 -> (receiver as State<*>).value
			2 -> (receiver as State<*>).value
			3 -> (receiver as IntSize).read()
			4 -> (receiver as IntSize).read()
			5 -> (receiver as State<*>).value
			6 -> (receiver as State<*>).value
			7 -> (receiver as IntSize).read()
			8 -> (receiver as IntSize).read()
			9 -> (receiver as IntSize).read()
			10 -> (receiver as IntSize).read()
			// Kind 11 needs no cast and returns only the simple name of the receiver's runtime
			// class, not a value read from it.
			11 -> receiver.javaClass.simpleName
			12 -> (receiver as Holder).content.currentValue()
			13 -> (receiver as IntSize).read()
			14 -> (receiver as IntSize).read()
			15 -> (receiver as IntSize).read()
			16 -> (receiver as IntSize).read()
			17 -> (receiver as IntSize).read()
			18 -> (receiver as IntSize).read()
			19 -> (receiver as IntSize).read()
			20 -> (receiver as State<*>).value
			21 -> (receiver as State<*>).value
			22 -> (receiver as State<*>).value
			23 -> (receiver as IntSize).read()
			24 -> (receiver as SnapshotValue).read()
			// Kind 25 and any kind not matched above, such as 26 or a negative number, take the
			// same IntSize read.
			25 -> (receiver as IntSize).read()
			else -> (receiver as IntSize).read()
		}
	}
}
