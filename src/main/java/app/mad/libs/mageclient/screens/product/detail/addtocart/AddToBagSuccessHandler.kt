/*
 * Runs after a successful add: it clears the activity flag, emits addToBagSuccess, then logs an
 * ADD_TO_CART analytics event for the product. The flag is cleared before the success event, so
 * the activity subject already holds false when the event fires.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.mageclient.extensions.entity.asDouble
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class AddToBagSuccessHandler(
  private val addToBagActivity: BehaviorSubject<Boolean?>,
  private val addToBagSuccess: PublishSubject<Unit>,
  private val viewModel: ProductDetailBagViewModel,
  private val productConfiguration: ProductConfiguration.WithOptions,
  private val configuration: ProductDetailBagViewModel.ProductToBagConfiguration
) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    addToBagActivity.onNext(false)
    addToBagSuccess.onNext(Unit)
    // The SKU fills both the item id and the item name; the value is the configuration price
    // converted by asDouble.
    viewModel.analyticsService.logEvent(AnalyticEvent.ADD_TO_CART(
        itemId = AnalyticParameter.ItemId(productConfiguration.sku),
        itemName = AnalyticParameter.ItemName(productConfiguration.sku),
        value = AnalyticParameter.Value(configuration.price.asDouble())
    ))
  }
}
