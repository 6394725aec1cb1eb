/*
 * Inflates plp_image_view into itself, loads the picture with Glide and overlays two text labels.
 * setupBadges sets each label's text, visibility and corner together, so calling it again fully
 * replaces the previous state.
 */
package app.mad.libs.uicomponents.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

/**
 * Product listing image with a status label and a badge, each pinned to the corner it is given.
 * An empty label or badge is hidden.
 */
class PLPImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Looked up on first read, which must come after the inflate in init.
     */
    val productCardItemImage: AppCompatImageView by bindView(R.id.plp_image)
    private val statusLabelText: AppCompatTextView by bindView(R.id.plp_status_label)
    private val badgeText: AppCompatTextView by bindView(R.id.plp_badge)

    init {
        LayoutInflater.from(context).inflate(R.layout.plp_image_view, this, true)
    }

    fun setImage(url: String) {
        // Glide ties the request to the image view's context, so the load follows that context's
        // lifecycle.
        Glide.with(productCardItemImage.context)
            .load(url)
            .into(productCardItemImage)
    }

    fun setupBadges(
        statusLabel: String,
        badge: String,
        statusLabelDirection: BadgeDirection,
        badgeDirection: BadgeDirection
    ) {
        showLabel(statusLabelText, statusLabel, statusLabelDirection)
        showLabel(badgeText, badge, badgeDirection)
    }

    private fun showLabel(label: AppCompatTextView, text: String, direction: BadgeDirection) {
        label.text = text
        // Uses isBlank, so whitespace-only text also hides the label.
        label.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        // The cast requires the label's parent to be this FrameLayout. Reassigning the params
        // applies the new gravity.
        label.layoutParams = (label.layoutParams as LayoutParams).apply { gravity = direction.gravity }
    }

    /**
     * START and END follow layout direction, so TOP_LEFT sits at the top right in a right-to-left
     * locale.
     */
    enum class BadgeDirection(val gravity: Int) {
        TOP_LEFT(Gravity.TOP or Gravity.START),
        TOP_RIGHT(Gravity.TOP or Gravity.END),
        BOTTOM_LEFT(Gravity.BOTTOM or Gravity.START),
        BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.END)
    }
}
