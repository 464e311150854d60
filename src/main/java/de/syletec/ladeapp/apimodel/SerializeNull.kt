/*
 * Runtime-retained Moshi qualifier that selects a SerializeNull-qualified adapter for the
 * properties it tags.
 */
package de.syletec.ladeapp.apimodel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
