/*
 * Logs profile-installation diagnostics and results under the ProfileInstaller tag, turning
 * numeric result codes into their names. It also maps DocumentCategory values to and from their
 * exact uppercase names, and h builds a Z7.d_2 from the holder.
 */
package app.support

import U6.e_2
import android.util.Log
import app.charging4.DocumentCategory
import app.io.x_2
import u.N_2

class ProfileHelper : e_2, T2.b_2, h.b_2, j3.c_2 {

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun j(code: Int, thrownException: Any?) {
        // Codes outside the listed set, including 9, produce an empty log message.
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 go to the error log with thrownException attached. For these codes it
        // must be a Throwable or null, or the cast throws. All other codes log at debug level
        // without it.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", result, thrownException as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    override fun h(holder: N_2): Any {
        return Z7.d_2(holder.c(Z7.g_2::class.java))
    }

    companion object {

        @JvmStatic
        fun isNotClassFile(it: x_2): Boolean =
            !Hc.g_2.m(it.c(), ".class", true)

        /**
         * Matching is exact and case-sensitive, and any other string throws IllegalStateException.
         */
        @JvmStatic
        fun parseDocumentCategory(value: String): DocumentCategory = when (value) {
            "TERMS_OF_SERVICE" -> DocumentCategory.TERMS_OF_SERVICE
            "RIGHT_OF_WITHDRAWAL" -> DocumentCategory.RIGHT_OF_WITHDRAWAL
            "DATA_PROTECTION" -> DocumentCategory.DATA_PROTECTION
            else -> error("Unknown OrganizationDocumentCategory: $value")
        }

        @JvmStatic
        fun documentCategoryName(category: DocumentCategory): String = when (category) {
            DocumentCategory.TERMS_OF_SERVICE -> "TERMS_OF_SERVICE"
            DocumentCategory.RIGHT_OF_WITHDRAWAL -> "RIGHT_OF_WITHDRAWAL"
            DocumentCategory.DATA_PROTECTION -> "DATA_PROTECTION"
        }
    }
}
