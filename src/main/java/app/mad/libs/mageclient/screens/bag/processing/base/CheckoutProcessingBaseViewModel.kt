/*
 * Shared generic base for checkout processing view models that declares no members.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.mageclient.framework.mvvm.ViewModel

abstract class CheckoutProcessingBaseViewModel<IN, OUT> : ViewModel<IN, OUT>
