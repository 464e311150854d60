/*
 * Builds a contract repository for a string key. It takes a scope from createAppScope and gets the
 * ContractApi from the api service factory through StaticHelpers.resolveService. It checks that
 * API is not null, then wraps all three in a ContractRepo. create and createFrom follow the same
 * steps.
 */
package app.di;


import app.api.ApiServiceFactoryBase;
import app.api3.ContractApi;
import app.contracts2.ContractRepo;
import app.contracts3.ContractRepository;
import app.contracts3.ContractRepositoryFactory;
import app.factory.ObjectFactory;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class RemoteFactory implements ContractRepositoryFactory {
    public final ComponentProvider component;

    public RemoteFactory(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    @Override // app.contracts3.ContractRepositoryFactory
    public final ContractRepository create(String str) {
        AppComponent core = (AppComponent) this.component.getModule();
        CoroutineScope repoScope = core.createAppScope();
        ApiServiceFactoryBase apiServiceFactory = (ApiServiceFactoryBase) core.apiServiceFactory.get();
        ContractApi contractApi = (ContractApi) StaticHelpers.resolveService(core.getComponent(), apiServiceFactory, "apiServiceFactory", ContractApi.class);
        // Throws NullPointerException when the resolved API is null, so no repository is built
        // without a service.
        Preconditions.checkNotNullFromProvides(contractApi);
        return new ContractRepo(repoScope, contractApi, str);
    }

    @Override // app.factory.Factory
    public final ObjectFactory createFrom(Object obj) {
        // obj must be the String key, otherwise ClassCastException. The steps below repeat create,
        // so a change made in one belongs in the other too.
        String str = (String) obj;
        AppComponent core = (AppComponent) this.component.getModule();
        CoroutineScope repoScope = core.createAppScope();
        ApiServiceFactoryBase apiServiceFactory = (ApiServiceFactoryBase) core.apiServiceFactory.get();
        ContractApi contractApi = (ContractApi) StaticHelpers.resolveService(core.getComponent(), apiServiceFactory, "apiServiceFactory", ContractApi.class);
        Preconditions.checkNotNullFromProvides(contractApi);
        return new ContractRepo(repoScope, contractApi, str);
    }
}
