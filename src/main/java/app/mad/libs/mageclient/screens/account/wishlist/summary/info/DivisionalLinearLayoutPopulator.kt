/*
 * Fills a LinearLayout with one inflated row per division, ordered by division code, each inflated
 * through a LayoutInflater scoped to that row's division. After each row is inflated, setupView
 * lets a subclass or the onViewInflated callback bind that row's view before it is added to the
 * parent.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.context.ScopedContext

open class DivisionalLinearLayoutPopulator(
  val layout: Int,
  var onViewInflated: ((View, Division) -> Unit)? = null
) {
  fun populateLinearLayoutWithDivisions(
    linearLayout: LinearLayout,
    divisions: List<Division>
  ) {
    // Clearing first means repeated calls replace the rows instead of appending duplicates. An
    // empty list leaves the layout empty.
    linearLayout.removeAllViews()
    divisions.sortedBy {
      it.divisionCode
    }.forEach { division ->
      addViewForDivision(division, linearLayout)
    }
  }

  private fun addViewForDivision(division: Division, parent: LinearLayout) {
    val divisionScopedContext = parent.context
    // Each row is inflated with a layout inflater scoped to its division
    val view = inflate(ScopedContext.createLayoutInflater(divisionScopedContext, division))
    setupView(view, division)
    parent.addView(view)
  }

  /**
   * Passing a null root means the layout_ attributes on the inflated root are not applied until
   * addView gives the view the parent's default layout params.
   */
  private fun inflate(scopedInflater: LayoutInflater): View = scopedInflater.inflate(layout, null)

  /**
   * Does nothing when no callback is set. Subclasses can override this to bind rows without a
   * callback.
   */
  open fun setupView(view: View, division: Division) {
    onViewInflated?.invoke(view, division)
  }
}
