/*
 * On subscription, pushes true into one of two BehaviorSubjects, chosen by the page number fixed
 * at construction; the Disposable argument is not used.
 */
package app.mad.libs.mageclient.screens.product.search.results

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

internal class ShowLoadingIndicator(
    private val pageNumber: Int,
    private val activity: BehaviorSubject<Boolean>,
    private val pagingActivityIndicator: BehaviorSubject<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // Page 1, and also 0 or any negative number, drives the main activity indicator; page 2
        // and above drive the paging indicator.
        if (pageNumber <= 1) {
            activity.onNext(true)
        } else {
            pagingActivityIndicator.onNext(true)
        }
    }
}
