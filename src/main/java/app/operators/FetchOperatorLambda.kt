/*
 * Fetches one operator by the request's id through its API service and maps the response to the
 * domain type; a field of the wrong type throws ClassCastException.
 */
package app.operators

import app.api3.OperatorApi
import app.request.OperatorRequest
import app.charging4.Operator as OperatorDetail
import app.ui2.toDomain

class FetchOperatorLambda(
    private val request: OperatorRequest
) {
    suspend operator fun invoke(): OperatorDetail {
        return (request.apiService as OperatorApi).getOperator(request.operatorId as String).toDomain()
    }
}
