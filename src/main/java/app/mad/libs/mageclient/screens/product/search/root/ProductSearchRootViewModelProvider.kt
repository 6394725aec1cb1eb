/*
 * Builds a ProductSearchRootViewModel for one division: the constructor creates a context scoped
 * to that division, and the injector taken from that context fills the viewModel field, which the
 * companion function then returns.
 */
package app.mad.libs.mageclient.screens.product.search.root

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.context.ScopedContext
import javax.inject.Inject

class ProductSearchRootViewModelProvider(
        context: Context,
        division: Division
) {

    @Inject
    lateinit var viewModel: ProductSearchRootViewModel

    companion object {
        fun viewModel(context: Context, division: Division): ProductSearchRootViewModel {
            return ProductSearchRootViewModelProvider(context, division).viewModel
        }
    }

    init {
        val localContext = ScopedContext.create(context, division)
        // Injection must finish in init because the companion reads viewModel straight after
        // construction, and reading an unset lateinit field throws
        // UninitializedPropertyAccessException.
        DaggerProvider.getFromContext(localContext).inject(this)
    }
}
