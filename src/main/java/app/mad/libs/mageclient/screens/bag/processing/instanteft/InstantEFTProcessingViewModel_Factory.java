/*
 * Creates InstantEFTProcessingViewModel objects with four collaborators: a
 * CheckoutProcessingRouter, a CartsUseCase, a CheckoutUseCase and a MrpMoneyUseCase. get() builds
 * the view model with its no-argument constructor, then passes each provider's value to the
 * matching static setter in InstantEFTProcessingViewModel_MembersInjector. The create method and
 * the constructor take the providers in the same order as the fields. Only get() consults the
 * providers; newInstance() alone yields an object with none of the four fields set.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantEFTProcessingViewModel_Factory implements Factory<InstantEFTProcessingViewModel> {
    /**
     * The router is typed as the shared CheckoutProcessingRouter from the base package, not as
     * InstantEFTProcessingRouter.
     */
    private final Provider<CheckoutProcessingRouter> routerProvider;

    private final Provider<CartsUseCase> cartsUseCaseProvider;

    private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

    public InstantEFTProcessingViewModel_Factory(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.cartsUseCaseProvider = cartsUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    }

    @Override
    public InstantEFTProcessingViewModel get() {
        InstantEFTProcessingViewModel instance = newInstance();
        // The four providers are asked once each, in the order router, carts, checkout, money. Any
        // work a provider does when asked happens in that order, and all four fields are set
        // before the instance leaves get().
        InstantEFTProcessingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        InstantEFTProcessingViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
        InstantEFTProcessingViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
        InstantEFTProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
        return instance;
    }

    public static InstantEFTProcessingViewModel_Factory create(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
        return new InstantEFTProcessingViewModel_Factory(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, mrpMoneyUseCaseProvider);
    }

    /**
     * Returns a bare view model with router and use cases unset. Callers must inject it
     * themselves, for example with the members injector, before using it.
     */
    public static InstantEFTProcessingViewModel newInstance() {
        return new InstantEFTProcessingViewModel();
    }
}
