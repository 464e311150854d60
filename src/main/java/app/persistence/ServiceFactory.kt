/*
 * Builds a deferred value or runs a deferred action, with kind choosing the branch. Each branch
 * casts target to the type that branch needs, so a mismatched pair fails with ClassCastException.
 * The branches cover reading repository flows, building a SQLite open helper, listing class path
 * roots and reading an API key from manifest meta-data. Others run side effects such as
 * dispatching a result, launching an address load or adding a lifecycle observer. Effect branches
 * return Unit, and any kind not listed falls through to ServiceWiring.
 */
package app.persistence

import accountdata.ProfileRepository
import android.app.Application
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import app.auth.AuthInterceptor
import app.bootstrap.ServiceWiring
import app.cache.KeyedCache
import app.map2.CameraChange
import app.database.ConnectionFactory
import app.descriptor.describe
import app.di.ClientProvider
import app.di.ComponentProvider
import app.filter.FilterDaoAdapter
import app.filters.PathFilter
import app.lambdas.SuspendAction
import app.filterdao.FilterDao_Impl as RouteHolder
import app.network.HttpNetworkClient
import addressform.unauth.InvoiceAddressListViewModel
import addressform.unauth.LoadAddressesLambda
import app.paths.pathOf
import app.pool.CallFactoryPool
import app.resources.ClasspathResources
import app.resources.openArchive
import app.results.ResultDispatcher
import app.savedstate.RecreatorObserver
import app.savedstate.RegistryOwner
import app.sqlite.OpenHelper
import app.sqlite.SQLiteHelperConfig
import app.screen2.StationViewModel
import app.holder.ValueHolder
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase_Impl
import de.syletec.ladeapp.features.invoiceaddress.impl.database.InvoiceAddressDatabase_Impl
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.launch

/**
 * Deferred factory whose body is selected by [kind].
 */
class ServiceFactory(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Wrapping a three-argument function always selects kind 6.
     */
    constructor(function: Function3<*, *, *, *>) : this(function, 6)

    override fun invoke(): Any? {
        return when (this.kind) {
            6 -> SuspendAction(this.target as Function3<Any?, Any?, Any?, Any?>)
            0 -> {
                val descriptor = this.target as ElementDescriptor
                describe(descriptor, descriptor.parameters)
            }
            18 -> {
                (this.target as ResultDispatcher).dispatch(Unit)
                Unit
            }
            14 -> {
                val viewModel = this.target as InvoiceAddressListViewModel
                // launch returns at once; the load runs in viewModelScope and is cancelled when
                // the view model is cleared.
                viewModel.viewModelScope.launch(block = LoadAddressesLambda(viewModel, null))
                return Unit
            }
            1 -> ((this.target as ComponentProvider).get() as ProfileRepository).namedFlow
            8 -> (this.target as Callable<*>).call()
            17 -> {
                val classpath = this.target as ClasspathResources
                val resources = classpath.classLoader
                val d0 = classpath.systemFileSystem
                // Asking the loader for the empty name returns one URL per class path root it can
                // see.
                val enumeration = resources.getResources("")
                val list = Collections.list(enumeration)

                // Directory roots of the class path.
                val arrayList = ArrayList<Pair<Any, Any>>()
                for (next in list) {
                    val e = next as URL
                    // Only file: URLs are treated as directory roots here; jar roots are collected
                    // in the second pass.
                    if (e.protocol == "file") {
                        arrayList.add(Pair(d0, pathOf(File(e.toURI()))))
                    }
                }
                // Jar roots, found through their manifests.
                val resources2 = resources.getResources("META-INF/MANIFEST.MF")
                val enumeration2 = resources2
                val arrayList2 = Collections.list(enumeration2) as java.util.ArrayList<*>
                val arrayList3 = ArrayList<Pair<Any, Any>>()
                for (next2 in arrayList2) {
                    val url = next2 as URL
                    val url2 = url.toString()
                    // For jar:file:/lib/a.jar!/META-INF/MANIFEST.MF, the last "!" marks the end of
                    // the jar, and substring(4, index) drops "jar:" to leave file:/lib/a.jar for
                    // URI.create.
                    if (url2.startsWith("jar:file:", false)) {
                        val lastIndexOf = url2.lastIndexOf("!")
                        // A jar URL with no "!" separator is skipped.
                        if (lastIndexOf != -1) {
                            val substring = url2.substring(4, lastIndexOf)
                            arrayList3.add(
                                Pair(
                                    openArchive(pathOf(File(URI.create(substring))), d0, PathFilter(17)),
                                    ClasspathResources.ROOT
                                )
                            )
                        }
                    }
                }

                // Directory roots come before jar roots in the returned list.
                return arrayList + arrayList3
            }
            2 -> {
                val holder = this.target as ValueHolder
                val owner = holder.owner
                // Reading value forces the owner's lazy initializer on first access.
                owner.lazyValue.value
            }
            12 -> (this.target as Array<*>).iterator()

            13 -> RouteHolder(
                this.target as FilterDatabase_Impl
            )
            9 -> (this.target as CallFactoryPool).create()
            15 -> {
                val registryOwner = this.target as RegistryOwner
                registryOwner.lifecycle.addObserver(RecreatorObserver(registryOwner, 0))
                return Unit
            }
            16 -> (this.target as RoomDatabase).getTypeConverter(FilterDaoAdapter::class)
            20 -> {
                val config = this.target as SQLiteHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // Only a named database that asks for the no-backup directory gets an absolute
                // path there; otherwise the name is passed as given, null included.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    val context = config.context
                    val path = file.absolutePath
                    helper = OpenHelper(
                        context,
                        path,
                        KeyedCache(27),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    val context = config.context
                    helper = OpenHelper(
                        context,
                        config.name,
                        KeyedCache(27),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is set on the helper before it is returned, so callers get
                // it already configured.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            // run returns Unit, so this branch yields Unit.
            7 -> (this.target as Runnable).run()
            5 -> HttpNetworkClient((this.target as ClientProvider).invoke())
            19 -> (this.target as CameraChange).latest().position
            // ":memory:" is SQLite's name for a private in-memory database.
            10 -> (this.target as ConnectionFactory).open(":memory:")
            11 -> {
                // The target must be a boxed Float, which is returned unchanged.
                val f = (this.target as Float).toFloat()
                return f
            }
            4 -> ((this.target as StationViewModel).handle.get() as ProfileRepository).profileFlow
            3 -> {
                val interceptor = this.target as AuthInterceptor
                val application = interceptor.target as Application
                // GET_META_DATA is needed for applicationInfo.metaData to be filled in; without
                // it, the manifest's meta-data is not loaded.
                val applicationInfo = application.packageManager.getApplicationInfo(
                    application.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                // A manifest without the key fails fast here, before any key is handed out.
                if (!metaData.containsKey("de.syletec.liasapp.API_KEY")) {
                    throw IllegalArgumentException("Meta-Data does not contain de.syletec.liasapp.API_KEY. Make sure to specify `<meta-data android:name=\"de.syletec.liasapp.API_KEY\" />` in your manifest.")
                }
                // Because the key is known to be present, "not-set" is returned only when its
                // value is null or not a string.
                return metaData.getString("de.syletec.liasapp.API_KEY", "not-set")
            }
            else -> ServiceWiring(this.target as InvoiceAddressDatabase_Impl)
        }
    }
}
