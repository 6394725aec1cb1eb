/*
 * Keeps a shared count of running reactive sources and turns it into a busy/idle Boolean stream.
 * Each trackActivity call wraps a source with a private ActivityCounter. That counter calls
 * increment on subscribe and decrement on the first item, error, completion or disposal. The
 * synchronized increment and decrement emit true only when the count leaves zero and false only
 * when it returns to zero. observe puts a starting value in front of those edges, so subscribers
 * see a state before any change.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Used to track the overall active state, batching network observables for example
 *
 * Automatically detects whether to enable/disable activity when an observable is subscribed to.
 */
class ActivityIndicator private constructor(startingValue: Boolean? = null, startingObservable: Observable<Boolean>? = null, debugId: String? = null) {

    /**
     * The secondary constructors choose at most one starting source; the no-argument one leaves
     * both null, so observe begins with false.
     */
    constructor(startingValue: Boolean, debugID: String? = null) : this(startingValue = startingValue, startingObservable = null, debugId = debugID)
    constructor(startingValue: Observable<Boolean>, debugID: String? = null) : this(startingValue = null, startingObservable = startingValue, debugId = debugID)
    constructor() : this(null, null, null)

    /**
     * Fixed to false, so the debug strings stay null and none of the Timber calls in this class
     * run.
     */
    private val debugLog = false
    val startingValue: Boolean?
    val startingObservable: Observable<Boolean>?
    val debugID: String?
    private val activitySubject: PublishSubject<Boolean>
    /**
     * Number of counters currently busy; it changes only inside the synchronized increment and
     * decrement and never goes below zero.
     */
    private var activityCount = 0

    init {
        this.startingValue = startingValue
        this.startingObservable = startingObservable
        this.debugID = debugId
        this.activitySubject = PublishSubject.create()
    }

    fun <T> trackActivity(source: Observable<T>, debugId: String? = null): Observable<T> {

        // With logging on, an id of "load" gives "load - load" and a null id gives "Unknown - No
        // ID"; with debugLog false the result is null.
        val debugString = if (debugLog) (debugId ?: "Unknown") + if (debugId == null) " - No ID" else " - " + debugId else null

        // One counter is made per call, not per subscription, so every subscriber of the returned
        // stream shares its hasIncremented flag and an overlapping second subscription adds
        // nothing to the count.
        val activityCounter = ActivityCounter(this, debugString)

        // Activity ends with the first item as well as on termination or disposal
        return source
                .doOnTerminate { activityCounter.idle() }
                .doOnDispose { activityCounter.idle() }
                .doOnSubscribe { activityCounter.busy() }
                .doOnError { activityCounter.idle() }
                .doOnNext { activityCounter.idle() }
                .doOnComplete { activityCounter.idle() }
    }

    fun <T> trackActivity(source: Single<T>, debugId: String? = null): Single<T> {

        val debugString = if (debugLog) (debugId ?: "Unknown") + if (debugId == null) " - No ID" else " - " + debugId else null

        val activityCounter = ActivityCounter(this, debugString)

        // Success and error each end a Single, so idle runs from those callbacks and again from
        // doOnTerminate; the counter's flag turns the second call into a no-op.
        return source
                .doOnTerminate { activityCounter.idle() }
                .doOnDispose { activityCounter.idle() }
                .doOnSubscribe { activityCounter.busy() }
                .doOnError { activityCounter.idle() }
                .doOnSuccess { activityCounter.idle() }
    }

    fun trackActivity(source: Completable, debugId: String? = null): Completable {

        val debugString = if (debugLog) (debugId ?: "Unknown") + if (debugId == null) " - No ID" else " - " + debugId else null

        val activityCounter = ActivityCounter(this, debugString)

        return source
                .doOnTerminate { activityCounter.idle() }
                .doOnDispose { activityCounter.idle() }
                .doOnSubscribe { activityCounter.busy() }
                .doOnError { activityCounter.idle() }
                .doOnComplete { activityCounter.idle() }
    }

    /**
     * Emits true only on the 0 to 1 step, so overlapping sources give a single busy signal.
     * Sources start and end on several threads (io, network, main), so the count changes one at a time.
     */
    @Synchronized
    private fun increment() {
        if (activityCount == 0) {
            if (debugLog) {
                debugID?.let { Timber.d("Activity Increased " + it) }
            }
            activitySubject.onNext(true)
        }
        activityCount++
    }

    @Synchronized
    private fun decrement() {
        // Emits false only on the 1 to 0 step; a decrement at zero emits nothing and leaves the
        // count at zero.
        if (activityCount == 1) {
            if (debugLog) {
                debugID?.let { Timber.d("Activity Decreased " + it) }
            }
            activitySubject.onNext(false)
        }
        if (activityCount > 0) {
            activityCount--
        }
    }

    /**
     * Each call builds a new shared stream; because the subject does not replay, a late subscriber
     * gets the starting value rather than the current state, for example false while a source is
     * still busy.
     */
    fun observe(): Observable<Boolean> {
        return if (startingValue != null) {
            activitySubject.startWith(startingValue).share()
        } else if (startingObservable != null) {
            // startWith with an Observable subscribes to that stream first and to the subject only
            // after it completes, so activity edges emitted before then are not seen by this
            // subscriber.
            activitySubject.startWith(startingObservable).share()
        } else {
            activitySubject.startWith(false).share()
        }
    }

    /**
     * Ties one tracked stream to the indicator and makes busy and idle idempotent, so the many
     * terminal callbacks change the count at most once per busy cycle.
     */
    private class ActivityCounter(val indicator: ActivityIndicator, val debugId: String? = null) {
        private var hasIncremented: Boolean = false

        fun busy() {
            if (!hasIncremented) {
                debugId?.let { Timber.d("Activity Incremented " + it) }
                indicator.increment()
                hasIncremented = true
            }
        }

        fun idle() {
            if (hasIncremented) {
                debugId?.let { Timber.d("Activity Decremented " + it) }
                indicator.decrement()
                hasIncremented = false
            }
        }

    }

}
