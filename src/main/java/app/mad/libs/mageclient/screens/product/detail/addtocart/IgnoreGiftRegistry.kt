/*
 * Consumes a GiftRegistry and discards it, for callbacks whose result is unused.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.giftregistry.GiftRegistry

/**
 * Does nothing.
 */
internal object IgnoreGiftRegistry : Function1<GiftRegistry, Unit> {
  override fun invoke(`it`: GiftRegistry) {}
}
