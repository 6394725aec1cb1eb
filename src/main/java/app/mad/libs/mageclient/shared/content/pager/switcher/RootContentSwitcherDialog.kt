/*
 * Builds a full-screen-style picker dialog that lists the catalog contents under a title and hands
 * the chosen one back. The selected callback runs only when a row is tapped, and the dialog then
 * closes; the close button just dismisses without calling it.
 */
package app.mad.libs.mageclient.shared.content.pager.switcher

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.statusbar.StatusBarStub

@Suppress("LeakingThis")
class RootContentSwitcherDialog(
  context: Context,
  val content: List<CatalogContent>,
  val currentContent: CatalogContent,
  val label: String,
  val selected: (CatalogContent) -> Unit
): Dialog(context, R.style.CMSPickerDialogTheme) {
  /**
   * These bound views are resolved from the content view, so they can only be read after
   * setContentView in onCreate.
   */
  val statusBarStub: StatusBarStub by bindView(R.id.switcher_status_bar)
  val closeButton: AppCompatImageView by bindView(R.id.switcher_close_button)
  val headerText: AppCompatTextView by bindView(R.id.switcher_title)
  val recyclerView: RecyclerView by bindView(R.id.switcher_recycler)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Android requires window features to be requested before setContentView, or the request
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.root_content_switcher)

    headerText.text = label

    // The tick marks the current entry, or the first entry when it is not in the list.
    val adapter = RootContentSwitcherAdapter(content = content, selectedIndex = content.indexOf(currentContent).coerceAtLeast(0)) { content ->
      selected(content)
      // Dismissal comes after the callback, so the caller receives the choice before the dialog
      // goes away.
      dismiss()
    }
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
    closeButton.setOnClickListener { dismiss() }
  }
}
