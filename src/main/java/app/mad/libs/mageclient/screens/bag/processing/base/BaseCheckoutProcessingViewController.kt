/*
 * Base for checkout processing screens that packs an optional typed parameter into the
 * controller's Bundle, or passes an empty Bundle when the parameter is null.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import android.os.Bundle
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam

abstract class BaseCheckoutProcessingViewController<P : ViewControllerParam>(param: P?) :
    ViewModelController(param?.let { bundleParam(it) } ?: Bundle()) {
}
