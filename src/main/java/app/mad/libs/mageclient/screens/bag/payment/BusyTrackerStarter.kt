/*
 * Pushes true to the shared busy subject on each call, ignoring the disposable it receives.
 */
package app.mad.libs.mageclient.screens.bag.payment

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

internal class BusyTrackerStarter(
	private val busyTracker: PublishSubject<Boolean>
) : (Disposable) -> Unit {
	override fun invoke(disposable: Disposable) {
		busyTracker.onNext(true)
	}
}
