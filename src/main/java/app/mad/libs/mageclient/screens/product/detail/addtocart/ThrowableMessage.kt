/*
 * Extracts the message of a Throwable, which may be null.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

internal object ThrowableMessage : Function1<Throwable, String?> {
  override fun invoke(it: Throwable): String? = it.message
}
