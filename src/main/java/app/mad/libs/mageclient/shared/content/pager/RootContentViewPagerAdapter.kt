/*
 * Supplies a list of web view configurations to a RecyclerView-backed pager, one page per item.
 * Every page's content actions go into one shared subject, which outside code observes through
 * actions().
 */
package app.mad.libs.mageclient.shared.content.pager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.shared.content.ContentAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RootContentViewPagerAdapter : RecyclerView.Adapter<RootContentViewHolder>() {

    private val items = mutableListOf<RootWebviewConfig>()
    private val contentActionSubject = PublishSubject.create<ContentAction>()

    /**
     * Replaces the whole list and rebinds every page, and an empty list clears the pager.
     */
    fun update(rootWebviewConfigs: List<RootWebviewConfig>) {
        items.clear()
        items.addAll(rootWebviewConfigs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(RootContentViewHolder.Layout, parent, false)
        return RootContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RootContentViewHolder, position: Int) {
        holder.update(items[position], contentActionSubject)
    }

    override fun onViewRecycled(holder: RootContentViewHolder) {
        super.onViewRecycled(holder)
        holder.clean()
    }

    override fun getItemCount(): Int = items.size

    /**
     * A position outside the list returns null rather than throwing.
     */
    fun titleForPosition(position: Int): CharSequence? = items.getOrNull(position)?.division?.toString()

    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot emit into it.
     */
    fun actions(): Observable<ContentAction> = contentActionSubject.hide()

}
