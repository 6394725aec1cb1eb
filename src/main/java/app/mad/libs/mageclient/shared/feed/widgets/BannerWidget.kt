/*
 * Shows a banner image across the full screen width and sets its height to match a width-to-height
 * ratio. setupContent works out the height, sets it on the image view's layout params, and then
 * loads the config's image into the view. BannerConfig supplies the optional width and height, the
 * image, and the tap action it passes up to WidgetConfig.
 */
package app.mad.libs.mageclient.shared.feed.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.image.AppImage
import app.mad.libs.mageclient.framework.ui.image.loadInto
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView

class BannerWidget(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

  companion object {
    private const val DEFAULT_WIDTH = 16
    private const val DEFAULT_HEIGHT = 9
  }

  private val bannerImage by bindView<AppCompatImageView>(R.id.banner_image)

  init {
    LayoutInflater.from(context).inflate(R.layout.banner_widget_content, this, true)
  }

  fun setupContent(config: BannerConfig) {
    val heightCalc = heightCalc(config.width, config.height)

    // Assigning the params back to the view asks it to lay out again with the new height.
    bannerImage.layoutParams = bannerImage.layoutParams.also { it.height = heightCalc }

    config.image.loadInto(bannerImage)
  }

  /**
   * The height is height divided by width, times the screen width, cut down to a whole number. It
   * falls back to 16:9 if either value is null. For example, a 1080 px screen with no sizes gives
   * 9 / 16 * 1080 = 607.5, which becomes 607.
   */
  private fun heightCalc(width: Int?, height: Int?): Int {
    val screenWidth = ViewUtil.getScreenWidth(context).toDouble()
    return if (height != null && width != null) {
      (height.toDouble() / width * screenWidth).toInt()
    } else {
      (DEFAULT_HEIGHT.toDouble() / DEFAULT_WIDTH * screenWidth).toInt()
    }
  }

  class BannerConfig(
      action: ContentAction,
      val width: Int? = null,
      val height: Int? = null,
      val image: AppImage<*>
  ) : WidgetConfig(action)
}
