/*
 * Maps API and HTTP failures to localized string resources by building a resource name from an
 * operation type, an error key and a field key, then looking the name up at runtime.
 * getGlobalErrorMessage and getHttpErrorMessage both take the application context from AppGlobals
 * and pass their keys to findErrorStringResource. That lookup tries an operation-specific name
 * before a generic one. The object also holds a station details section composable and an accessor
 * for the messaging shared preferences.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error2.ApiException
import app.error2.AppGlobals
import app.error2.ErrorField
import app.error2.FormattedTextLambda
import app.error2.OperationType
import app.ui2.TitledSection
import app.charging4.Address
import app.charging4.Operator
import app.screens.ResourceTextContent
import java.util.Locale

object ApiErrorMessages {
    @Composable
    fun StationDetails(
        stationId: String,
        operator: Operator,
        address: Address
    ) {
        // The title string resource is formatted with the operator's name, and
        // StationDetailsContent draws the body.
        TitledSection(
            title = stringResource(2131951746, operator.name),
            modifier = Modifier.padding(horizontal = 16.dp),
            content = { StationDetailsContent(stationId, operator, address) }
        )
    }

    fun getMessagingPreferences(context: Context): SharedPreferences {
        // Falls back to the given context when applicationContext is null.
        val safeContext = context.applicationContext ?: context
        return safeContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    fun getGlobalErrorMessage(error: ApiException, code: OperationType, messageKey: ErrorField): ResourceTextContent? {
        // Returns null without any lookup when AppGlobals holds no application context.
        val context = AppGlobals.appContext ?: return null
        // Uppercased with Locale.ROOT so the resource name does not depend on the device locale; a
        // null message makes the lookup return null.
        val apiErrorType = error.message?.uppercase(Locale.ROOT)
        val operationLower = messageKey.key.lowercase(Locale.ROOT)

        findErrorStringResource(context, code, apiErrorType, operationLower)?.let {
            return ResourceTextContent(it, 1)
        }

        return null
    }

    fun getHttpErrorMessage(code: Int, operationType: OperationType, type: ErrorField): FormattedTextLambda? {
        val operationLower = type.key.lowercase(Locale.ROOT)

        // 1. Exact match on the status code
        val context1 = AppGlobals.appContext ?: return null
        // For code 404 this tries global_error_<operation>_http_code_404_<field> first, then the
        // generic form with the same suffix.
        val exactResId = findErrorStringResource(context1, operationType, "http_code_$code", operationLower)
        if (exactResId != null) {
            return FormattedTextLambda(exactResId, code)
        }

        // 2. Class match (e.g. http_class_4xx)
        val classKey = "http_class_${code / 100}xx"
        val context2 = AppGlobals.appContext ?: return null
        val classResId = findErrorStringResource(context2, operationType, classKey, operationLower)
        if (classResId != null) {
            return FormattedTextLambda(classResId, code)
        }

        return null
    }

    fun findErrorStringResource(
        context: Context,
        operationType: OperationType,
        apiErrorType: String?,
        operationLower: String
    ): Int? {
        if (apiErrorType == null) return null
        // 1. Operation-specific key: global_error_<operation>_<type>_<field>
        val operationSpecificKey = "global_error_${operationType.key.lowercase(Locale.ROOT)}_${apiErrorType}_$operationLower"
        // getIdentifier returns 0 when no string resource has that name, so 0 means a miss.
        var resId = context.resources.getIdentifier(operationSpecificKey, "string", context.packageName)
        if (resId != 0) return resId

        // 2. Generic key: global_error_generic_<type>_<field>
        val globalKey = "global_error_generic_${apiErrorType}_$operationLower"
        resId = context.resources.getIdentifier(globalKey, "string", context.packageName)
        if (resId != 0) return resId

        return null
    }
}
