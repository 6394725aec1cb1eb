package app.mad.libs.mageclient.framework.ui

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

// true values pass at once, false values are emitted after the delay
fun Observable<Boolean>.delayWhenFalse(delay: Long): Observable<Boolean> {
	// Both filters share one upstream subscription.
	val source = share()
	val busy = source.filter { it }
	// A false followed within the delay by true arrives after it.
	val idle = source.filter { !it }.delay(delay, TimeUnit.MILLISECONDS)
	return Observable.merge(busy, idle).share()
}
