/*
 * A collapsible size filter: clicking the header either shows the swatch list or fades out each
 * bound swatch view and hides the list once every position is done. Swatches are laid out by a
 * flexbox manager, and selection changes from the adapter are relayed to an outside listener. The
 * hidden flag is shared by the click handler and updateWithSwatches and drives the header chevron.
 * Function-typed setters wrap lambdas in the listener interfaces.
 */
package app.mad.libs.uicomponents.options.filter.size

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.options.filter.FilterHeader
import app.mad.libs.uicomponents.util.bindView

import com.google.android.flexbox.FlexboxLayoutManager

class SizeSwatchFilter(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {

    private val header by bindView<FilterHeader>(R.id.filter_header)
    internal val recycler by bindView<RecyclerView>(R.id.swatch_recycler)
    /**
     * Created with the view and assigned to the recycler in init, so the casts of recycler.adapter
     * in this class resolve to this instance.
     */
    private val adapter = SizeSwatchFilterAdapter()
    private var hidden = true
    private var hideOrShowlistener: ShowOrHideListener? = null
    private var clickedListener: SwatchListUpdatedListener? = null

    internal interface ShowOrHideListener {
        fun hiddenOrShown(isHidden: Boolean)
    }

    interface SwatchListUpdatedListener {
        fun swatchesUpdated(swatches: List<SizeSwatch>)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_component, this, true)
        val title = resources.getString(R.string.size_swatch_filter_title)
        header.setTitle(title)
        recycler.layoutManager = FlexboxLayoutManager(context)
        // Reads clickedListener on each call, so a listener set after construction still receives
        // updates.
        adapter.setSwatchListUpdatedListener(object : SizeSwatchFilterAdapter.SwatchListUpdatedListener {
            override fun swatchesUpdated(swatches: List<SizeSwatch>) {
                clickedListener?.swatchesUpdated(swatches)
            }
        })
        recycler.adapter = adapter

        // hidden flips right away even though hiding ends after the fade, so the chevron and
        // callback show the target state.
        header.setOnClickListener {
            if (hidden) {
                (recycler.adapter as SizeSwatchFilterAdapter).show()
            } else {
                hideViewHolders()
            }
            hidden = !hidden
            header.setChevron(!hidden)
            // Passes the new state: true means collapsed.
            hideOrShowlistener?.hiddenOrShown(hidden)
        }
    }

    fun hideViewHolders() {
        // Without an adapter count is -1, and with zero items the loop is skipped, so the
        // adapter's hide is not reached in either case.
        val count = recycler.adapter?.itemCount ?: -1
        var viewsDone = 0

        if (count > 0) {
            for (i in 0..(count - 1)) {
                // A fresh animation for each position gives every view its own end callback.
                val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(p0: Animation?) {
                        viewsDone += 1
                        // viewsDone is shared by all callbacks: with 5 items, 2 unbound and 3
                        // bound, the unbound ones count 2 at once and the third fade end reaches 5
                        // and hides.
                        if (viewsDone == count) {
                            (recycler.adapter as SizeSwatchFilterAdapter).hide()
                        }
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationStart(p0: Animation?) {

                    }
                })
                // Positions without a bound view holder count as done at once.
                val viewHolder = recycler.findViewHolderForAdapterPosition(i)?.itemView
                if (viewHolder != null) {
                    viewHolder.startAnimation(animation)
                } else {
                    // Unbound positions have no view to fade, so they count as finished
                    // immediately.
                    viewsDone += 1
                    if (viewsDone == count) {
                        (recycler.adapter as SizeSwatchFilterAdapter).hide()
                    }
                }
            }
        }
    }

    /**
     * Sets the state directly, without animating or calling the hidden-or-shown callback.
     */
    fun updateWithSwatches(swatches: List<SizeSwatch>, isHidden: Boolean) {
        adapter.updateSwatches(swatches, isHidden)
        hidden = isHidden
        header.setChevron(!hidden)
    }

    fun setOnHiddenOrShown(f: (Boolean) -> Unit) {
        hideOrShowlistener = object : ShowOrHideListener {
            override fun hiddenOrShown(isHidden: Boolean) {
                f.invoke(isHidden)
            }
        }
    }

    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener) {
        this.clickedListener = listener
    }

    fun setSwatchListUpdatedListener(onSelected: (List<SizeSwatch>) -> Unit) {
        setSwatchListUpdatedListener(object : SwatchListUpdatedListener {
            override fun swatchesUpdated(swatches: List<SizeSwatch>) {
                onSelected.invoke(swatches)
            }
        })
    }

    fun setTitle(group: String) {
        // Only the first character is uppercased: "shoes" becomes "Shoes".
        val capitalizedGroup = group.capitalize()
        header.setTitle(capitalizedGroup)
    }
}
