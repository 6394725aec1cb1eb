/*
 * Creates RootContentRouter objects and gives each one a ContentCoordinator. get calls
 * newInstance, then pulls a coordinator from the provider and assigns it through
 * RootContentRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.shared.content.pager.page;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootContentRouter_Factory implements Factory<RootContentRouter> {
    /**
     * ContentCoordinator comes from the routing package, not this one. This factory only forwards
     * whatever the provider supplies.
     */
    private final Provider<ContentCoordinator> coordinatorProvider;

    public RootContentRouter_Factory(Provider<ContentCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public RootContentRouter get() {
        RootContentRouter instance = newInstance();
        RootContentRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
        return instance;
    }

    public static RootContentRouter_Factory create(
            Provider<ContentCoordinator> coordinatorProvider) {
        return new RootContentRouter_Factory(coordinatorProvider);
    }

    public static RootContentRouter newInstance() {
        return new RootContentRouter();
    }
}
