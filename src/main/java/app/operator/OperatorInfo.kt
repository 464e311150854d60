/*
 * Pairs an operator's bdewId with its ScreenState; toString prints the bdewId through
 * BdewId.formatValue.
 */
package app.operator

import app.charging4.BdewId
import work.result.ScreenState

data class OperatorInfo(val bdewId: String, val operatorRes: ScreenState<*>) {
    override fun toString(): String {
        return "OperatorInfo(bdewId=${BdewId.formatValue(bdewId)}, operatorRes=$operatorRes)"
    }
}
