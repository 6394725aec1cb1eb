/*
 * Compound view that inflates its own layout and shows one order's number, type, status, due date
 * and product image. Callers fill it through setupOrder and setImageUrl after construction, since
 * the bound views exist only once the layout has been inflated.
 */
package app.mad.libs.uicomponents.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

class OrderMenuButton (context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private val productImage by bindView<AppCompatImageView>(R.id.order_product_image)
    private val orderNumberTextview by bindView<AppCompatTextView>(R.id.order_number_textview)
    private val orderTypeTextview by bindView<AppCompatTextView>(R.id.order_type_textview)
    private val orderStatusTextview by bindView<AppCompatTextView>(R.id.order_status_textview)
    private val orderDateTextview by bindView<AppCompatTextView>(R.id.order_date_textview)

    init {
        // Attaching to this FrameLayout makes the layout's views children of this view, where the
        // ids bound above are looked up.
        LayoutInflater.from(context).inflate(R.layout.order_menu_button, this, true)
    }

    /**
     * For orderNumber "42" and dueDate "Fri", the texts become "Order 42" and "Due Fri"; type and
     * status are shown as given.
     */
    fun setupOrder(orderNumber: String, orderType: String, orderStatus: String, dueDate: String){
        val orderText = "Order $orderNumber"
        val dueText = "Due $dueDate"

        orderNumberTextview.setText(orderText)
        orderTypeTextview.setText(orderType)
        orderStatusTextview.setText(orderStatus)
        orderDateTextview.setText(dueText)
    }

    fun setImageUrl(url: String){
        // Glide loads the image asynchronously into productImage; calling this again targets the
        // same view with the new url.
        Glide.with(context)
            .load(url)
            .into(productImage)
    }
}
