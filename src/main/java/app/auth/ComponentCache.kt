/*
 * Two size-bounded LRU caches build a component on a get miss and tear down each value that leaves
 * the cache, whether it is evicted, removed or replaced by put.
 */
package app.auth

import android.util.LruCache
import app.factory.Factory as ComponentFactory
import app.factory.ObjectFactory as DestroyableComponent
import app.di.AppComponent
import app.di.AppComponent3
import dagger.hilt.EntryPoints as EntryPointLookup
import app.auth.AccountSession as SettingsStore
import kotlinx.coroutines.cancel
import app.di.AppComponent as UserComponent

class ComponentCache {

    /**
     * Holds at most 16 values, and each must be a DestroyableComponent or entryRemoved fails on
     * the cast.
     */
    class FactoryComponentCache(factory: ComponentFactory) : LruCache<Any, Any>(16) {
        private val source: ComponentFactory = factory

        protected override fun create(key: Any): Any? {
            return source.createFrom(key)
        }

        protected override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
            (oldValue as DestroyableComponent).destroy()
        }
    }

    /**
     * Holds up to 4 user components; getting a fifth key evicts the least recently used one and
     * cancels its scope.
     */
    class UserComponentCache(settings: SettingsStore) : LruCache<Any, Any>(4) {
        private val source: SettingsStore = settings

        /**
         * Keys must be Strings; a miss builds an AppComponent from the session client's component.
         */
        protected override fun create(key: Any): Any? {
            return AppComponent(
                source.client.component,
                key as String)
        }

        protected override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
            // Cancel the evicted user's scope
            EntryPointLookup.get(oldValue as UserComponent, UserScopeEntryPoint::class.java).createAppScope().cancel("User component evicted")
        }
    }
}
