/*
 * A String consumer with an empty body, usable wherever a callback is required.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

/**
 * Does nothing.
 */
internal object IgnoreStringValue : Function1<String, Unit> {
  override fun invoke(`it`: String) {}
}
