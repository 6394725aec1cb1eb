/*
 * Builds the OTP screen's view model for the store-scoped view model store, giving each one the
 * screen parameter together with the router and the three use cases injected into this provider.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import javax.inject.Inject

@StoreScope
class MrpMoneyOTPViewModelProvider @Inject constructor() :
    ViewModelStore<MrpMoneyOTPParam, MrpMoneyOTPViewModel>() {

    @Inject
    protected lateinit var router: MrpMoneyOTPRouter

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var customerUseCase: CustomersUseCase

    @Inject
    protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    /**
     * The lateinit fields are read here, so injection must have run first; reading them before
     * that throws UninitializedPropertyAccessException.
     */
    override fun provideViewModel(param: MrpMoneyOTPParam): MrpMoneyOTPViewModel =
        MrpMoneyOTPViewModel(
            param,
            router,
            connectivity,
            mrpMoneyUseCase,
            customerUseCase
        )
}
