/*
 * Wraps a Conductor Router so that controllers entering the stack carry a Division: a controller
 * without one gets withDivision applied with the division of the current top controller, or
 * Apparel when none can be found. Most stack operations do nothing when the router's containerId
 * is 0, while handleBack and openWebPageInBrowser don't check it. Backstack edits filter
 * transactions by the controller's exact runtime class, so every entry of a class is removed or
 * kept together. getBackstack and setBackstack convert between RouterTransaction and
 * ViewBindingTransaction, and navigateBackTo is built on them.
 */
package app.mad.libs.mageclient.framework.ui

import android.content.Intent
import android.net.Uri

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.ui.transitions.DefaultTransitions

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

import timber.log.Timber

class ViewBindingRouter(val router: Router) {

    /**
     * Pushes the controller as a new top transaction, with both change handlers defaulting to
     * DefaultTransitions.default().
     */
    fun routeTo(
        controller: ViewBindingController,
        pushChangeHandler: ControllerChangeHandler = DefaultTransitions.default(),
        popChangeHandler: ControllerChangeHandler = DefaultTransitions.default()
    ) {
        // A containerId of 0 is treated as having no container, so the whole call is skipped.
        if (router.containerId != 0) {
            val divisionalController =
                getDivisionalController(controller)

            router
                .pushController(
                    RouterTransaction
                        .with(divisionalController)
                        .pushChangeHandler(pushChangeHandler)
                        .popChangeHandler(popChangeHandler)
                )
        }
    }

    fun replaceWith(
        controller: ViewBindingController,
        pushChangeHandler: ControllerChangeHandler = DefaultTransitions.default(),
        popChangeHandler: ControllerChangeHandler = DefaultTransitions.default()
    ) {
        // Unlike routeTo, the division is resolved before the containerId check, so the backstack
        // is read even when nothing gets replaced.
        val divisionalController = getDivisionalController(controller)
        if (router.containerId != 0) {
            router
                .replaceTopController(
                    RouterTransaction.with(divisionalController)
                        .pushChangeHandler(pushChangeHandler)
                        .popChangeHandler(popChangeHandler)
                )
        }
    }

    /**
     * Returns the controller unchanged when it already has a division; otherwise it returns the
     * result of withDivision. For example, a top ViewBindingController with division X hands X on,
     * and an empty backstack gives Apparel.
     */
    private fun getDivisionalController(controller: ViewBindingController) =
        if (controller.hasDivision()) {
            controller
        } else {
            val division = mostRecentDivision()
            controller.withDivision(division ?: Division.Apparel)
        }

    /**
     * Same fallback as routeTo for an already built transaction, but it is the wrapper's
     * routerTransaction that gets pushed, not any value returned by withDivision.
     */
    fun pushController(transaction: ViewBindingTransaction) {
        if (router.containerId != 0) {
            if (transaction.controller().hasDivision()) {
                router.pushController(transaction.routerTransaction)
            } else {
                val division = mostRecentDivision() ?: Division.Apparel
                transaction.controller().withDivision(division)
                router.pushController(transaction.routerTransaction)
            }
        }
    }

    fun replaceWith(transaction: ViewBindingTransaction) {
        if (router.containerId != 0) {
            if (transaction.controller().hasDivision()) {
                router.replaceTopController(transaction.routerTransaction)
            } else {
                val division = mostRecentDivision() ?: Division.Apparel
                transaction.controller().withDivision(division)
                router.replaceTopController(transaction.routerTransaction)
            }
        }
    }

    /**
     * Does nothing when the router has no activity. Any exception from parsing or starting the
     * ACTION_VIEW intent, such as no app handling the URI, is logged through Timber and swallowed.
     */
    fun openWebPageInBrowser(url: String) {
        val activity = router.activity
        if (activity != null) {
            try {
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                activity.startActivity(intent)
            } catch (e: Exception) {
                Timber.e("Error opening url in browser")
                Timber.e(e)
            }
        }
    }

    /**
     * Removes every transaction whose controller has the same class as the given one, not only the
     * top. For example, [A, B, A] becomes [B]. No change handler is used.
     */
    fun pop(controller: ViewBindingController) {
        if (router.containerId != 0) {
            val filtered = router.backstack
                .filter { it.controller::class.java != controller::class.java }
            router.setBackstack(filtered, null)
        }
    }

    /**
     * When the backstack is not empty, at least one controller must be passed, because reduce
     * throws on an empty list.
     */
    fun pop(vararg controllers: ViewBindingController) {
        if (router.containerId != 0) {
            val controllersList = controllers.toList()
            router.setBackstack(
                router.backstack.filter {
                    // keep the transaction only if it matches none of the given controller classes
                    !controllersList.map { controller ->
                        it.controller::class.java == controller::class.java
                    }.reduce { a: Boolean, b: Boolean -> a || b }
                }, null)
        }
    }

    /**
     * Keeps only entries of the given controller's class, in their current order, and does not
     * push the controller itself. For example, [A, B, A] gives [A, A], and a class absent from the
     * stack leaves it empty.
     */
    fun resetStackTo(controller: ViewBindingController) {
        if (router.containerId != 0) {
            router.setBackstack(
                router.backstack
                    .filter { it.controller::class.java == controller::class.java }, null
            )
        }
    }

    fun resetStackTo(controllers: List<ViewBindingController>) {
        if (router.containerId != 0) {
            // Membership is by exact KClass, so subclasses of an allowed class are dropped.
            val allowedClasses = controllers.map { it::class }

            router.setBackstack(
                router.backstack
                    .filter { allowedClasses.contains(it.controller::class) }, null
            )
        }
    }

    fun popToRoot() {
        if (router.containerId != 0) {
            router.popToRoot()
        }
    }

    /**
     * Returns whether the router consumed the back press, with no container check.
     */
    fun handleBack(): Boolean {
        return router.handleBack()
    }

    fun popCurrentController() {
        // The backstackSize check keeps an empty stack from being popped.
        if (router.containerId != 0 && router.backstackSize > 0) {
            router.popCurrentController()
        }
    }

    /**
     * Null when the backstack is empty, when the top controller is not a ViewBindingController, or
     * when its division is null.
     */
    private fun mostRecentDivision() =
        (router.backstack.lastOrNull()?.controller as? ViewBindingController)?.division

    /**
     * Each wrap throws if a controller on the stack is not a ViewBindingController.
     */
    fun getBackstack() = router.backstack.map { ViewBindingTransaction(it) }

    fun setBackstack(newBackstack: List<ViewBindingTransaction>, changeHandler: ControllerChangeHandler?) =
        router.setBackstack(newBackstack.map { it.routerTransaction }, changeHandler)

    /**
     * Reified, so T's class can be compared at runtime. The stack is cut just after the first,
     * bottom-most entry of class T. For example, [A, B, C, B, D] gives index 1 and [A, B]. It
     * returns false and leaves the stack alone when T is absent.
     */
    inline fun <reified T : ViewBindingController> navigateBackTo(): Boolean {
        val transaction =
            getBackstack().find { it.controller()::class.java == T::class.java }

        return if (transaction != null) {
            val i = getBackstack()
                .indexOfFirst { it.routerTransaction.controller::class.java == T::class.java }
            setBackstack(getBackstack().subList(0, i + 1), null)
            true
        } else false
    }
}
