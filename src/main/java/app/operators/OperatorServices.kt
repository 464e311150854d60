/*
 * Bundles the operator API with a module holder; page fetching of kind 0 reads only the API.
 */
package app.operators

import app.api3.OperatorApi
import app.di.ModuleHolder

class OperatorServices(
    val operatorsApiService: OperatorApi,
    val operatorRepoFactory: ModuleHolder
)
