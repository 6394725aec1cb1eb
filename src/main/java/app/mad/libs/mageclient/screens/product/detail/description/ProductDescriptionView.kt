/*
 * A plain FrameLayout with the (Context, AttributeSet) constructor used by XML inflation; it adds
 * no behaviour of its own.
 */
package app.mad.libs.mageclient.screens.product.detail.description

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ProductDescriptionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs)
