/*
 * Maps each DisplayPrice.Size to its pixel size from DefaultTextSize. PriceView passes the result
 * to setTextSize in pixel units, so no further density scaling is applied.
 */
@file:JvmName("DefaultTextSizeKt")

package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import app.mad.libs.uicomponents.price.DisplayPrice

fun DisplayPrice.Size.textSize(context: Context) : Float =
    when(this) {
        DisplayPrice.Size.SMALL -> DefaultTextSize.PRICE_TEXT_SIZE_SMALL.get(context)
        DisplayPrice.Size.MEDIUM -> DefaultTextSize.PRICE_TEXT_SIZE_MEDIUM.get(context)
        DisplayPrice.Size.LARGE -> DefaultTextSize.PRICE_TEXT_SIZE_LARGE.get(context)
        DisplayPrice.Size.MAX -> DefaultTextSize.PRICE_TEXT_SIZE_MAX.get(context)
    }
