package app.mad.libs.mageclient.framework.rx

import io.reactivex.Observable

/**
 * Class of kind Optional that can be used to emit nullable values through Observables
 */
data class Nullable<T>(val value: T? = null) {

    /**
     * Throws NullPointerException when value is null, so call it only once a value is known to be
     * present.
     */
    fun forceValue() = value!!
}

/**
 * Use this Observable Extension function to only pass values when not null
 */
fun <T : Any> Observable<Nullable<T>>.passWhenNotNull(): Observable<T> = this.filter { it.value != null }
    .map { it.value!! }
