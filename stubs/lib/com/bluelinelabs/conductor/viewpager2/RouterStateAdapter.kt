// Stand-in for conductor-viewpager2's RouterStateAdapter (not served by any registry here), written from
// its caller (mageclient RootContentViewPagerController): a ViewPager2 adapter that hosts one Conductor
// child Router a page in the host Controller, keeps the state of pages that leave the window and gives
// it back when they return.
package com.bluelinelabs.conductor.viewpager2

import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

abstract class RouterStateAdapter(private val host: Controller) :
    RecyclerView.Adapter<RouterStateAdapter.PageViewHolder>() {

    class PageViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        internal var page = RecyclerView.NO_POSITION
        internal var router: Router? = null
    }

    /** Each page keeps one container id, so its router (found by container id and tag) is the same on return. */
    private val containerIds = SparseIntArray()
    private val savedPages = SparseArray<Bundle>()

    /** Called each time a page's router is attached: set its root here when it has none. */
    abstract fun configureRouter(router: Router, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        if (holder.router != null && holder.page != position) detachRouter(holder)
        holder.page = position
        holder.container.id = containerIds.get(position, View.NO_ID).takeIf { it != View.NO_ID }
            ?: View.generateViewId().also { containerIds.put(position, it) }
        if (holder.container.isAttachedToWindow) attachRouter(holder)
    }

    override fun onViewAttachedToWindow(holder: PageViewHolder) = attachRouter(holder)

    override fun onViewDetachedFromWindow(holder: PageViewHolder) = detachRouter(holder)

    override fun onViewRecycled(holder: PageViewHolder) = detachRouter(holder)

    private fun attachRouter(holder: PageViewHolder) {
        val position = holder.page
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val router = holder.router ?: host.getChildRouter(holder.container, "page_$position")
            .setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
        holder.router = router
        val saved = savedPages.get(position)
        if (saved != null && !router.hasRootController()) {
            router.restoreInstanceState(saved)
            router.rebindIfNeeded()
        }
        savedPages.remove(position)
        configureRouter(router, position)
    }

    private fun detachRouter(holder: PageViewHolder) {
        val router = holder.router ?: return
        holder.router = null
        val state = Bundle()
        router.saveInstanceState(state)
        savedPages.put(holder.page, state)
        host.removeChildRouter(router)
    }
}
