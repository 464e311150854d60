/*
 * Finds an emoji font content provider and builds a font request for it, returning null when no
 * usable provider is found. Providers that answer the LOAD_EMOJI_FONT intent are scanned, and the
 * first one from a system app is chosen. The values read for that provider's package become one
 * certificate set in a FontRequest, which is then wrapped for the caller. A separate extension
 * stores an object as a view tag under a fixed key.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import java.util.ArrayList
import java.util.Collections

public fun getDefaultEmojiConfig(context: Context): G2.u_2? {
    // The helper implementation is chosen by API level, 28 and above or older, and both are built
    // with 5. It is only used below, through d, for the chosen provider's package.
    val helper: t6.e_2 = if (Build.VERSION.SDK_INT >= 28) {
        G2.c_2(5)
    } else {
        t6.e_2(5)
    }

    val pm = context.packageManager
    // Throws right away instead of failing later inside the query.
    Preconditions.checkNotNull(pm, "Package manager required to locate emoji font provider")
    val query = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val resolveInfos = pm.queryIntentContentProviders(query, 0)
    var providerInfo: ProviderInfo? = null
    // The first matching system provider wins. Entries without provider info are skipped.
    for (resolveInfo in resolveInfos) {
        val info = resolveInfo.providerInfo ?: continue

        // Only a provider from a system app is used.
        val applicationInfo = info.applicationInfo
        // A null applicationInfo makes the left side null, which never equals FLAG_SYSTEM, so that
        // provider is rejected.
        if (applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = info
            break
        }
    }

    val emojiProviderConfig = if (providerInfo == null) {
        null
    } else {
        try {
            val packageSignatures = helper.d(pm, providerInfo.packageName)
            val digests: MutableList<ByteArray> = ArrayList()
            for (signature in packageSignatures) {
                digests.add(signature.toByteArray())
            }
            // FontRequest takes a list of certificate sets. All collected byte arrays form the
            // single set here.
            val signatures: List<List<ByteArray>> = Collections.singletonList(digests)

            FontRequest(
                providerInfo.authority,
                providerInfo.packageName,
                "emojicompat-emoji-font",
                signatures,
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that has disappeared is logged and treated as "no config" rather than
            // thrown to the caller.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    }

    return if (emojiProviderConfig == null) {
        null
    } else {
        G2.u_2(G2.t_2(context, emojiProviderConfig))
    }
}

public fun View.setViewTagValue(owner: b.C_2) {
    // The owner is stored under a fixed tag key, so reading it back needs the same key.
    setTag(2131427944, owner)
}
