/*
 * Creates one BuyAirtimeOTPViewModel per BuyAirtimeOTPParam for the store scope. It passes the
 * injected connectivity, MrpMoney use case and router into each one.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore

import javax.inject.Inject

@StoreScope
class BuyAirtimeOTPViewModelProvider @Inject constructor
() : ViewModelStore<BuyAirtimeOTPParam, BuyAirtimeOTPViewModel>() {

    // These are field-injected after construction. provideViewModel reads all three, so it relies
    // on injection having finished.
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: BuyAirtimeOTPRouter

    override fun provideViewModel(param: BuyAirtimeOTPParam) =
        BuyAirtimeOTPViewModel(
            param = param,
            router = router,
            connectivity = connectivity,
            mrpMoneyUseCase = mrpMoneyUseCase
        )
}
