/*
 * Holds an optional sort direction for each product attribute and turns them into a GraphQL input
 * object. Every property starts as Input.absent(). The marshaller writes a key only when that
 * property's Input is defined, so attributes left unset are left out of the request. A defined
 * Input whose value is null still writes its key, with a null string. Each set direction is sent
 * as its SortEnum rawValue.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ProductAttributeSortInput(
  val is_hero_product: Input<SortEnum> = Input.absent(),
  val mrps_size_outerwear: Input<SortEnum> = Input.absent(),
  val name: Input<SortEnum> = Input.absent(),
  val news_to_date: Input<SortEnum> = Input.absent(),
  val nosto_personalized: Input<SortEnum> = Input.absent(),
  val position: Input<SortEnum> = Input.absent(),
  val price: Input<SortEnum> = Input.absent(),
  val relevance: Input<SortEnum> = Input.absent(),
  val special_price: Input<SortEnum> = Input.absent()
) : InputType {
  /**
   * Each check stands alone, so any mix of keys may be written, including none. The key strings
   * are the literal field names and do not depend on the property names.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (is_hero_product.defined) {
      writer.writeString("is_hero_product", is_hero_product.value?.rawValue)
    }
    if (mrps_size_outerwear.defined) {
      writer.writeString("mrps_size_outerwear", mrps_size_outerwear.value?.rawValue)
    }
    if (name.defined) {
      writer.writeString("name", name.value?.rawValue)
    }
    if (news_to_date.defined) {
      writer.writeString("news_to_date", news_to_date.value?.rawValue)
    }
    if (nosto_personalized.defined) {
      writer.writeString("nosto_personalized", nosto_personalized.value?.rawValue)
    }
    if (position.defined) {
      writer.writeString("position", position.value?.rawValue)
    }
    if (price.defined) {
      writer.writeString("price", price.value?.rawValue)
    }
    if (relevance.defined) {
      writer.writeString("relevance", relevance.value?.rawValue)
    }
    if (special_price.defined) {
      writer.writeString("special_price", special_price.value?.rawValue)
    }
  }
}
