package app.di

import androidx.lifecycle.W_2
import app.api3.AuthApi
import app.auth.InstallationIdStore
import app.auth.SessionFactory
import app.auth.SessionManager
import app.results.NavigatorRegistry
import app.ui3.requireNotNullValue
import components.ScopedEntryPoint
import components.SingletonEntryPoint
import entrypoints.ApiEntryPoint
import factory.ApiServiceFactoryBase
import injection.Supplier
import injectors.ApplicationInjector
import modules.AppDependencies
import tasks.TaskRepository
import user.Session
import user.UserScope

/**
 * One object serves as every listed entry point, so all of them draw on the same supplier fields
 * declared below.
 */
class AppComponent3(
    val savedStateOwner: W_2,
    val dependencies: AppDependencies,
) : SingletonEntryPoint,
    ScopedEntryPoint,
    ApplicationInjector,
    AppGraph,
    NavigatorRegistry,
    SessionFactory,
    ApiEntryPoint {

    /**
     * Must stay above the supplier fields: properties initialize in declaration order, so any
     * supplier declared before it would receive null instead of this component.
     */
    val self = this

    /**
     * Each supplier is keyed by the integer passed with self; fields are created in the order
     * written here, not in index order, so reordering them changes construction order but not the
     * keys.
     */
    val service2: Supplier = StaticHelpers.createObservable(self, 2)

    val service5: Supplier = StaticHelpers.createObservable(self, 5)

    val service4: Supplier = StaticHelpers.createObservable(self, 4)

    val service6: Supplier = StaticHelpers.createObservable(self, 6)

    val service3: Supplier = StaticHelpers.createCachedFlow(self, 3)

    val service7: Supplier = StaticHelpers.createCachedFlow(self, 7)

    val service8: Supplier = StaticHelpers.createObservable(self, 8)

    val service10: Supplier = StaticHelpers.createCachedFlow(self, 10)

    val service9: Supplier = StaticHelpers.createObservable(self, 9)

    val service14: Supplier = StaticHelpers.createObservable(self, 14)

    val service13: Supplier = StaticHelpers.createCachedFlow(self, 13)

    val service12: Supplier = StaticHelpers.createObservable(self, 12)

    /**
     * Index 11 is handed to ServiceProvider rather than to a StaticHelpers call, so no serviceN
     * field uses it.
     */
    val serviceProvider: ServiceProvider = ServiceProvider(11, 1, self)

    val service1: Supplier = StaticHelpers.createObservable(self, 1)

    val service0: Supplier = StaticHelpers.createCachedFlow(self, 0)

    val service15: Supplier = StaticHelpers.createCachedFlow(self, 15)

    val service16: Supplier = StaticHelpers.createCachedFlow(self, 16)

    val service19: Supplier = StaticHelpers.createCachedFlow(self, 19)

    val service18: Supplier = StaticHelpers.createCachedFlow(self, 18)

    val service17: Supplier = StaticHelpers.createCachedFlow(self, 17)

    val service20: Supplier = StaticHelpers.createCachedFlow(self, 20)

    val service23: Supplier = StaticHelpers.createCachedFlow(self, 23)

    val service22: Supplier = StaticHelpers.createCachedFlow(self, 22)

    val service21: Supplier = StaticHelpers.createObservable(self, 21)

    val service25: Supplier = StaticHelpers.createObservable(self, 25)

    val service24: Supplier = StaticHelpers.createObservable(self, 24)

    val service28: Supplier = StaticHelpers.createCachedFlow(self, 28)

    val service27: Supplier = StaticHelpers.createCachedFlow(self, 27)

    val service26: Supplier = StaticHelpers.createObservable(self, 26)

    val service31: Supplier = StaticHelpers.createCachedFlow(self, 31)

    val service30: Supplier = StaticHelpers.createObservable(self, 30)

    val service32: Supplier = StaticHelpers.createObservable(self, 32)

    val service29: Supplier = StaticHelpers.createObservable(self, 29)

    val service35: Supplier = StaticHelpers.createCachedFlow(self, 35)

    val service34: Supplier = StaticHelpers.createCachedFlow(self, 34)

    val service37: Supplier = StaticHelpers.createCachedFlow(self, 37)

    val service36: Supplier = StaticHelpers.createCachedFlow(self, 36)

    val service33: Supplier = StaticHelpers.createObservable(self, 33)

    val service40: Supplier = StaticHelpers.createCachedFlow(self, 40)

    val service39: Supplier = StaticHelpers.createCachedFlow(self, 39)

    val service38: Supplier = StaticHelpers.createObservable(self, 38)

    val service42: Supplier = StaticHelpers.createObservable(self, 42)

    val service41: Supplier = StaticHelpers.createObservable(self, 41)

    val service44: Supplier = StaticHelpers.createCachedFlow(self, 44)

    val service43: Supplier = StaticHelpers.createObservable(self, 43)

    val service46: Supplier = StaticHelpers.createObservable(self, 46)

    val service45: Supplier = StaticHelpers.createObservable(self, 45)

    val service47: Supplier = StaticHelpers.createObservable(self, 47)

    val service49: Supplier = StaticHelpers.createCachedFlow(self, 49)

    val service48: Supplier = StaticHelpers.createObservable(self, 48)

    val service50: Supplier = StaticHelpers.createCachedFlow(self, 50)

    val service52: Supplier = StaticHelpers.createCachedFlow(self, 52)

    val service54: Supplier = StaticHelpers.createCachedFlow(self, 54)

    val service53: Supplier = StaticHelpers.createCachedFlow(self, 53)

    val service51: Supplier = StaticHelpers.createObservable(self, 51)

    val service56: Supplier = StaticHelpers.createCachedFlow(self, 56)

    val service55: Supplier = StaticHelpers.createObservable(self, 55)

    val service57: Supplier = StaticHelpers.createObservable(self, 57)

    val service58: Supplier = StaticHelpers.createObservable(self, 58)

    val service59: Supplier = StaticHelpers.createCachedFlow(self, 59)

    val service61: Supplier = StaticHelpers.createCachedFlow(self, 61)

    val service62: Supplier = StaticHelpers.createCachedFlow(self, 62)

    val service60: Supplier = StaticHelpers.createObservable(self, 60)

    val service65: Supplier = StaticHelpers.createCachedFlow(self, 65)

    val service64: Supplier = StaticHelpers.createCachedFlow(self, 64)

    val service63: Supplier = StaticHelpers.createObservable(self, 63)

    val service67: Supplier = StaticHelpers.createCachedFlow(self, 67)

    val service66: Supplier = StaticHelpers.createObservable(self, 66)

    val service68: Supplier = StaticHelpers.createObservable(self, 68)

    val service71: Supplier = StaticHelpers.createCachedFlow(self, 71)

    val service70: Supplier = StaticHelpers.createCachedFlow(self, 70)

    val service69: Supplier = StaticHelpers.createObservable(self, 69)

    val service73: Supplier = StaticHelpers.createCachedFlow(self, 73)

    val service72: Supplier = StaticHelpers.createObservable(self, 72)

    val service76: Supplier = StaticHelpers.createObservable(self, 76)

    // Builds the API from the factory registered under "apiServiceFactory".
    override fun getApiServiceFactory(): AuthApi {
        // Both casts throw at runtime: if service3 supplies something other than an
        // ApiServiceFactoryBase, or resolveService returns null or a non-AuthApi value.
        val resolve = StaticHelpers.resolveService(
            self,
            service3.get() as ApiServiceFactoryBase, 
            "apiServiceFactory",
            AuthApi::class.java
        ) as AuthApi
        requireNotNullValue(resolve)
        return resolve
    }

    /**
     * Builds a new TaskRepository on every call rather than reusing one; only the object from
     * service34 is passed in.
     */
    override fun createTaskRepository(): TaskRepository {
        return TaskRepository(service34.get() as InstallationIdStore)
    }

    override fun getBaseUrl(): String {
        // Both parts end with a slash, so the joined value does too; under standard URL resolution
        // a relative path keeps the last segment only because of that trailing slash.
        val resolve = "https://backend.service.example/" + "client-api/"
        requireNotNullValue(resolve)
        return resolve
    }

    /**
     * The scope is read from the session on every call, not cached; the casts throw
     * ClassCastException unless service1 supplies a SessionManager.
     */
    override fun getAuthState(): UserScope {
        val session = service1.get() as Session
        return (session as SessionManager).getUserScope()
    }
}
