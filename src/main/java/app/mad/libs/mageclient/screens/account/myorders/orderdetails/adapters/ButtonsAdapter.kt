/*
 * Supplies the action-button rows of the order details list as one section of a composite recycler
 * adapter. setIsMoneyItem fills the row list and refreshes. bindViewHolder labels each row and
 * pads its ends. Taps are routed by the row's button type to whichever callback was registered
 * through the two setters. No rows appear until setIsMoneyItem has run.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

class ButtonsAdapter(
        recyclerAdapter: CompositeRecyclerAdapter
) : CompositeAdapter(recyclerAdapter) {

    private var reorderButtonClickedListener: ButtonClickListener? = null
    private var downloadPdfButtonClickedListener: ButtonClickListener? = null
    /**
     * Starts empty, so the section shows no rows until setIsMoneyItem replaces this list.
     */
    private var dataList: MutableList<ButtonType> = mutableListOf()

    override fun dataList(): List<ButtonType> = dataList

    override fun getViewTypes(): List<ViewType> = listOf(ButtonViewType)

    override fun viewType(position: Int): ViewType = ButtonViewType

    /**
     * viewType only ever returns ButtonViewType, so any other type reaching here throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder = when (viewType) {
        is ButtonViewType -> ButtonViewHolder(inflateLayout(parent, R.layout.order_details_button))
        else -> throw Exception()
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ButtonViewHolder -> {
                // With a single row, position 0 is both first and last, so both paddings show.
                viewHolder.setUpButton(
                        dataList[position],
                        firstItem = position == 0,
                        lastItem = position == dataList.lastIndex
                )

                // The handler reads dataList when the tap happens, using the bound position, so it
                // follows whatever list is current then. A tap before the matching listener is set
                // does nothing because the listener is still null.
                viewHolder.button.setOnClickListener {
                    when (dataList[position]) {
                        is ButtonType.Reorder -> reorderButtonClickedListener?.clicked()
                        is ButtonType.DownloadPdf -> downloadPdfButtonClickedListener?.clicked()
                    }
                }
            }
        }
    }

    /**
     * Money items get only the PDF button. Other items get Reorder at position 0 and DownloadPdf
     * at position 1. The list is replaced rather than edited, and the whole adapter is notified.
     */
    fun setIsMoneyItem(isMoneyItem: Boolean) {
        if (isMoneyItem) {
            dataList = mutableListOf(ButtonType.DownloadPdf)
            notifyDataSetChanged()
        } else {
            dataList = mutableListOf(ButtonType.Reorder, ButtonType.DownloadPdf)
            notifyDataSetChanged()
        }
    }

    /**
     * Wraps the lambda in a ButtonClickListener; a later call replaces the earlier callback.
     */
    fun setOnReorderButtonClicked(function: () -> Unit) {
        reorderButtonClickedListener = object : ButtonClickListener {
            override fun clicked() {
                function()
            }
        }
    }

    fun setOnDownloadPdfButtonClicked(function: () -> Unit) {
        downloadPdfButtonClickedListener = object : ButtonClickListener {
            override fun clicked() {
                function()
            }
        }
    }

    object ButtonViewType : ViewType()

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val topPadding: View by bindView(R.id.top_padding)
        private val bottomPadding: View by bindView(R.id.bottom_padding)
        val button: StandardButton by bindView(R.id.button)

        /**
         * Top padding appears only above the first row and bottom padding only below the last. For
         * example, with two rows, row 0 gets top padding only and row 1 gets bottom padding only.
         */
        fun setUpButton(buttonType: ButtonType, firstItem: Boolean, lastItem: Boolean) {
            topPadding.visibility = if (firstItem) View.VISIBLE else View.GONE
            bottomPadding.visibility = if (lastItem) View.VISIBLE else View.GONE
            when (buttonType) {
                is ButtonType.Reorder -> button.setText("REORDER AVAILABLE STOCK")
                is ButtonType.DownloadPdf -> button.setText("DOWNLOAD AS PDF")
            }
        }

        companion object {
            val Layout: Int = R.layout.order_details_button
        }
    }

    interface ButtonClickListener {
        fun clicked()
    }

    /**
     * The when blocks in setUpButton and the click handler cover both objects, so adding a type
     * means updating both.
     */
    sealed class ButtonType {
        object Reorder : ButtonType()
        object DownloadPdf : ButtonType()
    }
}
