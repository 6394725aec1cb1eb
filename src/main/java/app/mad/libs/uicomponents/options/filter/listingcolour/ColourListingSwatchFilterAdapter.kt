/*
 * RecyclerView adapter that lays colour swatches out four across and tracks which ones the user
 * has selected. It keeps three lists: allSwatches holds the data from updateSwatches,
 * selectedSwatches holds the current selection, and visibleSwatches holds what the recycler shows.
 * visibleSwatches is either empty or a copy of allSwatches, and hide() and show() switch between
 * those two states. Each item toggles its selection on tap and reports the whole selected list to
 * the listener. Items render a remote image when the swatch has a URL and a tinted colour block
 * otherwise.
 */
package app.mad.libs.uicomponents.options.filter.listingcolour

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.context.ContextualPixelDimension
import app.mad.libs.uicomponents.options.ColourItemBitmapTransform
import app.mad.libs.uicomponents.options.ColourListingSwatch
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getScreenWidth

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ColourListingSwatchFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickedListener : SwatchListUpdatedListener? = null
    private val allSwatches : MutableList<ColourListingSwatch> =  mutableListOf()
    private val selectedSwatches : MutableList<ColourListingSwatch>  = mutableListOf()
    /**
     * Drives getItemCount. It is emptied while collapsed so the recycler shows no items, while
     * allSwatches and the selection are kept.
     */
    private val visibleSwatches : MutableList<ColourListingSwatch> =  mutableListOf()
    private val marginSize = ContextualPixelDimension(R.dimen.sort_recycler_padding)

    override fun getItemCount(): Int{
        return visibleSwatches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ProductColourViewHolder.layout, parent, false)
        //width is set here so that four items fit across the screen
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.width = itemWidth(parent)
        view.layoutParams = params
        return ProductColourViewHolder(view)
    }

    /**
     * Screen width minus the padding on both sides, split four ways. For example, a 1080 px screen
     * with 24 px padding gives (1080 - 48) / 4 = 258 px per item.
     */
    private fun itemWidth(parent: ViewGroup): Int{
        return (parent.context.getScreenWidth() - (marginSize.get(parent).toInt() * 2)) / 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ProductColourViewHolder){
            val swatch = visibleSwatches[position]
            // The click listener captures this holder and swatch at bind time. The fade-in reruns
            // on every bind, including after each notifyDataSetChanged.
            holder.itemView.setOnClickListener {
                selectSwatch(holder, swatch)
            }
            holder.update(swatch, selectedSwatches.contains(visibleSwatches[position]))
            val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in)
            holder.itemView.startAnimation(anim)
        }
    }

    private fun selectSwatch(holder: ProductColourViewHolder, swatch: ColourListingSwatch) {
        // Toggles by the holder's own flag rather than by list membership. It then passes the
        // adapter's own mutable list, not a copy, to the listener.
        if(holder.isActivated){
            holder.setActive(false)
            selectedSwatches.remove(swatch)
        } else {
            holder.setActive(true)
            selectedSwatches.add(swatch)
        }
        clickedListener?.swatchesUpdated(selectedSwatches)
    }

    fun hide(){
        visibleSwatches.clear()
        notifyDataSetChanged()
    }

    fun show(){
        visibleSwatches.clear()
        visibleSwatches.addAll(allSwatches)
        notifyDataSetChanged()
    }

    fun updateSwatches(swatches: List<ColourListingSwatch>, hidden: Boolean){
        // A change means a different size or a different colourId at any index. Because ||
        // short-circuits, the indexed lookup runs only when the sizes match. The same ids in the
        // same order leave everything untouched, including the user's current selection.
        val hasChanged = swatches.size != allSwatches.size || swatches.withIndex().filter { (index, sw) -> sw.colourId != allSwatches[index].colourId }.isNotEmpty()
        if(hasChanged) {
            allSwatches.clear()
            allSwatches.addAll(swatches)
            // On a change the selection is rebuilt from the incoming isSelected flags, discarding
            // earlier taps.
            selectedSwatches.clear()
            val selected = swatches.filter { it.isSelected }
            selectedSwatches.addAll(selected)
            visibleSwatches.clear()
            if(!hidden){
                visibleSwatches.addAll(swatches)
            }
            notifyDataSetChanged()
        }
    }

    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener){
        clickedListener = listener
    }

    interface SwatchListUpdatedListener{
        fun swatchesUpdated(swatches: List<ColourListingSwatch>)
    }

    private class ProductColourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val colourName by bindView<TextView>(R.id.product_swatch_colour_name)
        val skuImage by bindView<AppCompatImageView>(R.id.product_swatch_item_image_container)
        val activeIndicator by bindView<AppCompatImageView>(R.id.product_swatch_active_indicator)
        /**
         * Mirrors activeIndicator's visibility, and selectSwatch reads it to decide which way the
         * toggle goes.
         */
        var isActivated = false

        fun update(swatch: ColourListingSwatch, isActive: Boolean) {

            // With a URL, Glide loads the remote image. Without one, the block drawable is tinted
            // and loaded instead, and both paths go through ColourItemBitmapTransform.
            swatch.url?.let { url ->
                val options = RequestOptions()
                        .transform(ColourItemBitmapTransform(itemView.context))
                Glide.with(itemView.context)
                        .load(url)
                        .apply(options)
                        .into(skuImage)
            } ?: kotlin.run {
                val options = RequestOptions()
                        .transform(ColourItemBitmapTransform(itemView.context))

                val drawableResId = R.drawable.swatch_colour_block
                // If the drawable cannot be resolved, nothing is loaded into skuImage, and it
                // keeps whatever image it held before.
                AppCompatResources.getDrawable(itemView.context, drawableResId)?.let{
                    val drawable = DrawableCompat.wrap(it)
                    // A null colourCode, or one Color.parseColor rejects by throwing, falls back
                    // to white.
                    val color = try {
                        Color.parseColor(swatch.colourCode ?: "#FFFFFF")
                    } catch (e: Exception) {
                        Color.parseColor("#FFFFFF")
                    }
                    DrawableCompat.setTint(drawable, color)

                    Glide.with(itemView.context)
                            .load(drawable)
                            .apply(options)
                            .into(skuImage)
                }
            }

            colourName.text = swatch.colourName
            setActive(isActive)
        }

        fun setActive(active: Boolean){
            isActivated = active
            if(isActivated) {
                activeIndicator.visibility = View.VISIBLE
            } else{
                // INVISIBLE rather than GONE keeps the indicator's layout space when the swatch is
                // deselected.
                activeIndicator.visibility = View.INVISIBLE
            }
        }

        companion object {
            val layout = R.layout.filter_swatch_item_colour
        }

    }

}
