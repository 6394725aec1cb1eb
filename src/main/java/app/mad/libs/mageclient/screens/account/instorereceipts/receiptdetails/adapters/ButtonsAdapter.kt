/*
 * Provides one section of a composite recycler list, built from a fixed list that holds a single
 * download-PDF button. viewHolderForType inflates the button layout, and bindViewHolder labels
 * each button from its ButtonType and wires its click to the listener stored by
 * setOnDownloadPdfButtonClicked. The click handler reads that listener when the tap happens, so
 * registering it after binding still takes effect.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

class ButtonsAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {


    /**
     * Starts with exactly one entry, so the section shows one button, and no shown code changes
     * the list afterwards.
     */
    private val dataList: MutableList<ButtonType> = mutableListOf(
        ButtonType.DownloadPdf
    )

    override fun dataList(): List<ButtonType> = dataList

    override fun getViewTypes(): List<ViewType> = listOf(ButtonViewType)

    override fun viewType(position: Int): ViewType = ButtonViewType

    /**
     * Any view type other than ButtonViewType throws, since this section only ever reports that
     * one type.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder =
        when (viewType) {
            is ButtonViewType -> ButtonViewHolder(inflateLayout(parent, ButtonViewHolder.Layout))
            else -> throw Exception()
        }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ButtonViewHolder -> {
                viewHolder.setUpButton(dataList[position])
                viewHolder.button.setOnClickListener {
                    // If no listener has been registered yet, the safe call makes the tap do
                    // nothing.
                    if (dataList[position] == ButtonType.DownloadPdf) downloadPdfButtonClickedListener?.clicked()
                }
            }
        }
    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.receipt_details_button
        }

        val button: StandardButton by bindView(R.id.button)

        /**
         * The when must handle every ButtonType subclass, so adding a new button type means adding
         * its label here.
         */
        fun setUpButton(buttonType: ButtonType) {
            when (buttonType) {
                is ButtonType.DownloadPdf -> button.setText("DOWNLOAD AS PDF")
            }
        }
    }

    sealed class ButtonType {
        object DownloadPdf : ButtonType()
    }

    object ButtonViewType : ViewType()

    private var downloadPdfButtonClickedListener: ButtonClickListener? = null

    interface ButtonClickListener {
        fun clicked()
    }

    /**
     * Wraps the lambda in a ButtonClickListener; calling this again replaces the earlier one
     * rather than adding a second.
     */
    fun setOnDownloadPdfButtonClicked(function: () -> Unit) {
        downloadPdfButtonClickedListener = object : ButtonClickListener {
            override fun clicked() {
                function()
            }
        }
    }
}
