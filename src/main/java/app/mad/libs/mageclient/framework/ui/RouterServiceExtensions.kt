/*
 * These Conductor Router helpers find the first backstack entry whose controller has exactly the
 * reified class.
 */
@file:JvmName("RouterServiceKt")

package app.mad.libs.mageclient.framework.ui

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

inline fun <reified T : Controller> Router.navigateBackTo(): Boolean {
	return backstack.firstOrNull { it.controller::class.java == T::class.java }?.let {
		// Keeps the entries up to and including the match, so A, B, C with T = B becomes A, B.
		setBackstack(backstack.subList(0, backstack.indexOf(it) + 1), null)
		true
	} ?: false
}

inline fun <reified T : Controller> Router.findController(): T? {
	return backstack.firstOrNull { it.controller::class.java == T::class.java }?.let { it.controller as T }
}
