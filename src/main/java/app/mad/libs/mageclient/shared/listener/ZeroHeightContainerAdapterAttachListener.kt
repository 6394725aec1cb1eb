package app.mad.libs.mageclient.shared.listener

import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * Sets the ListView's adapter only after a layout pass in which the view's height
 * is not zero, then stops listening for layout changes.
 */
fun ListView.attachAdapterToZeroHeightListViewAfterLayout(adapter: BaseAdapter) {
    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // top - bottom is the negated height, so any non-zero height passes; a zero-height
            // layout keeps the listener waiting.
            if (top - bottom != 0) {
                // Removed before assigning, so the adapter is set only once even if later layouts
                // occur.
                removeOnLayoutChangeListener(this)
                this@attachAdapterToZeroHeightListViewAfterLayout.adapter = adapter
            }
        }
    })
}
