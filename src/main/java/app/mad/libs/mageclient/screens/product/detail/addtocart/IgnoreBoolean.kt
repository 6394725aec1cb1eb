/*
 * Consumes a Boolean and discards it, for callbacks whose value is unused.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

/**
 * Does nothing.
 */
internal object IgnoreBoolean : Function1<Boolean, Unit> {
  override fun invoke(`it`: Boolean) {}
}
