/*
 * Turns view events into RxJava streams, either by attaching listeners when a subscriber arrives
 * or by pushing clicks into a subject. Text changes arrive as strings, with consecutive equal
 * strings dropped.
 */
package app.mad.libs.mageclient.framework.rx

import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Extensions to more conveniently retrieve Observables from UI elements
 */
fun EditText.stringChanges(): Observable<String> =
    textChanges().map { it.toString() }
        .distinctUntilChanged()

fun <V : View> V.onActionStream(setupOnClick: (V, () -> Unit) -> Unit): Observable<Unit> =
    Observable.create { emitter ->
        val onAction = { emitter.onNext(Unit) }
        // This runs on every subscription, so each subscriber calls setupOnClick again with its
        // own emitter.
        setupOnClick(this, onAction)
    }

fun <T : Any> View.bindOnClick(value: T, subject: PublishSubject<T>) = setOnClickListener { subject.onNext(value) }
