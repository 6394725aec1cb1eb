package app.mad.libs.uicomponents.layout.hide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

/**
 * The view's own children are the inflated header and content, and children added afterwards are
 * placed in the collapsible content.
 */
class CollapseContainer(
	context: Context,
	attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

	private val titleTextView: TextView by bindView(R.id.title)
	private val chevron: AppCompatImageView by bindView(R.id.chevron_image)

	private val headerContainer: RelativeLayout by bindView(R.id.header_container)

	/**
	 * Called only from the header click handler, with the state being switched to, before the
	 * chevron and content change; show and hide below do not call it.
	 */
	var openCloseListener: (isOpen: Boolean) -> Unit = {}

	private val collapseContent: MeasuringHideContainer by bindView(R.id.collapse_content)

	// once the layout is inflated, added children go into the collapsible content
	private var containerInflated = false

	init {
		View.inflate(context, R.layout.collapse_container, this)
		// This is set only after inflation, so the header and content from the layout go through
		// super.addView onto this view, while children added later are sent into collapseContent.
		containerInflated = true
		headerContainer.setOnClickListener {
			// clicking the header will switch to the opposite state
			if (collapseContent.shown) {
				openCloseListener.invoke(false)
				setChevron(false)
				collapseContent.hide()
			} else {
				openCloseListener.invoke(true)
				setChevron(true)
				collapseContent.show()
			}
		}

		context.obtainStyledAttributes(attributeSet, R.styleable.CollapseContainer, 0, 0).apply {
			getString(R.styleable.CollapseContainer_collapse_title)?.let { titleTextView.text = it }
			// When the attribute is true, the content keeps its state after inflation and the
			// chevron points up; when it is false or missing, the content is hidden with false
			// passed to hide.
			if (getBoolean(R.styleable.CollapseContainer_collapseByDefault, false)) {
				setChevron(true)
			} else {
				setChevron(false)
				collapseContent.hide(false)
			}
		}
	}

	/**
	 * True shows chevron_up and false shows chevron_down.
	 */
	fun setChevron(itemsShown: Boolean) {
		val resource =
			if (itemsShown) R.drawable.chevron_up else R.drawable.chevron_down
		chevron.setImageResource(resource)
	}

	fun setTitle(title: String) {
		titleTextView.text = title
	}

	/**
	 * Each addView overload makes the same choice, so children added by code or by layout
	 * inflation end up in the collapsible content.
	 */
	override fun addView(child: View) {
		if (containerInflated) {
			collapseContent.addView(child)
		} else
			super.addView(child)
	}

	override fun addView(child: View, index: Int) {
		if (containerInflated) {
			collapseContent.addView(child, index)
		} else
			super.addView(child, index)
	}

	override fun addView(child: View, width: Int, height: Int) {
		if (containerInflated) {
			collapseContent.addView(child, width, height)
		} else
			super.addView(child, width, height)
	}

	override fun addView(child: View, params: ViewGroup.LayoutParams) {
		if (containerInflated) {
			collapseContent.addView(child, params)
		} else
			super.addView(child, params)
	}

	override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
		if (containerInflated) {
			collapseContent.addView(child, index, params)
		} else
			super.addView(child, index, params)
	}

	/**
	 * The chevron is set to point up whatever value is passed.
	 */
	fun show(shouldAnimateAndCallListener: Boolean) {
		collapseContent.show(shouldAnimateAndCallListener)
		setChevron(true)
	}

	fun hide(shouldAnimateAndCallListener: Boolean) {
		collapseContent.hide(shouldAnimateAndCallListener)
	}
}
