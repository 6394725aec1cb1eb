/*
 * Consumes a String and discards it, giving a callback with no effect.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

internal object IgnoreString : Function1<@ParameterName(name = "it") String, Unit> {
  override fun invoke(it: String) {}
}
