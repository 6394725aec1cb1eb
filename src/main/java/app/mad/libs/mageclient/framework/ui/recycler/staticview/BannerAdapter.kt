/*
 * Shows a single checkout row with a web banner and an optional edit/header top bar. The row is
 * bound from adapter state: the URL from setUrl, plus the selectable and all-selected flags. The
 * top bar's edit, done, delete, action and select-all events are forwarded into the adapter's own
 * subjects. Callers subscribe to those subjects through the accessor methods instead of reaching
 * into the view holder.
 */
package app.mad.libs.mageclient.framework.ui.recycler.staticview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.shared.bag.BagItemEditOrHeaderView
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class BannerAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {
    /**
     * setUrl clears the list before adding, so it holds at most one URL, and position 0 always
     * maps to the latest one.
     */
    val urlList: MutableList<String> = mutableListOf()

    /**
     * Passed to the top bar as its edit-mode flag on each bind.
     */
    private var isSelectable = false
    private var allSelected = false
    /**
     * Read only inside bind, so changing it affects the row the next time it is bound.
     */
    private var showTopBar = false
    private var clickListener: ClickListener? = null

    /**
     * PublishSubjects deliver only events emitted after a subscriber attaches. Taps made before a
     * caller subscribes are not replayed.
     */
    internal val editPressedSubject = PublishSubject.create<Unit>()
    internal val donePressedSubject = PublishSubject.create<Unit>()
    internal val deletePressedSubject = PublishSubject.create<Unit>()
    internal val actionPressedSubject = PublishSubject.create<Unit>()
    internal val selectAllCheckBoxSubject = PublishSubject.create<Boolean>()

    /**
     * The single placeholder element makes the row present even before any URL is set.
     */
    override fun dataList(): List<Any> = mutableListOf(0)

    override fun getViewTypes(): List<ViewType> = listOf(StaticViewType)

    override fun viewType(position: Int): ViewType = StaticViewType

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is StaticViewType -> {
                return StaticViewHolder(inflateLayout(parent, Layout))
            }
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is StaticViewHolder -> {
                // dataList always reports one row, so the banner loads only once setUrl has
                // supplied a URL.
                urlList.getOrNull(position)?.let { viewHolder.setup(it) }
                // This runs on every rebind, so a flag change through notifyItemChanged also
                // reloads the banner URL via setup.
                viewHolder.bind(isSelectable, allSelected)
            }
        }
    }

    fun setOnClickListener(function: () -> Unit) {
        clickListener = object : ClickListener {
            override fun clicked() {
                function.invoke()
            }
        }
    }

    inner class StaticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val banner by bindView<WebView>(R.id.bag_banner)
        private val topBar by bindView<BagItemEditOrHeaderView>(R.id.bag_detail_top_bar)
        /**
         * Owns the subscriptions to the current top bar's events, so they can be dropped before
         * each rebind.
         */
        private val topBarDisposables = CompositeDisposable()

        /**
         * JavaScript is enabled before loadUrl so the page's scripts run on the first load.
         */
        fun setup(url: String) {
            val client = ContentWebClient()
            banner.webViewClient = client
            banner.settings.javaScriptEnabled = true
            banner.loadUrl(url)
        }

        fun bind(isSelected: Boolean, allSelected: Boolean) {
            // Clearing first keeps rebinds from stacking subscriptions. Without it, one tap would
            // emit several times into the subjects.
            topBarDisposables.clear()
            if (showTopBar) {
                topBar.visibility = View.VISIBLE
                topBar.setIsEditMode(isSelected)
                topBarDisposables.add(topBar.editPressed().drive { editPressedSubject.onNext(Unit) })
                topBarDisposables.add(topBar.donePressed().drive { donePressedSubject.onNext(Unit) })
                topBarDisposables.add(topBar.deletePressed().drive { deletePressedSubject.onNext(Unit) })
                topBarDisposables.add(topBar.actionPressed().drive { actionPressedSubject.onNext(Unit) })
                topBar.setAllSelectedExternal(allSelected)
                // This is set as a listener rather than added to topBarDisposables, so clear does
                // not detach it.
                topBar.setSelectAllCheckboxListener( { selectAllCheckBoxSubject.onNext(it) })
            } else {
                topBar.visibility = View.GONE
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds the one row, and the bind path then loads the new URL.
     */
    fun setUrl(url: String) {
        urlList.clear()
        urlList.add(url)
        notifyDataSetChanged()
    }

    /**
     * Returns the subject itself, fed by the top bar's edit button while the bar is shown.
     */
    fun editPressed(): PublishSubject<Unit> {
        return editPressedSubject
    }

    fun donePressed(): PublishSubject<Unit> {
        return donePressedSubject
    }

    fun deletePressed(): PublishSubject<Unit> {
        return deletePressedSubject
    }

    fun actionPressed(): PublishSubject<Unit> {
        return actionPressedSubject
    }

    fun setAllSelectedCheckbox() : PublishSubject<Boolean> {
        return selectAllCheckBoxSubject
    }

    /**
     * Row 0 is the only row, so notifying it re-runs bindViewHolder with the new flag.
     */
    fun setIsSelectable(selectable: Boolean) {
        isSelectable = selectable
        notifyItemChanged(0)
    }

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        notifyItemChanged(0)
    }

    /**
     * No notify call is made here. Call it before setUrl, setIsSelectable or setAllSelected for
     * the bar to appear or hide on that bind.
     */
    fun showTopBar(show: Boolean) {
        this.showTopBar = show
    }

    interface ClickListener {
        fun clicked()
    }

    companion object {
        @JvmField
        val Layout = R.layout.checkout_banner
    }
    object StaticViewType : ViewType()
}
