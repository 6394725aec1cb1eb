/*
 * Header-plus-rows list content for a composite recycler adapter, where each row is a raw
 * suggestion string that may carry <b> and </b> markers. On bind, sanitiseSuggestion strips the
 * markers and styles the marked part bold in black. The result is set on the row's text view, and
 * a click emits the stripped text through termClicked. The header row shows title, and
 * createHeader and createItem inflate the header and row layouts under their own view types.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.ItemAndHeaderCompositeAdapter
import app.mad.libs.mageclient.util.toSpannableString
import app.mad.libs.uicomponents.context.ContextualColor

import io.reactivex.subjects.PublishSubject

class ProductSearchSuggestionAdapter(val title: String, recyclerAdapter: CompositeRecyclerAdapter):
     ItemAndHeaderCompositeAdapter<String, ProductSearchSuggestionAdapter.HeaderViewHolder, ProductSearchSuggestionAdapter.ItemViewHolder>(recyclerAdapter, SuggestionHeaderViewType,
    SuggestionViewType) {

    object SuggestionHeaderViewType: ViewType()
    object SuggestionViewType: ViewType()

    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    fun dispose() {}

    override var onBindHeader: (HeaderViewHolder) -> Unit = {
        it.itemView.findViewById<TextView>(R.id.product_search_header_text)!!.text = title
    }

    /**
     * Resolved with get(context) each time a colour span is made, using the row view's context.
     */
    private val boldColor = ContextualColor(R.color.black)

    /**
     * The click listener emits toString() of the styled text, so observers receive the tag-free
     * plain string without any span.
     */
    override var onBindItem: (ItemViewHolder, String) -> Unit = { viewHolder, suggestionText ->
        val sanitisedSuggestion = sanitiseSuggestion(viewHolder.itemView.context, suggestionText)
        viewHolder.itemView.findViewById<TextView>(R.id.search_suggestion_text)!!.text = sanitisedSuggestion
        viewHolder.itemView.setOnClickListener { termClicked.onNext(sanitisedSuggestion.toString()) }
    }

    var currentQuery: String? = ""

    val termClicked: PublishSubject<String> = PublishSubject.create()

    // Strips <b> tags and renders the tagged part bold in the bold colour.
    private fun sanitiseSuggestion(context: Context, suggestion: String): SpannableString {
        val sanitised: SpannableString
        // With both markers present, the bold part is the text between the first <b> and the next
        // </b>. All markers are then removed, and that part is searched for in the stripped text.
        // Example: "red <b>shoes</b>" gives part "shoes" and stripped text "red shoes", so start
        // is 4 and end is 9, and characters 4 to 8 get both the bold and the colour span.
        if (suggestion.contains("<b>") && suggestion.contains("</b>")) {
            val substring = suggestion
                .substringAfter("<b>")
                .substringBefore("</b>")
            val sanitisedString = suggestion
                .replace("<b>","")
                .replace("</b>", "")
            sanitised = sanitisedString.toSpannableString()
            val startIndexOfBold = sanitisedString.indexOf(substring)

            val endIndexOfBold = startIndexOfBold + substring.length
            if (startIndexOfBold > -1 && endIndexOfBold > -1) {
                sanitised.setSpan(StyleSpan(Typeface.BOLD), startIndexOfBold, endIndexOfBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sanitised.setSpan(ForegroundColorSpan(boldColor.get(context)), startIndexOfBold, endIndexOfBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // Without both markers, a lone <b> or </b> is still removed but no span is added, so
            // "a<b>b" becomes plain "ab".
            val sanitisedString = suggestion
                .replace("<b>","")
                .replace("</b>", "")
            sanitised = sanitisedString.toSpannableString()
        }
        return sanitised
    }

    override fun createHeader(parent: ViewGroup): HeaderViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.product_search_adapter_header, parent, false)
            .let { HeaderViewHolder(it) }
    }

    override fun createItem(parent: ViewGroup): ItemViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.product_search_suggestions_item, parent, false)
            .let { ItemViewHolder(it) }
    }
}
