/*
 * Collapsible checkbox list in which a FilterHeader opens and closes a RecyclerView whose rows
 * come from a CheckboxFilterAdapter. Tapping the header either tells the adapter to show every
 * swatch or fades out the visible rows and then empties the list. The tap then inverts the hidden
 * flag, updates the chevron and reports the new state. Selection changes from the adapter are
 * passed on to whatever SwatchListUpdatedListener the owner has set. The hidden flag starts true,
 * and updateWithSwatches and hideTitle overwrite it, so it has to match the adapter's visible list
 * for a tap to toggle the right way.
 */
package app.mad.libs.uicomponents.options.filter.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.FilterHeader
import app.mad.libs.uicomponents.util.bindView

class CheckboxFilter(context: Context,
                     attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    internal val recycler by bindView<RecyclerView>(R.id.swatch_recycler)
    private val header by bindView<FilterHeader>(R.id.filter_header)
    /**
     * Tells the header click whether to show or hide, and is inverted after each tap.
     */
    private var hidden = true
    private val adapter = CheckboxFilterAdapter()
    private var hideOrShowlistener: ShowOrHideListener? = null
    private var clickedListener: SwatchListUpdatedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_component, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.CheckboxFilter, 0, 0).let {
            val title = it.getString(R.styleable.CheckboxFilter_title)
            it.recycle()
            if (title != null) {
                header.setTitle(title)
            }
        }
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is given a fixed forwarder that reads clickedListener on every event, so a
        // listener set or replaced later still gets updates, and events are dropped while none is
        // set.
        adapter.setSwatchListUpdatedListener(object : CheckboxFilterAdapter.SwatchListUpdatedListener {
            override fun swatchesUpdated(swatches: List<CheckboxData>) {
                clickedListener?.swatchesUpdated(swatches)
            }
        })
        recycler.adapter = adapter
        header.setOnClickListener {
            if (hidden) {
                (recycler.adapter as CheckboxFilterAdapter).show()
            } else {
                hideViewHolders()
            }
            // The flag flips as soon as the fade starts, so the chevron and the callback already
            // show the target state before the rows disappear.
            hidden = !hidden
            header.setChevron(!hidden)
            hideOrShowlistener?.hiddenOrShown(hidden)
        }
    }

    fun hideViewHolders() {
        // Without an adapter this gives -1, which skips the work just as an empty list does.
        val itemsToHide = recycler.adapter?.itemCount ?: -1
        if (itemsToHide > 0) {
            // Counts rows that are finished, either because their fade ended or because they had
            // no bound view, and the adapter is emptied only once every position is counted. For
            // example, with 3 items where only positions 0 and 1 are on screen, position 2 counts
            // at once (1), and the two fade ends bring the count to 3, which calls hide.
            var viewsDone = 0
            for (position in 0 until itemsToHide) {
                // Each row gets its own Animation instance so that each listener counts exactly
                // one row.
                val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        viewsDone++
                        if (viewsDone == itemsToHide) {
                            (recycler.adapter as CheckboxFilterAdapter).hide()
                        }
                    }
                })
                val holder = recycler.findViewHolderForAdapterPosition(position)
                // A position with no bound view is counted as finished right away.
                if (holder == null) {
                    viewsDone++
                    if (viewsDone == itemsToHide) {
                        (recycler.adapter as CheckboxFilterAdapter).hide()
                    }
                } else {
                    holder.itemView.startAnimation(animation)
                }
            }
        }
    }

    fun reset() {
        adapter.resetItems()
    }

    /**
     * The swatches and the hidden state go to the adapter together, and then the flag and chevron
     * are set to match. notifyDataSetChanged rebinds every row, which also replays the fade-in.
     */
    fun updateWithSwatches(swatches: List<CheckboxData>, isHidden: Boolean) {
        adapter.updateSwatches(swatches, isHidden)
        hidden = isHidden
        header.setChevron(!hidden)
        adapter.notifyDataSetChanged()
    }

    fun setTitle(title: String) {
        header.setTitle(title)
    }

    /**
     * Expands the list and removes the header, so there is no longer anything to tap to collapse
     * it.
     */
    fun hideTitle() {
        (recycler.adapter as CheckboxFilterAdapter).show()
        hidden = false
        header.visibility = View.GONE
    }

    /**
     * Only one hide/show callback is kept, and a later call replaces the earlier one.
     */
    fun setOnHiddenOrShown(f: (isHidden: Boolean) -> Unit) {
        hideOrShowlistener = object: ShowOrHideListener {
            override fun hiddenOrShown(isHidden: Boolean) {
                f(isHidden)
            }
        }
    }

    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener) {
        clickedListener = listener
    }

    /**
     * Lambda form that wraps onSelected in the interface and stores it through the other overload.
     */
    fun setSwatchListUpdatedListener(onSelected: (List<CheckboxData>) -> Unit) {
        setSwatchListUpdatedListener(object : SwatchListUpdatedListener {
            override fun swatchesUpdated(swatches: List<CheckboxData>) {
                onSelected(swatches)
            }
        })
    }

    interface SwatchListUpdatedListener {
        fun swatchesUpdated(swatches: List<CheckboxData>)
    }

    internal interface ShowOrHideListener {
        fun hiddenOrShown(isHidden: Boolean)
    }
}
