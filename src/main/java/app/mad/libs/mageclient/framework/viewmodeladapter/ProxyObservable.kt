/*
 * Relays one replaceable source observable through a subject, so consumers can subscribe to
 * downstream() before or after a source is attached. Source subscriptions and consumer
 * subscriptions are kept in separate bags. Consumers register theirs in the bag from
 * downstreamDisposeBag(). Because of that split, disposeDownstream() detaches consumers while the
 * source keeps feeding the subject.
 */
package app.mad.libs.mageclient.framework.viewmodeladapter

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ProxyObservable<T : Any>(isBehaviour: Boolean = true) {
    /**
     * Behaviour mode replays the latest value to each new subscriber; publish mode passes on only
     * values emitted after subscribing.
     */
    private val subject: Subject<T> = if (isBehaviour) BehaviorSubject.create<T>() else PublishSubject.create<T>()
    private val sourceDisposeBag = DisposeBag()
    private val sinkDisposeBag = DisposeBag()

    fun upstream(source: Observable<T>) {
        // Disposing first means a second call replaces the earlier source instead of adding to it.
        sourceDisposeBag.dispose()
        source.drive { subject.onNext(it) }.disposedBy(sourceDisposeBag)
    }

    fun dispose() {
        sourceDisposeBag.dispose()
        sinkDisposeBag.dispose()
    }

    fun disposeDownstream() {
        sinkDisposeBag.dispose()
    }

    fun downstreamDisposeBag(): DisposeBag {
        return sinkDisposeBag
    }

    fun downstream(): Observable<T> = subject
}
