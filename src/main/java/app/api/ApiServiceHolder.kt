/*
 * Holds one ProviderApi instance so it can be passed on as a single value.
 */
package app.api

import app.api3.ProviderApi

class ApiServiceHolder (
    val apiService:ProviderApi
)
