package app.mad.libs.mageclient.extensions.components

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.framework.rx.mapToUnit
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import io.reactivex.Observable
import timber.log.Timber

/**
 * This extension method provides an Rx stream that checks whether the user has scrolled
 * past the specified threshold.
 * @param thresholdFromBottom: set to the number of items from the end of the currently know items an Observable
 * @return a stream that emits unit if you have scrolled beyond the specified threshold
 */
fun RecyclerView.scrolledPastDataThreshold(thresholdFromBottom: Int = 20): Observable<Unit> {
    // Emits once per item count: a count must pass the threshold check and exceed the previous
    // passing count, so repeated scrolls with no new data emit nothing.
    return scrollEvents()
            .map inner@{
                val attachedChildCount = layoutManager!!.childCount
                var firstVisibleItemPosition: Int? = null
                try {
                    firstVisibleItemPosition = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                } catch (e: Exception) {
                    Timber.e(e)
                }
                try {
                    // Any other layout manager leaves the position null, so the event is dropped.
                    firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // Example with threshold 20: 100 items, 10 attached views, first visible 70 gives
                // 80 >= 80, so it emits.
                return@inner Triple(layoutManager!!.itemCount, attachedChildCount, firstVisibleItemPosition)
            }
            .filter { it.first > 0 }
            .filter { it.third != null }
            .filter { it.second + (it.third ?: 0) >= it.first - thresholdFromBottom }
            .map { it.first }
            .scan(0 to false) { previous, numberOfItems -> numberOfItems to (numberOfItems > previous.first) }
            .filter { it.second }
            .mapToUnit()
}
