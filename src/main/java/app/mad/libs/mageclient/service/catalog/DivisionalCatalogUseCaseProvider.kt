/*
 * Gets the catalog use case for one division by injecting it during construction, so the field is
 * set once the constructor returns.
 */
package app.mad.libs.mageclient.service.catalog

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.di.DaggerProvider
import javax.inject.Inject

class DivisionalCatalogUseCaseProvider(context: Context, division: Division) {
    @Inject lateinit var catalogUseCase: CatalogUseCase

    init {
        DaggerProvider.get(context, division).inject(this)
    }
}
