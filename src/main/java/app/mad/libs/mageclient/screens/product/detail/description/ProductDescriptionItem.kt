/*
 * A list row view that inflates product_description into itself and shows a title in its TextView.
 */
package app.mad.libs.mageclient.screens.product.detail.description

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

class ProductDescriptionItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val productDescriptionTitle: TextView by bindView(R.id.product_description_title)

    /**
     * The layout is attached to this view here, so product_description_title exists in the
     * hierarchy before setTitle looks it up.
     */
    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.product_description, this, true)
    }

    fun setTitle(title: String) {
        productDescriptionTitle.text = title
    }
}
