/*
 * Shows a row with one icon, a title and a subtitle. All three are taken from XML attributes when
 * the view is built and can be replaced later through the setters. The icon can come from a
 * drawable (setIcon) or from a URL that Glide loads into the same image view. Because both write
 * to one view, the last image set is the one shown.
 */
package app.mad.libs.uicomponents.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

class MrpMoneyInsuranceItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val icon: AppCompatImageView by bindView(R.id.icon)
    private val mainText: AppCompatTextView by bindView(R.id.main_text)
    private val subText: AppCompatTextView by bindView(R.id.sub_text)

    init {
        LayoutInflater.from(context).inflate(R.layout.mrp_money_insurance_item, this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MrpMoneyInsuranceItem, 0, 0)
        // Missing attributes give null here, which leaves the icon empty and the texts blank, not
        // an error.
        val drawable = typedArray.getDrawable(R.styleable.MrpMoneyInsuranceItem_drawable)
        val mainTextValue =
            typedArray.getText(R.styleable.MrpMoneyInsuranceItem_text)
        val subTextValue =
            typedArray.getText(R.styleable.MrpMoneyInsuranceItem_sub_text)
        // Recycled only after all three values have been copied into locals.
        typedArray.recycle()

        icon.setImageDrawable(drawable)
        mainText.text = mainTextValue
        subText.text = subTextValue
    }

    fun setTitle(title: String){
        mainText.text = title
    }

    fun setSubTitle(subTitle: String){
        subText.text = subTitle
    }

    fun setIcon(iconDrawable: Drawable?){
        icon.setImageDrawable(iconDrawable)
    }

    fun setImageUrl(url: String) {
        // Glide loads the URL off the calling thread and fills the icon when the load ends, so the
        // image shows up after this call returns.
        Glide.with(this)
                .load(url)
                .into(icon)
    }
}
