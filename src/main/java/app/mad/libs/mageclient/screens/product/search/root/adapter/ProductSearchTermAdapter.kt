/*
 * One-row prompt for a composite recycler adapter that shows "View All Results for" followed by
 * the query, with the query in bold. Clicking the row emits the bound query through termClicked.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.SingleViewCompositeAdapter

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.subjects.PublishSubject

class ProductSearchTermAdapter(recyclerAdapter: CompositeRecyclerAdapter):
    SingleViewCompositeAdapter<String>(recyclerAdapter, R.layout.product_search_text_prompt, SearchTextPromptViewType) {

    object SearchTextPromptViewType: ViewType()

    val disposeBag = DisposeBag()

    /**
     * For query "tea", the bold span runs from indexOf("tea") = 21 to the text's end at 24.
     * disposeBag.dispose() runs before the new click stream is bound with that bag, so a rebound
     * row leaves its earlier click subscription and each click maps to the current query.
     */
    override var onBind: (View, String) -> Unit = { view, query ->
        val promptText = SpannableString("View All Results for $query")
        promptText.setSpan(StyleSpan(Typeface.BOLD), promptText.indexOf(query), promptText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<TextView>(R.id.oroduct_search_text_prompt)!!.text = promptText
        disposeBag.dispose()

        view.clicks()
            .map { query }
            .bindTo(termClicked, disposeBag)
    }

    val termClicked: PublishSubject<String> = PublishSubject.create()


    fun dispose() {
        disposeBag.dispose();
    }
}
