/*
 * Base Conductor controller that inflates its view through a context scoped to an optional
 * Division and gives subclasses a StoreComponent looked up from that context. onCreateView fixes
 * the order: controllerStarted, scoped inflation through the abstract inflateView, an optional
 * top-margin shift for a translucent status bar, ViewBinder setup, then preRestoreState. Lifecycle
 * listeners registered at construction turn Conductor callbacks into viewStarted, which runs once
 * per instance, and into viewReady plus screen logging on the first attach after each view
 * creation. The division is stored in the controller's args, and reuseCount counts view creations
 * and activity pauses.
 */
package app.mad.libs.mageclient.framework.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.ui.transitions.DefaultTransitions
import app.mad.libs.mageclient.service.analytics.AnalyticsScreenLogger
import app.mad.libs.mageclient.util.kotterknife.ViewBinder
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.config.StatusBarUIConfig
import app.mad.libs.uicomponents.config.UIConfig
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.AppBarScrollContainer
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import timber.log.Timber

abstract class ViewBindingController : Controller {

    /**
     * Holds the scoped context chosen in the latest onCreateView, and is null until the first view
     * is created.
     */
    var context: Context? = null

    /**
     * Incremented by both onCreateView and onActivityPaused, so a first view creation sets it to 1
     * and any later creation or pause pushes it above 1.
     */
    private var reuseCount: Int = 0

    companion object {
        private const val DIVISION_KEY = "view_controller_division"
    }

    /**
     * When true, setupStatusBar leaves the view's top margin unchanged even if the global status
     * bar config is translucent.
     */
    protected open var translucentTopBar: Boolean = false

    protected open var configuresTopBar: Boolean = true

    /**
     * Initialised from args during construction, so a controller rebuilt from its args gets back
     * the division written by withDivision.
     */
    var division: Division? = divisionFromArgs()
        private set

    constructor() : super()

    constructor(args: Bundle) : super(args)

    init {
        // viewReady and the screen log both run in the ViewReadyListener callback, so they fire
        // together on the first attach after each view creation.
        addLifecycleListener(ViewReadyListener(this, { viewReady(); AnalyticsScreenLogger.logScreen(this, division)}))
        addLifecycleListener(ViewStartedListener(this, { viewStarted() }))
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        reuseCount++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {

        reuseCount++
        controllerStarted(container.context)
        // With a division, inflation and the Dagger lookup both use a ScopedContext; without one,
        // the container's own context is used.
        val contextToUse = division?.let { ScopedContext.create(container.context, it) } ?: container.context
        val newInflater = inflater.cloneInContext(contextToUse)
        Timber.d("Inflating View Controller: ${javaClass.simpleName} with inlfater division: ${ScopedContext.divisionFromContext(newInflater.context)} and division: ${division}")
        val component = DaggerProvider.getFromContext(contextToUse)
        // Assigned before inflateView so that subclass inflation code can already read the scoped
        // context.
        context = contextToUse
        val view: View = inflateView(newInflater, container, component)

        if (configuresTopBar) {

            setupStatusBar(view)

        }

        ViewBinder.setup(this, view)

        preRestoreState(view)

        // Conductor's RELEASE_DETACH mode drops the view on detach, so a later attach inflates it
        // again through this method and increments reuseCount.
        setRetainViewMode(RetainViewMode.RELEASE_DETACH)

        return view
    }

    private fun setupStatusBar(view: View) {
        val statusBarUIConfig = UIConfig.config().configs[StatusBarUIConfig::class.java.simpleName] as StatusBarUIConfig?
        val translucentBar = statusBarUIConfig?.translucentBar ?: false
        val titleBarHeight = statusBarUIConfig?.titleBarHeightPixels ?: 0
        // Example: config translucent with titleBarHeightPixels 60 and translucentTopBar false
        // gives a 60px top margin; a missing config means translucent is false and nothing
        // changes.
        if (translucentBar && !translucentTopBar) {
            // Requires the inflated view's layout params to be MarginLayoutParams, otherwise this
            // cast throws.
            val containerParams = view.layoutParams as ViewGroup.MarginLayoutParams
            containerParams.topMargin = titleBarHeight
            view.layoutParams = containerParams
        }
    }

    /**
     * Returns true if this controller hasn't been reused after [onDestroyView]
     */
    protected fun isFresh(): Boolean = reuseCount <= 1

    override fun onDestroyView(view: View) {
        // Bindings are torn down before super and afterDestroyView run, so neither should touch
        // bound views.
        ViewBinder.tearDown(this)
        super.onDestroyView(view)
        afterDestroyView(view)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        controllerAttached(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        controllerDetached(view)
    }

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View

    open fun preRestoreState(view: View) {}

    open fun afterDestroyView(view: View) {}


    open fun controllerStarted(context: Context) {}

    open fun controllerAttached(view: View) {}

    open fun controllerDetached(view: View) {}

    open fun viewReady() {}

    open fun viewStarted() {}

    /**
     * The same default transition is used for push and pop, so going back animates the same way as
     * going forward.
     */
    fun routeTo(view: Controller) {
        router.pushController(RouterTransaction.with(view)
                .pushChangeHandler(DefaultTransitions.default())
                .popChangeHandler(DefaultTransitions.default())
        )
    }

    protected fun ViewBindingController.getAppBar(): AppToolBar? {
        // Reads Conductor's current view, so the result is null both before inflation and when the
        // root is not an AppBarScrollContainer.
        return if (view is AppBarScrollContainer) {
            (view as AppBarScrollContainer).appBar
        } else {
            null
        }
    }

    protected fun ViewBindingController.getAppBarScrollContainer(): AppBarScrollContainer? {
        return if (view is AppBarScrollContainer) {
            view as AppBarScrollContainer
        } else {
            null
        }
    }

    protected fun ViewBindingController.getAppBarFrameLayout(): AppBarFrameContainer? {
        return if (view is AppBarFrameContainer) {
            view as AppBarFrameContainer
        } else {
            null
        }
    }

    /**
     * A null argument leaves any existing division in place; it returns this so calls can be
     * chained onto the constructor.
     */
    fun withDivision(division: Division?): ViewBindingController {
        division?.let {
            this.division = it
            // Writing the division's string form into args lets divisionFromArgs rebuild it,
            // through Division.fromString, when the controller is recreated.
            args.putString(DIVISION_KEY, it.toString())
        }
        return this
    }

    fun hasDivision(): Boolean {
        return division != null
    }

    private fun divisionFromArgs(): Division? = args.getString(DIVISION_KEY)?.let { Division.fromString(it) }


    private class SaveDivisionToBundleListener(
            val division: () -> Division?,
            val setDivision: (Division) -> Unit) : LifecycleListener() {
        override fun onSaveInstanceState(controller: Controller, outState: Bundle) {
            addDivisionToBundle(outState)
        }

        override fun onRestoreInstanceState(controller: Controller, savedInstanceState: Bundle) {
            updateDivisionFromBundle(savedInstanceState)
        }

        override fun onSaveViewState(controller: Controller, outState: Bundle) {
            addDivisionToBundle(outState)
        }

        override fun onRestoreViewState(controller: Controller, savedViewState: Bundle) {
            updateDivisionFromBundle(savedViewState)
        }

        private fun updateDivisionFromBundle(savedInstanceState: Bundle) {
            Timber.d("Attempting to get division from bundle")
            savedInstanceState.getString(DIVISION_KEY)?.let {
                Division.fromString(it)?.let { division ->
                    Timber.d("Restoring division: $division)")
                    setDivision(division)
                }
            }
        }

        private fun addDivisionToBundle(outState: Bundle) {
            this.division()?.let {
                Timber.d("Bundling division: ${this.division()}")
                outState.putString(DIVISION_KEY, it.toString())
            }
        }
    }

    /**
     * Removes itself after the first postCreateView, so viewStarted runs only once per controller
     * instance even when the view is recreated.
     */
    private class ViewStartedListener(val controller: Controller, val viewStarted: () -> Unit) : LifecycleListener() {

        override fun postCreateView(controller: Controller, view: View) {
            viewStarted()
            controller.removeLifecycleListener(this)
        }
    }

    private class ViewReadyListener(val controller: Controller, val viewReady: () -> Unit) : LifecycleListener() {
        var shouldInvoke = false

        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)
            // Arming the flag here ties viewReady to a fresh view, so attaches that reuse an
            // existing view do not fire it again.
            shouldInvoke = true
        }

        override fun postAttach(controller: Controller, view: View) {
            super.postAttach(controller, view)
            if (shouldInvoke) {
                viewReady()
                // Reset after firing, so only the first postAttach after each view creation calls
                // viewReady.
                shouldInvoke = false
            }
        }
    }

}
