/*
 * Builds one catalog use case for each current division except Money and searches all of them for
 * a SKU. The list sits in a BehaviorSubject, so each search uses the latest list. reset() rebuilds
 * the list from the current divisions and pushes it, which restarts any running search.
 */
package app.mad.libs.mageclient.service.catalog

import android.content.Context
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DivisionalProductSearchService(
    val context: Context,
    val currentDivisionsProvider: CurrentDivisionsProvider
) {
    private var useCaseListSubject: BehaviorSubject<List<CatalogUseCase>> = BehaviorSubject.create()
    private var useCases = createUseCases()

    init {
        // This must stay below the useCases declaration, because property initializers and init
        // blocks run in declaration order.
        useCaseListSubject.onNext(useCases)
    }

    private fun createUseCases(): List<CatalogUseCase> =
        currentDivisionsProvider
            .divisions()
            .filter { it !is Division.Money }
            .map { DivisionalCatalogUseCaseProvider(context, it).catalogUseCase }

    fun reset() {
        useCases = createUseCases()
        useCaseListSubject.onNext(useCases)
    }

    // Looks the SKU up in every division; a failing division counts as no result.
    fun searchForSku(sku: String): Observable<Pair<Product, Division>> = useCaseListSubject
        .map { useCases ->
            useCases.map {
                it.getProductDetailsWithStore(sku, true, sku)
                    .map { listOf(it) }
                    .onErrorReturn { listOf<Pair<Product, Division>>() }
                    .toObservable()
            }
        }
        .switchMap {
            // Waits for the one result from each division, then takes the first non-empty one in
            // division order. For example, if A fails and B finds the product, B's pair is
            // emitted; if no division finds it, the stream ends in an error.
            Observable.combineLatest(
                it
            ) { it.filterIsInstance<List<Pair<Product, Division>>>().flatten().firstOrNull() ?: throw Exception("No product found for barcode.") }
        }
}
