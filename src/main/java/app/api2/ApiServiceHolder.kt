/*
 * Holds a single ProviderApi instance, exposed read-only as apiService.
 */
package app.api2

import app.api3.ProviderApi

class ApiServiceHolder(val apiService: ProviderApi)
