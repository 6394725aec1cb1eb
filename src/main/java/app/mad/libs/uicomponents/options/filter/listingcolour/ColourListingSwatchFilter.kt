/*
 * Collapsible colour filter: a FilterHeader sits above a flexbox-laid RecyclerView of swatches,
 * which ColourListingSwatchFilterAdapter supplies. The view starts collapsed, and each header tap
 * flips it. Expanding refills the adapter's visible list. Collapsing fades out the bound item
 * views and then empties that list. Selection changes go from the adapter's listener through this
 * view to the SwatchListUpdatedListener set last. Expand and collapse changes go to the callback
 * from setOnHiddenOrShown.
 */
package app.mad.libs.uicomponents.options.filter.listingcolour

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.ColourListingSwatch
import app.mad.libs.uicomponents.options.filter.FilterHeader
import app.mad.libs.uicomponents.util.bindView

import com.google.android.flexbox.FlexboxLayoutManager

class ColourListingSwatchFilter(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs) {

    private val recycler by bindView<RecyclerView>(R.id.swatch_recycler)
    private val header by bindView<FilterHeader>(R.id.filter_header)
    val adapter = ColourListingSwatchFilterAdapter()
    private var hideOrShowlistener : ShowOrHideListener? = null
    /**
     * Starts true, which matches the adapter's visible list being empty until the first expand.
     */
    private var hidden = true
    private var clickedListener : SwatchListUpdatedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_component, this, true)
        header.setTitle(resources.getString(R.string.colour_swatch_filter_title))
        val manager = FlexboxLayoutManager(context)
        recycler.layoutManager = manager
        // Relays selection changes outward. clickedListener is read at call time, so a listener
        // set after init still receives them.
        adapter.setSwatchListUpdatedListener(object : ColourListingSwatchFilterAdapter.SwatchListUpdatedListener{
            override fun swatchesUpdated(swatches: List<ColourListingSwatch>) {
                clickedListener?.swatchesUpdated(swatches)
            }
        })
        recycler.adapter = adapter

        header.setOnClickListener {
            if(hidden){
                // Expanding resets the recycler's adapter and layout manager. Then show() refills
                // the visible list and notifies the adapter.
                recycler.adapter = null
                recycler.layoutManager = null
                recycler.adapter = adapter
                recycler.layoutManager = manager
                adapter.notifyDataSetChanged()
                (recycler.adapter as ColourListingSwatchFilterAdapter).show()
            } else{
                hideViewHolders()
            }
            // The flag flips after either branch. The chevron then shows the expanded state, and
            // the listener receives true when the view is now collapsed.
            hidden = !hidden
            header.setChevron(!hidden)
            hideOrShowlistener?.hiddenOrShown(hidden)
        }
    }

    internal interface ShowOrHideListener{
        fun hiddenOrShown(isHidden : Boolean)
    }

    interface SwatchListUpdatedListener{
        fun swatchesUpdated(swatches: List<ColourListingSwatch>)
    }

    fun hideViewHolders(){
        // The count is -1 when no adapter is attached, so nothing animates. With zero items
        // nothing happens either, and the adapter's visible list is not cleared.
        val count = recycler.adapter?.itemCount ?: -1
        if(count > 0){
            var viewsDone = 0
            for (i in 0 until count){
                val anim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                anim.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationRepeat(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        viewsDone++
                        if(viewsDone == count){
                            (recycler.adapter as ColourListingSwatchFilterAdapter).hide()
                        }
                    }
                    override fun onAnimationStart(p0: Animation?) {}
                })
                // Positions with no laid-out holder count as finished at once, and if none are
                // bound, hide() runs synchronously inside the loop. Otherwise hide() runs when the
                // last fade-out ends, so items stay listed until every animation completes.
                val holder = recycler.findViewHolderForAdapterPosition(i)
                if (holder == null) {
                    viewsDone++
                    if(viewsDone == count){
                        (recycler.adapter as ColourListingSwatchFilterAdapter).hide()
                    }
                } else {
                    holder.itemView.apply {
                        startAnimation(anim)
                    }
                }
            }
        }

    }

    fun updateWithSwatches(swatches: List<ColourListingSwatch>, isHidden: Boolean){
        // Passes the view's current collapse state, so the adapter fills its visible list only
        // while the view is expanded.
        adapter.updateSwatches(swatches, hidden)
        header.setChevron(!hidden)
    }

    fun setTitle(title: String){
        header.setTitle(title)
    }

    fun setOnHiddenOrShown(f: (Boolean) -> Unit) {
        hideOrShowlistener = object : ShowOrHideListener{
            override fun hiddenOrShown(isHidden: Boolean) {
                f(isHidden)
            }
        }
    }

    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener){
        clickedListener = listener
    }

    /**
     * Either overload replaces the single stored listener.
     */
    fun setSwatchListUpdatedListener(onSelected: (List<ColourListingSwatch>) -> Unit) {
        setSwatchListUpdatedListener(object: SwatchListUpdatedListener {
            override fun swatchesUpdated(swatches: List<ColourListingSwatch>) {
                onSelected(swatches)
            }
        })
    }
}
