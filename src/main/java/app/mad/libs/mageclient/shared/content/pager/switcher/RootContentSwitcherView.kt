/*
 * A full-screen overlay lists catalog content so the user can pick one, sliding up from below the
 * screen to open and back down to close. `show` fills the header and list, marks the current item
 * and starts the opening animation. Picking an item calls the caller's callback and then closes
 * the overlay, as does the close button. `shown` tracks the state the latest animation is heading
 * to.
 */
package app.mad.libs.mageclient.shared.content.pager.switcher

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.statusbar.StatusBarStub

class RootContentSwitcherView constructor(
    context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val statusBarStub by bindView<StatusBarStub>(R.id.switcher_status_bar)
    val closeButton by bindView<AppCompatImageView>(R.id.switcher_close_button)
    val headerText by bindView<AppCompatTextView>(R.id.switcher_title)
    val recyclerView by bindView<RecyclerView>(R.id.switcher_recycler)
    /**
     * Distance, in pixels, the view is moved down to sit fully off-screen; both animations use it
     * as their hidden position.
     */
    private var screenHeight = 0
    /**
     * Set as soon as an animation starts, not when it ends, so it reports where the overlay is
     * going rather than where it is.
     */
    var shown = false

    init {
        ScopedContext.layoutInflater(context).inflate(R.layout.root_content_switcher, this, true)
        screenHeight = ViewUtil.getScreenHeight(context)
        // The overlay starts gone and fully transparent, so nothing shows until `animateToShow`
        // makes it visible.
        visibility = GONE
        alpha = 0f
    }

    fun show(content: List<CatalogContent>, currentContent: CatalogContent, label: String, selected: (CatalogContent) -> Unit) {
        headerText.text = label
        // Gives -1 when no item has the current item's id, and that -1 is passed on to the adapter
        // unchanged.
        val index = content.indexOfFirst { it.id == currentContent.id }
        // Tapping a row reports the item to the caller first and only then starts the closing
        // animation.
        val adapter = RootContentSwitcherAdapter(content, index) {
            selected(it)
            hide()
        }

        // A new layout manager and adapter are set on every call, so each `show` replaces the
        // previous list in full.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        animateToShow()

        closeButton.setOnClickListener {
            hide()
        }
    }

    fun hide() {
        animateToHide()
    }

    /**
     * `playSequentially` makes the 1 ms jump to `screenHeight` finish before the 350 ms slide back
     * to 0. Alpha becomes 1 only after the jump, so a view that was transparent never flashes in
     * its old place.
     */
    fun animateToShow() {
        shown = true
        visibility = View.VISIBLE
        // Jump off-screen first, then slide back up into view
        val animatePrep = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat()).apply {
            duration = 1L
        }.apply {
            onComplete {
                alpha = 1f
            }
        }
        val animateShow = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f).apply {
            duration = 350
            interpolator = FastOutSlowInInterpolator()
        }
        AnimatorSet().apply {
            playSequentially(animatePrep, animateShow)
            start()
        }
    }

    /**
     * The view slides down by `screenHeight` over 350 ms. It is made transparent and GONE only
     * when that slide completes, so it stays visible while it moves.
     */
    fun animateToHide() {
        shown = false
        ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat()).apply {
            duration = 350
            onComplete {
                alpha = 0f
                visibility = View.GONE
            }
            interpolator = FastOutSlowInInterpolator()
            start()
        }
    }

}
