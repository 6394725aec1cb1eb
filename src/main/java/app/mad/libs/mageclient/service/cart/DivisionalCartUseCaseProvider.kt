/*
 * Wraps injection for one division: constructing an instance resolves that division's Dagger
 * component and fills cartsUseCase, so each instance carries the cart use case of the division it
 * was built with.
 */
package app.mad.libs.mageclient.service.cart

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageclient.di.DaggerProvider
import javax.inject.Inject

class DivisionalCartUseCaseProvider(context: Context, division: Division) {

    @Inject lateinit var cartsUseCase: CartsUseCase

    init {
        // Injection runs in init, so cartsUseCase is set for this division before anyone reads it.
        DaggerProvider.get(context, division).inject(this)
    }
}
