/*
 * A bounded LRU cache that serves one owner, chosen by a kind number. On a miss, create builds
 * that kind's value: a pricing repo per EVSE or per EVSE and card, a station repo per station id,
 * a repo per id or id pair, or a config parsed from the database for an app id. The repo kinds
 * take their API and coroutine scope from the owner's dependency component. When an entry leaves
 * the cache, entryRemoved cancels the repo's scope or destroys it, so evicted repos stop their
 * background work.
 */
package pricing

import app.api3.ChargePointPricingApi
import app.api3.PairedApi
import app.api3.SingleKeyApi
import app.api3.StationDetailApi
import app.di.AppComponent
import app.di.AppComponent3
import androidx.collection.LruCache as BoundedCache
import com.google.android.gms.internal.measurement.D_2
import common.Preconditions
import measurement.ComponentChecks
import measurement.ConfigStore
import measurement.MeasurementRuntime
import repository.cached.CachedRepo
import repository.cached.CachedRepoProvider
import repository.paired.PairKey
import repository.paired.PairedRepo
import repository.paired.PairedRepoProvider
import repository.single.SingleKeyRepo
import repository.single.SingleKeyRepoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Shared cache; [kind] selects which [owner] type it serves and which repository it creates. */
public class PricingCache : BoundedCache<Any, Any> {
    /**
     * Fixed at construction; create and entryRemoved both switch on it, so it decides the key
     * type, owner type and value type of every entry.
     */
    public val kind: Int
    /**
     * Cast in create to the provider type that matches kind; a mismatched owner and kind fail with
     * ClassCastException on the first cache miss.
     */
    public val owner: Any

    /**
     * No sizeOf override, so LruCache counts each entry as 1 and this holds at most 16 values
     * before evicting the least recently used.
     */
    public constructor(owner: Any, kind: Int) : super(maxSize = 16) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Kind 3 caches configs for up to 20 app ids, owned by the ConfigStore.
     */
    public constructor(configStore: ConfigStore) : super(maxSize = 20) {
        this.kind = 3
        this.owner = configStore
    }

    /**
     * LruCache calls this on a get miss; a non-null result is stored and returned, while null
     * leaves the key uncached and get returns null.
     */
    override fun create(key: Any): Any? {
        return when (kind) {
            0 -> {
                // A key of the wrong type for this kind throws ClassCastException here rather than
                // missing.
                val k = key as PricingKey
                val factory = (owner as PricingRepoFactory).factory
                val evseId = k.evseId
                val chargingCardId = k.chargingCardId
                // Kinds 0 and 4 get a new scope from createAppScope on the retained component,
                // while kinds 1, 2 and 5 share the singleton component's app scope.
                val appComponent = factory.component.retainedComponent as AppComponent
                ChargePointPricingRepo(
                    repoScope = appComponent.createAppScope(),
                    apiService = appComponent.chargePointPricingApiProvider.get() as ChargePointPricingApi,
                    evseId = evseId,
                    chargingCardId = chargingCardId
                )
            }
            1 -> {
                val evseId = key as String
                val appComponent = (owner as ChargePointRepoFactory).factory.component.singletonComponent as AppComponent3
                PricingDetailsRepo(
                    appCoroutineScope = appComponent.appCoroutineScopeProvider.get() as CoroutineScope,
                    apiService = appComponent.chargePointPricingApiProvider.get() as ChargePointPricingApi,
                    evseId = evseId
                )
            }
            2 -> {
                val stationId = key as String
                val appComponent = (owner as StationRepositoryProvider).factory.component.singletonComponent as AppComponent3
                StationDetailRepository(
                    stationId,
                    appComponent.appCoroutineScopeProvider.get() as CoroutineScope,
                    appComponent.stationDetailApiProvider.get() as StationDetailApi
                )
            }
            3 -> {
                val appId = key as String
                Preconditions.checkNotEmpty(appId)
                val configStore = owner as ConfigStore
                // Runs before any database access on this path.
                configStore.checkOnWorkerThread()
                Preconditions.checkNotEmpty(appId)
                val database = configStore.service.database
                ComponentChecks.requireInitialized(database)
                val record = database.loadConfig(appId)
                // No stored record: null is not cached, so the next get for this appId reads the
                // database again.
                if (record == null) {
                    null
                } else {
                    val logger = (configStore.runtime as MeasurementRuntime).logger
                    MeasurementRuntime.checkComponent(logger)
                    logger.verboseLog.log(appId, "Populate EES config from database on cache miss. appId")
                    // The record's second element is parsed as config bytes and stored under appId
                    // before the eesCache snapshot below is taken.
                    configStore.storeConfig(appId, configStore.parseConfig(appId, record.second as ByteArray))
                    val eesCache = configStore.eesCache
                    val snapshot: LinkedHashMap<Any?, Any?>
                    // Copy the entries under the cache lock before reading the parsed config
                    synchronized(eesCache.lock) {
                        val entries = eesCache.store.map.entries
                        snapshot = LinkedHashMap(entries.size)
                        for (entry in eesCache.store.map.entries) {
                            snapshot[entry.key] = entry.value
                        }
                    }
                    // Returns whatever eesCache holds for appId after storing, or null if it has
                    // no entry, in which case nothing is cached.
                    snapshot[appId] as D_2?
                }
            }
            4 -> {
                val id = key as String
                val appComponent = (owner as SingleKeyRepoProvider).factory.component.retainedComponent as AppComponent
                SingleKeyRepo(
                    id,
                    appComponent.createAppScope(),
                    appComponent.singleKeyApiProvider.get() as SingleKeyApi
                )
            }
            5 -> {
                val pairKey = key as PairKey
                val factory = (owner as PairedRepoProvider).factory
                val first = pairKey.first
                val second = pairKey.second
                val appComponent = factory.component.singletonComponent as AppComponent3
                PairedRepo(
                    appComponent.appCoroutineScopeProvider.get() as CoroutineScope,
                    appComponent.pairedApiProvider.get() as PairedApi,
                    first,
                    second
                )
            }
            else -> {
                // Kind 6 and any other kind not matched above build their value through the
                // owner's source.
                val id = key as String
                (owner as CachedRepoProvider).source.create(id)
            }
        }
    }

    /**
     * LruCache calls this on eviction, on explicit removal or replacement, and when a created
     * value loses to a concurrent put for the same key, so a repo built in that race is torn down
     * too.
     */
    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        // Kind 3 config values and any unlisted kind fall through to LruCache's default, which
        // does nothing.
        when (kind) {
            0 -> {
                val k = key as PricingKey
                (oldValue as ChargePointPricingRepo).scope.cancel("repo was destroyed")
            }
            1 -> {
                val evseId = key as String
                (oldValue as PricingDetailsRepo).scope.cancel("repo was destroyed")
            }
            2 -> {
                val stationId = key as String
                (oldValue as StationDetailRepository).scope.cancel("repo was destroyed")
            }
            4 -> {
                val id = key as String
                (oldValue as SingleKeyRepo).scope.cancel("repo destroyed")
            }
            // PairedRepo is released through destroy() instead of cancelling a scope here.
            5 -> {
                val pairKey = key as PairKey
                (oldValue as PairedRepo).destroy()
            }
            6 -> {
                val id = key as String
                (oldValue as CachedRepo).scope.cancel("repo was destroyed")
            }
            else -> super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }
}
