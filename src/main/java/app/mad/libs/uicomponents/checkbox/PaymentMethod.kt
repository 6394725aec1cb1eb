/*
 * Holds one selectable payment option (an id, a caption, an optional icon and a flag for the new
 * tag) and builds fixed demo lists of them from drawable resources.
 */
package app.mad.libs.uicomponents.checkbox

import android.content.Context
import android.graphics.drawable.Drawable

import app.mad.libs.uicomponents.R

class PaymentMethod(
    val id: Int,
    val description: String,
    val image: Drawable?,
    val isNew: Boolean = false
) {

    companion object {
        fun demoPayMethodCardList(context: Context): List<PaymentMethod> {
            return listOf(
                PaymentMethod(1, "Mastercard ****2346", context.getDrawable(R.drawable.master_card_icon)),
                PaymentMethod(2, "Visa ****7542", context.getDrawable(R.drawable.visa_card_icon))
            )
        }

        /**
         * The single entry is flagged new, so its row shows the new tag.
         */
        fun demoPayMethodEft(context: Context) = listOf(
            PaymentMethod(1, "Instant EFT", context.getDrawable(R.drawable.card_eft_icon), true)
        )

    }
}
