/*
 * Wraps an XML resource parser and collects TypedArray changing-configuration flags while
 * attributes are read through it. Equality, hash and text use the parser and config, not stack.
 */
package obtelio

import Q3.e_2
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class ObteLio(
    xmlParser: XmlResourceParser
) {
    val xmlParser: XmlPullParser = xmlParser
    var config = 0
    val stack = e_2(15)

    fun getFloatAttr(ta: TypedArray, name: String, index: Int, default: Float): Float {
        // The TypedArray is read only when d2.b_2.e accepts the parser and name; otherwise default
        // is returned, but the array's flags are still merged.
        val result = if (d2.b_2.e(xmlParser, name)) {
            ta.getFloat(index, default)
        } else {
            default
        }
        addConfig(ta.changingConfigurations)
        return result
    }

    fun addConfig(value: Int) {
        // Flags only accumulate: a config of 0x1 after addConfig(0x4) is 0x5.
        config = config or value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ObteLio) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidObteLio(xmlParser=$xmlParser, config=$config)"
}
