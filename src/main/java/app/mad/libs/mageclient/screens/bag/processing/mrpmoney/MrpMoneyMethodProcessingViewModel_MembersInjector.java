/*
 * Fills the router, cartsUseCase, mrpMoneyUseCase and checkoutUseCase fields of an
 * MrpMoneyMethodProcessingViewModel that already exists. injectMembers pulls one value from each
 * stored provider and passes it to a static setter. MrpMoneyMethodProcessingViewModel_Factory
 * reuses those setters right after construction. The order is router, carts, money, checkout,
 * matching that factory.
 */
package app.mad.libs.mageclient.screens.bag.processing.mrpmoney;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyMethodProcessingViewModel_MembersInjector implements MembersInjector<MrpMoneyMethodProcessingViewModel> {
    /**
     * The providers are held for the injector's lifetime and asked again each time injectMembers
     * runs, so one injector can wire many view models.
     */
    private final Provider<CheckoutProcessingRouter> routerProvider;

    private final Provider<CartsUseCase> cartsUseCaseProvider;

    private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

    private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

    public MrpMoneyMethodProcessingViewModel_MembersInjector(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.cartsUseCaseProvider = cartsUseCaseProvider;
        this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    public static MembersInjector<MrpMoneyMethodProcessingViewModel> create(
            Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider,
            Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider) {
        return new MrpMoneyMethodProcessingViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, mrpMoneyUseCaseProvider, checkoutUseCaseProvider);
    }

    @Override
    public void injectMembers(MrpMoneyMethodProcessingViewModel instance) {
        // Each provider is asked exactly once per call. Reordering these lines changes only when
        // providers are consulted, because each setter targets a separate field.
        injectRouter(instance, routerProvider.get());
        injectCartsUseCase(instance, cartsUseCaseProvider.get());
        injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
        injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    }

    /**
     * A direct assignment: null is kept as is, and a repeat call replaces the earlier router.
     */
    public static void injectRouter(MrpMoneyMethodProcessingViewModel instance, CheckoutProcessingRouter router) {
        instance.router = router;
    }

    /**
     * Direct assignment of the carts use case.
     */
    public static void injectCartsUseCase(MrpMoneyMethodProcessingViewModel instance, CartsUseCase cartsUseCase) {
        instance.cartsUseCase = cartsUseCase;
    }

    public static void injectMrpMoneyUseCase(MrpMoneyMethodProcessingViewModel instance,
            MrpMoneyUseCase mrpMoneyUseCase) {
        instance.mrpMoneyUseCase = mrpMoneyUseCase;
    }

    public static void injectCheckoutUseCase(MrpMoneyMethodProcessingViewModel instance,
            CheckoutUseCase checkoutUseCase) {
        // Direct assignment of the checkout use case. This is the last of the four fields set by
        // injectMembers.
        instance.checkoutUseCase = checkoutUseCase;
    }
}
