/*
 * Keeps the list of per-division cart use cases in a BehaviorSubject and derives a single badge
 * count from it. The list is built at construction and again on every reset. Because
 * rolledUpCartItemCount switches to the newest list, subscribers follow division changes without
 * resubscribing.
 */
package app.mad.libs.mageclient.service.cart

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The bag across divisions: one cart use case per active division (Money keeps no bag), and the
 * sum of their item counts for the bag tab's badge.
 */
class CartSummaryService(
    val context: Context,
    val currentDivisionsProvider: CurrentDivisionsProvider
) {
    /**
     * Seeded at construction, so a subscriber gets a list at once and never waits for the first
     * reset.
     */
    private val useCaseListSubject: BehaviorSubject<List<CartsUseCase>> = BehaviorSubject.createDefault(createUseCases())

    /**
     * Each division's use case comes from a new DivisionalCartUseCaseProvider, which injects it
     * from that division's component.
     */
    private fun createUseCases(): List<CartsUseCase> =
        currentDivisionsProvider
            .divisions()
            .filter { it !is Division.Money }
            .map { DivisionalCartUseCaseProvider(context, it).cartsUseCase }

    /**
     * Rebuilds the list from the current divisions (after a region change); with refresh each
     * division's cart summary is fetched again.
     */
    fun reset(refresh: Boolean) {
        val useCases = createUseCases()
        useCaseListSubject.onNext(useCases)
        if (refresh) {
            // Both handlers are empty, so a failed refresh is silent, and the returned Disposable
            // is not kept.
            useCases.forEach { it.getCartSummary(true).subscribe({}, {}) }
        }
    }

    /**
     * Total quantity in all the divisions' carts; emits again whenever one of them changes.
     */
    fun rolledUpCartItemCount(): Observable<Int> = useCaseListSubject.switchMap { useCases ->
        if (useCases.isEmpty()) {
            // combineLatest over no sources would never emit, so an explicit 0 keeps the badge
            // stream alive when there are no divisions.
            Observable.just(0)
        } else {
            // combineLatest emits only after every cart's summary has emitted once. For example,
            // counts 2, 0 and 3 give 5. If one cart then changes without changing the total,
            // distinctUntilChanged suppresses the repeated 5.
            Observable.combineLatest(useCases.map { useCase -> useCase.summary.map { it.totalQuantity } }) { counts ->
                counts.sumOf { it as Int }
            }
        }
    }.distinctUntilChanged()
}
