package app.mad.libs.mageclient.screens.bag.components.bottom.list

import android.content.Context

import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageclient.di.DaggerProvider

import javax.inject.Inject

/**
 * Holds the injected [CartsUseCase] for the bag bottom area.
 */
class BagBottomAreaAutoBinder(context: Context) {

    @Inject
    lateinit var cartsUseCase: CartsUseCase

    init {
        // Injection runs in the constructor, so cartsUseCase is set before any caller can read it.
        // The context must reach a Dagger component through DaggerProvider.
        DaggerProvider.getFromContext(context).inject(this)
    }
}
