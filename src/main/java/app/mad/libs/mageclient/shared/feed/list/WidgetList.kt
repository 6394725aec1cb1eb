/*
 * Shows feed widgets in a vertical RecyclerView and sends taps on them out as a stream of
 * ContentAction. The adapter and its stream are created here. updateWithWidgets replaces the
 * adapter's whole list. Each bound holder keeps its config and a listener that pushes into the
 * adapter's PublishSubject, so tapping a row emits that config's action through actions().
 */
package app.mad.libs.mageclient.shared.feed.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.feed.widgets.BannerWidget
import app.mad.libs.mageclient.shared.feed.widgets.WidgetConfig
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WidgetList(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

  private val widgetRecycler by bindView<RecyclerView>(R.id.widget_recycler)

  abstract class WidgetViewHolder<T : WidgetConfig>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Stays null until setup runs, so a click before the first bind emits nothing.
    private var config: T? = null

    private var listener: ((ContentAction) -> Unit)? = null

    init {
      // The click listener is set once per holder but reads config when clicked, so a recycled
      // holder emits the action of its latest bound config.
      itemView.setOnClickListener {
        config?.let { config -> listener?.let { it(config.action) } }
      }
    }

    fun setup(config: T, listener: (ContentAction) -> Unit) {
      this.config = config
      this.listener = listener
      setupWidget(config)
    }

    abstract fun setupWidget(config: T)
  }


  /**
   * Every row is created as a BannerWidgetViewHolder, and onBindViewHolder calls setup only for
   * BannerConfig entries.
   */
  class WidgetAdapter : RecyclerView.Adapter<BannerWidgetViewHolder>() {
    private val widgets = mutableListOf<WidgetConfig>()
    private val actionPublisher = PublishSubject.create<ContentAction>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerWidgetViewHolder {
      return BannerWidgetViewHolder(LayoutInflater.from(parent.context).inflate(BannerWidgetViewHolder.layout, parent, false))
    }

    override fun getItemCount(): Int = widgets.size

    override fun onBindViewHolder(holder: BannerWidgetViewHolder, position: Int) {
      when (widgets[position]) {
        is BannerWidget.BannerConfig -> holder.setup(widgets[position] as BannerWidget.BannerConfig, actionListener)
      }
    }

    /**
     * Every holder gets this same lambda, so all taps reach the one subject.
     */
    private val actionListener: (ContentAction) -> Unit = { actionPublisher.onNext(it) }

    fun update(widgets: List<WidgetConfig>) {
      this.widgets.clear()
      this.widgets.addAll(widgets)

      // Rebinds every row.
      notifyDataSetChanged()
    }

    /**
     * The subject does not replay, so a subscriber gets only actions tapped after it subscribes.
     */
    fun actions() = actionPublisher.share()
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.widget_list_content, this, true)
    widgetRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // updateWithWidgets and actions cast the adapter back to WidgetAdapter and depend on this
    // assignment.
    widgetRecycler.adapter = WidgetAdapter()
  }

  fun updateWithWidgets(widgets: List<WidgetConfig>) {
    (widgetRecycler.adapter as WidgetAdapter).update(widgets)
  }

  fun actions(): Observable<ContentAction> = (widgetRecycler.adapter as WidgetAdapter).actions()

  class BannerWidgetViewHolder(itemView: View) : WidgetViewHolder<BannerWidget.BannerConfig>(itemView) {
    private val bannerWidget by bindView<BannerWidget>(R.id.banner_widget)

    companion object {
      val layout = R.layout.banner_widget_holder
    }

    override fun setupWidget(config: BannerWidget.BannerConfig) {
      bannerWidget.setupContent(config)
    }
  }
}
