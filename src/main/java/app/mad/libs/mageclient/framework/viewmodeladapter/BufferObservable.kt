package app.mad.libs.mageclient.framework.viewmodeladapter

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * This allows hooking up the same source of data twice in different places in a ViewModel.
 */
class BufferObservable<T : Any>(isBehaviour: Boolean = true) {
    /**
     * A behaviour subject replays the latest value to late subscribers. A publish subject passes
     * on only values sent after subscribing.
     */
    private val subject: Subject<T> = if (isBehaviour) BehaviorSubject.create<T>() else PublishSubject.create<T>()

    fun upstream(source: Observable<T>, disposeBag: DisposeBag) {
        // Each call adds another source. Earlier sources keep feeding the same subject until their
        // bag is disposed.
        source.drive { subject.onNext(it) }.disposedBy(disposeBag)
    }

    fun downstream(): Observable<T> = subject
}
