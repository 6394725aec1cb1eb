/*
 * Shows a list of arbitrary models in a RecyclerView by turning each model into two strings with
 * modelUnwrapper and binding them into GenericModelViewHolder rows. The adapter keeps its own
 * mutable copy of the items, which updateData replaces in full before redrawing every row. The
 * companion factories use the default layout and view ids, print the whole model with ModelPrinter
 * as the detail text, and take the title from a caller-supplied provider.
 */
package za.callelix.mrp.framework.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.com.renlenia.R
import za.callelix.mrp.util.ModelPrinter

/**
 * var adapter = GenericModelRecyclerAdapter<String>(
R.layout.simple_list_item,
R.id.first_field,
R.id.second_field,
{ modelToShow -> Pair("Unwrapped: $modelToShow", "second field") },
mutableListOf("Test 1", "Test 2", "Test 3", "Test 4")
)
 *
 *
 */
class GenericModelRecyclerAdapter<T>(
    val itemLayout: Int = GenericModelViewHolder.layout,
    val titleId: Int = R.id.item_title,
    val detailsId: Int = R.id.item_details,
    val modelUnwrapper: (T) -> Pair<String, String>,
    initialData: List<T> = emptyList(),
    val onItemClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<GenericModelViewHolder>() {

    /**
     * A new list copied from initialData, so clearing it in updateData never touches the caller's
     * list.
     */
    val data: MutableList<T> = initialData.toMutableList()

    private fun buildViewHolder(itemView: View): GenericModelViewHolder {
        return GenericModelViewHolder(
            itemView,
            titleId,
            detailsId
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericModelViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return buildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: GenericModelViewHolder, index: Int) {
        // The first pair element goes to the detail view and the second to the title, so
        // Pair("Unwrapped: Test 1", "second field") shows "second field" as the title.
        val (modelText, title) = modelUnwrapper(data[index])
        onItemClick?.also {
            viewHolder.updateWithModel(modelText, title) {
                it.invoke(data[index])
            }
        } ?: run {
            viewHolder.updateWithModel(modelText, title)
        }
    }

    /**
     * Replaces every item and redraws all rows, with no per-item change notifications.
     */
    fun updateData(newData: List<T>) {
        data.clear()
        with(data.addAll(newData)) {
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Detail text is the ModelPrinter output and the title comes from titleProvider.
         */
        fun <T : Any> buildWithDefaultModelPrinter(titleProvider: (T) -> String)
                : GenericModelRecyclerAdapter<T> {
            return GenericModelRecyclerAdapter(
                modelUnwrapper = { model ->
                    val title = titleProvider(model) ?: ""
                    Pair(ModelPrinter.printModel(model), title)
                }
            )
        }

        fun <T : Any> buildDefaultWithOnClick(
            titleProvider: (T) -> String,
            onItemClick: (T) -> Unit
        ): GenericModelRecyclerAdapter<T> {
            return GenericModelRecyclerAdapter(
                modelUnwrapper = { model ->
                    val title = titleProvider(model) ?: ""
                    Pair(ModelPrinter.printModel(model), title)
                },
                onItemClick = onItemClick
            )
        }
    }

}
