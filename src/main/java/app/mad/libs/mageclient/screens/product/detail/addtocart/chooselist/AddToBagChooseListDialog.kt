/*
 * Presents a dialog with a slide container that lists options to pick. Each tap is remembered as
 * an index and a value. Pressing done hands the remembered choice to the listener and hides the
 * container, whose hide callback then dismisses the dialog.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart.chooselist

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.layout.hide.SlideContainer

class AddToBagChooseListDialog(context: Context) : Dialog(context, R.style.ListDialogTheme) {

    private val slideContainer: SlideContainer by bindView(R.id.list_slide)
    private val recycler: RecyclerView by bindView(R.id.list_recycler)
    private val adapter = DropDownRecyclerAdapter()
    /**
     * Null until the first tap, so pressing done without a tap just hides the container without
     * calling the listener.
     */
    private var selectedOptionValue: Pair<Int, String>? = null

    init {
        setContentView(R.layout.add_to_bag_choose_list_dialog)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setOnOptionSelected { index, optionValue ->
            selectedOptionValue = Pair(index, optionValue)
        }
    }

    fun show(lists: List<String>) {
        super.show()
        adapter.updateOptions(lists)
        slideContainer.show()
    }

    fun onSelectedListener(listener: (optionValue: String, optionIndex: Int) -> Unit) {
        slideContainer.setOndoneClicked {
            // Swaps the stored pair's order, so the value goes first and the index second.
            selectedOptionValue?.apply { listener(this.second, this.first) }
            hide()
        }
        slideContainer.setHideListener { dismiss() }
    }
}
