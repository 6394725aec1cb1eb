/*
 * Extension functions let a stream call trackActivity inside a chain by forwarding to the
 * indicator's own overloads with the same debug id.
 */
@file:JvmName("ActivityIndicatorKt")

package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.trackActivity(activityIndicator: ActivityIndicator, debugId: String? = null): Observable<T> {

    return activityIndicator.trackActivity(this, debugId)

}

fun Completable.trackActivity(activityIndicator: ActivityIndicator, debugId: String? = null): Completable {

    return activityIndicator.trackActivity(this, debugId)

}

fun <T> Single<T>.trackActivity(activityIndicator: ActivityIndicator, debugId: String? = null): Single<T> {

    return activityIndicator.trackActivity(this, debugId)

}

/**
 * When criterion is false the source is returned untouched, so it never changes the indicator's
 * count.
 */
fun <T> Observable<T>.trackActivityWhen(activityIndicator: ActivityIndicator, criterion: Boolean, debugId: String? = null): Observable<T> {
    return if (criterion) {
        activityIndicator.trackActivity(this, debugId)
    } else {
        this
    }
}
