/*
 * Creates MrpMoneyMethodProcessingViewModel objects wired to a CheckoutProcessingRouter, a
 * CartsUseCase, a MrpMoneyUseCase and a CheckoutUseCase. get() builds the view model with its
 * no-argument constructor, then sets each field through the static setters of
 * MrpMoneyMethodProcessingViewModel_MembersInjector. Here the parameter and injection order puts
 * the money use case before the checkout use case, the reverse of the instant EFT view model
 * factory. Only get() injects; newInstance() returns an unwired object.
 */
package app.mad.libs.mageclient.screens.bag.processing.mrpmoney;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyMethodProcessingViewModel_Factory implements Factory<MrpMoneyMethodProcessingViewModel> {
    private final Provider<CheckoutProcessingRouter> routerProvider;

    private final Provider<CartsUseCase> cartsUseCaseProvider;

    /**
     * Declared third, so create and the constructor expect the money provider before the checkout
     * provider. Because the four Provider types differ, passing them in the instant EFT order does
     * not compile.
     */
    private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

    private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

    public MrpMoneyMethodProcessingViewModel_Factory(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.cartsUseCaseProvider = cartsUseCaseProvider;
        this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    @Override
    public MrpMoneyMethodProcessingViewModel get() {
        MrpMoneyMethodProcessingViewModel instance = newInstance();
        // Providers are asked in the order router, carts, money, then checkout. Each result is
        // written to its own field, so all four are set before the instance is returned.
        MrpMoneyMethodProcessingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        MrpMoneyMethodProcessingViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
        MrpMoneyMethodProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
        MrpMoneyMethodProcessingViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
        return instance;
    }

    public static MrpMoneyMethodProcessingViewModel_Factory create(Provider<CheckoutProcessingRouter> routerProvider,
            Provider<CartsUseCase> cartsUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
            Provider<CheckoutUseCase> checkoutUseCaseProvider) {
        return new MrpMoneyMethodProcessingViewModel_Factory(routerProvider, cartsUseCaseProvider, mrpMoneyUseCaseProvider, checkoutUseCaseProvider);
    }

    /**
     * Gives a view model with no router or use cases. It must be injected before any of those
     * fields are read.
     */
    public static MrpMoneyMethodProcessingViewModel newInstance() {
        return new MrpMoneyMethodProcessingViewModel();
    }
}
