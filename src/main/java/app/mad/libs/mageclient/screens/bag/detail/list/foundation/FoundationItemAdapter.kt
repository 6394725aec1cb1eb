/*
 * Renders a single donation row made of a logo, a checkbox labelled with the product's value, and
 * a busy overlay, all taken from a FoundationItemAdapterData. Each bind reads isSelected and
 * isBusy from the bound data and reports checkbox taps through the tickChanged subject, which
 * callers reach through tickChanged(). The private isSelected flag is separate: it changes only
 * through setSelected and onBind never reads it.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.foundation

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.SingleViewCompositeAdapter
import app.mad.libs.mageclient.screens.bag.detail.data.FoundationProductInfo
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.checkbox.StandardCheckbox

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FoundationItemAdapter (recyclerAdapter: CompositeRecyclerAdapter): SingleViewCompositeAdapter<FoundationItemAdapter.FoundationItemAdapterData>(
        recyclerAdapter = recyclerAdapter,
        layout = R.layout.bag_foundation_item,
        singleViewType = FoundationItemViewType
) {

    data class FoundationItemAdapterData(val productInfo: FoundationProductInfo, val isBusy : Boolean, val isSelected : Boolean)

    object FoundationItemViewType: ViewType()

    /**
     * A PublishSubject does not replay, so taps made before a subscriber attaches are lost.
     */
    internal val tickChanged = PublishSubject.create<Boolean>()

    fun tickChanged(): Observable<Boolean>{
        return tickChanged
    }

    override var onBind: ((view: View, item: FoundationItemAdapterData) -> Unit) = { view, config ->

        val productImage = view.findViewById<AppCompatImageView>(R.id.bag_foundation_image)!!
        val productCheckbox = view.findViewById<StandardCheckbox>(R.id.bag_foundation_standard_checkbox)!!
        val activity = view.findViewById<ActivityOverlay>(R.id.bag_foundation_activity)!!

        productImage.setImageDrawable(ResourcesCompat.getDrawable(view.context.resources,R.drawable.mrp_foundation_logo,null))
        productCheckbox.setText("Add ${config.productInfo.value} for the")
        productCheckbox.setSelectStatus(config.isSelected, false)

        productCheckbox.setSelectionListener { tickChanged.onNext(it) }

        activity.toggle(config.isBusy)
    }

    private var isSelected = false

    fun isSelected() : Boolean{
        return isSelected
    }

    fun setSelected(shouldItBeSelected : Boolean){
        isSelected = shouldItBeSelected
    }

}
