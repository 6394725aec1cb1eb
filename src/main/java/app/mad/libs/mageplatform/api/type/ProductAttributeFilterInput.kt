/*
 * Holds an optional filter for each product attribute and turns only the ones a caller has set
 * into a GraphQL input object for an Apollo request. Each property is an Apollo Input wrapper that
 * defaults to absent, so a caller names just the attributes it needs. For example,
 * ProductAttributeFilterInput(sku = ...) leaves every other key out of the request. The marshaller
 * returned by marshaller() walks the properties in declaration order and hands each defined one's
 * nested marshaller to the writer under its key. Instances hold no mutable state and share none.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Three filter shapes appear here. The text-like attributes blog_content, description, name,
 * search_keywords and short_description take FilterMatchTypeInput, and price and special_price
 * take FilterRangeTypeInput. Every other attribute takes FilterEqualTypeInput. A property's type
 * fixes which nested object its key carries. Because this is a data class, copy() can add or
 * replace a single filter on an existing instance while keeping the others as they were.
 */
data class ProductAttributeFilterInput(
  val blog_content: Input<FilterMatchTypeInput> = Input.absent(),
  val category_id: Input<FilterEqualTypeInput> = Input.absent(),
  val category_uid: Input<FilterEqualTypeInput> = Input.absent(),
  val description: Input<FilterMatchTypeInput> = Input.absent(),
  val is_hero_product: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_b_online_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_b_onlinesubcategory: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_bottom_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_brand: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_colour: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_colour_group: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_e_pattern: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_garment_length: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_neckline: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_occasion: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_baby_b_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_baby_b_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_baby_g_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_baby_g_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_bb_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_bb_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_bg_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_bg_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_m_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_m_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_pb_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_pb_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_pg_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_pg_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_online_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_pattern_mens_shirts: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_shape: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_shoe_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_shoesize_bigkids: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_shopbytrend: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_sleeve_length: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_underwear_l_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrp_underwear_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_brand: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_colour: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_colour_group: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_fabric: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_shape: Input<FilterEqualTypeInput> = Input.absent(),
  val mrph_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrpm_brands: Input<FilterEqualTypeInput> = Input.absent(),
  val mrpm_colour: Input<FilterEqualTypeInput> = Input.absent(),
  val mrpm_network_provider: Input<FilterEqualTypeInput> = Input.absent(),
  val mrpm_size: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_brand: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_colour: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_colour_group: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_dimension: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_garment_length: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_neckline: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_size_outdoor_equip: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_size_outerwear: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_size_shoes: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_size_sports: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_size_underwear_bras: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val mrps_sub_sub_category: Input<FilterEqualTypeInput> = Input.absent(),
  val name: Input<FilterMatchTypeInput> = Input.absent(),
  val price: Input<FilterRangeTypeInput> = Input.absent(),
  val search_keywords: Input<FilterMatchTypeInput> = Input.absent(),
  val short_description: Input<FilterMatchTypeInput> = Input.absent(),
  val sku: Input<FilterEqualTypeInput> = Input.absent(),
  val special_price: Input<FilterRangeTypeInput> = Input.absent(),
  val ss_colour_group: Input<FilterEqualTypeInput> = Input.absent(),
  val ss_size: Input<FilterEqualTypeInput> = Input.absent(),
  val url_key: Input<FilterEqualTypeInput> = Input.absent()
) : InputType {
  // The returned lambda writes nothing until the writer invokes it. Each block tests defined
  // rather than value, so an attribute can be in one of three states. It can be absent, so the key
  // is omitted. It can be defined with a value, so the nested object comes from that value's own
  // marshaller. It can be defined with null, so the safe call passes null to writeObject instead
  // of skipping the key. Adding a filter takes both a new constructor parameter and a matching
  // block here; without the block the new filter is never written.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (blog_content.defined) {
      // With blog_content left as Input.absent(), this block is skipped and no blog_content key
      // appears. With a defined FilterMatchTypeInput value, a blog_content object is written whose
      // fields come from that value's marshaller.
      writer.writeObject("blog_content", blog_content.value?.marshaller())
    }
    if (category_id.defined) {
      // The key is a string literal, not derived from the property name. Renaming category_id in
      // Kotlin leaves the written key unchanged, so the two have to be edited together to keep
      // matching what the server accepts.
      writer.writeObject("category_id", category_id.value?.marshaller())
    }
    if (category_uid.defined) {
      writer.writeObject("category_uid", category_uid.value?.marshaller())
    }
    if (description.defined) {
      // description takes FilterMatchTypeInput, so its nested object is built by a different
      // marshaller from the equal-type blocks around it. The outer defined check and writeObject
      // call are the same.
      writer.writeObject("description", description.value?.marshaller())
    }
    if (is_hero_product.defined) {
      writer.writeObject("is_hero_product", is_hero_product.value?.marshaller())
    }
    if (mrp_b_online_category.defined) {
      writer.writeObject("mrp_b_online_category", mrp_b_online_category.value?.marshaller())
    }
    if (mrp_b_onlinesubcategory.defined) {
      writer.writeObject("mrp_b_onlinesubcategory", mrp_b_onlinesubcategory.value?.marshaller())
    }
    if (mrp_bottom_size.defined) {
      writer.writeObject("mrp_bottom_size", mrp_bottom_size.value?.marshaller())
    }
    if (mrp_brand.defined) {
      writer.writeObject("mrp_brand", mrp_brand.value?.marshaller())
    }
    if (mrp_colour.defined) {
      writer.writeObject("mrp_colour", mrp_colour.value?.marshaller())
    }
    if (mrp_colour_group.defined) {
      writer.writeObject("mrp_colour_group", mrp_colour_group.value?.marshaller())
    }
    if (mrp_e_pattern.defined) {
      writer.writeObject("mrp_e_pattern", mrp_e_pattern.value?.marshaller())
    }
    if (mrp_garment_length.defined) {
      writer.writeObject("mrp_garment_length", mrp_garment_length.value?.marshaller())
    }
    if (mrp_neckline.defined) {
      writer.writeObject("mrp_neckline", mrp_neckline.value?.marshaller())
    }
    if (mrp_occasion.defined) {
      writer.writeObject("mrp_occasion", mrp_occasion.value?.marshaller())
    }
    if (mrp_online_baby_b_category.defined) {
      // The baby_b, baby_g, bb, bg, m, pb and pg groups each pair a category key with a
      // sub_category key. Each key is checked and written on its own, so setting one of a pair
      // neither requires nor implies its partner at this layer.
      writer.writeObject("mrp_online_baby_b_category", mrp_online_baby_b_category.value?.marshaller())
    }
    if (mrp_online_baby_b_sub_category.defined) {
      writer.writeObject("mrp_online_baby_b_sub_category", mrp_online_baby_b_sub_category.value?.marshaller())
    }
    if (mrp_online_baby_g_category.defined) {
      writer.writeObject("mrp_online_baby_g_category", mrp_online_baby_g_category.value?.marshaller())
    }
    if (mrp_online_baby_g_sub_category.defined) {
      writer.writeObject("mrp_online_baby_g_sub_category", mrp_online_baby_g_sub_category.value?.marshaller())
    }
    if (mrp_online_bb_category.defined) {
      writer.writeObject("mrp_online_bb_category", mrp_online_bb_category.value?.marshaller())
    }
    if (mrp_online_bb_sub_category.defined) {
      writer.writeObject("mrp_online_bb_sub_category", mrp_online_bb_sub_category.value?.marshaller())
    }
    if (mrp_online_bg_category.defined) {
      writer.writeObject("mrp_online_bg_category", mrp_online_bg_category.value?.marshaller())
    }
    if (mrp_online_bg_sub_category.defined) {
      writer.writeObject("mrp_online_bg_sub_category", mrp_online_bg_sub_category.value?.marshaller())
    }
    if (mrp_online_category.defined) {
      writer.writeObject("mrp_online_category", mrp_online_category.value?.marshaller())
    }
    if (mrp_online_m_category.defined) {
      writer.writeObject("mrp_online_m_category", mrp_online_m_category.value?.marshaller())
    }
    if (mrp_online_m_sub_category.defined) {
      writer.writeObject("mrp_online_m_sub_category", mrp_online_m_sub_category.value?.marshaller())
    }
    if (mrp_online_pb_category.defined) {
      writer.writeObject("mrp_online_pb_category", mrp_online_pb_category.value?.marshaller())
    }
    if (mrp_online_pb_sub_category.defined) {
      writer.writeObject("mrp_online_pb_sub_category", mrp_online_pb_sub_category.value?.marshaller())
    }
    if (mrp_online_pg_category.defined) {
      writer.writeObject("mrp_online_pg_category", mrp_online_pg_category.value?.marshaller())
    }
    if (mrp_online_pg_sub_category.defined) {
      writer.writeObject("mrp_online_pg_sub_category", mrp_online_pg_sub_category.value?.marshaller())
    }
    if (mrp_online_sub_category.defined) {
      writer.writeObject("mrp_online_sub_category", mrp_online_sub_category.value?.marshaller())
    }
    if (mrp_pattern_mens_shirts.defined) {
      writer.writeObject("mrp_pattern_mens_shirts", mrp_pattern_mens_shirts.value?.marshaller())
    }
    if (mrp_shape.defined) {
      writer.writeObject("mrp_shape", mrp_shape.value?.marshaller())
    }
    if (mrp_shoe_size.defined) {
      writer.writeObject("mrp_shoe_size", mrp_shoe_size.value?.marshaller())
    }
    if (mrp_shoesize_bigkids.defined) {
      writer.writeObject("mrp_shoesize_bigkids", mrp_shoesize_bigkids.value?.marshaller())
    }
    if (mrp_shopbytrend.defined) {
      writer.writeObject("mrp_shopbytrend", mrp_shopbytrend.value?.marshaller())
    }
    if (mrp_size.defined) {
      // mrp_size is one of several size keys spread through this method, such as mrp_bottom_size,
      // mrp_shoe_size and mrp_underwear_size. Each is an independent key, so a filter on one of
      // them leaves the others untouched.
      writer.writeObject("mrp_size", mrp_size.value?.marshaller())
    }
    if (mrp_sleeve_length.defined) {
      writer.writeObject("mrp_sleeve_length", mrp_sleeve_length.value?.marshaller())
    }
    if (mrp_underwear_l_size.defined) {
      writer.writeObject("mrp_underwear_l_size", mrp_underwear_l_size.value?.marshaller())
    }
    if (mrp_underwear_size.defined) {
      writer.writeObject("mrp_underwear_size", mrp_underwear_size.value?.marshaller())
    }
    // The mrph_ group repeats suffixes also used under mrp_, such as brand, colour, colour_group,
    // shape and size, but under distinct keys. A filter set under one prefix is not copied to the
    // other.
    if (mrph_brand.defined) {
      writer.writeObject("mrph_brand", mrph_brand.value?.marshaller())
    }
    if (mrph_colour.defined) {
      writer.writeObject("mrph_colour", mrph_colour.value?.marshaller())
    }
    if (mrph_colour_group.defined) {
      writer.writeObject("mrph_colour_group", mrph_colour_group.value?.marshaller())
    }
    if (mrph_fabric.defined) {
      writer.writeObject("mrph_fabric", mrph_fabric.value?.marshaller())
    }
    if (mrph_shape.defined) {
      writer.writeObject("mrph_shape", mrph_shape.value?.marshaller())
    }
    if (mrph_size.defined) {
      writer.writeObject("mrph_size", mrph_size.value?.marshaller())
    }
    if (mrpm_brands.defined) {
      writer.writeObject("mrpm_brands", mrpm_brands.value?.marshaller())
    }
    if (mrpm_colour.defined) {
      writer.writeObject("mrpm_colour", mrpm_colour.value?.marshaller())
    }
    if (mrpm_network_provider.defined) {
      writer.writeObject("mrpm_network_provider", mrpm_network_provider.value?.marshaller())
    }
    if (mrpm_size.defined) {
      writer.writeObject("mrpm_size", mrpm_size.value?.marshaller())
    }
    if (mrps_brand.defined) {
      writer.writeObject("mrps_brand", mrps_brand.value?.marshaller())
    }
    if (mrps_colour.defined) {
      writer.writeObject("mrps_colour", mrps_colour.value?.marshaller())
    }
    if (mrps_colour_group.defined) {
      writer.writeObject("mrps_colour_group", mrps_colour_group.value?.marshaller())
    }
    if (mrps_dimension.defined) {
      writer.writeObject("mrps_dimension", mrps_dimension.value?.marshaller())
    }
    if (mrps_garment_length.defined) {
      writer.writeObject("mrps_garment_length", mrps_garment_length.value?.marshaller())
    }
    if (mrps_neckline.defined) {
      writer.writeObject("mrps_neckline", mrps_neckline.value?.marshaller())
    }
    if (mrps_size_outdoor_equip.defined) {
      writer.writeObject("mrps_size_outdoor_equip", mrps_size_outdoor_equip.value?.marshaller())
    }
    if (mrps_size_outerwear.defined) {
      writer.writeObject("mrps_size_outerwear", mrps_size_outerwear.value?.marshaller())
    }
    if (mrps_size_shoes.defined) {
      writer.writeObject("mrps_size_shoes", mrps_size_shoes.value?.marshaller())
    }
    if (mrps_size_sports.defined) {
      writer.writeObject("mrps_size_sports", mrps_size_sports.value?.marshaller())
    }
    if (mrps_size_underwear_bras.defined) {
      writer.writeObject("mrps_size_underwear_bras", mrps_size_underwear_bras.value?.marshaller())
    }
    // mrps_sub_category and mrps_sub_sub_category are written as unrelated keys. Setting the
    // deeper one does not require the shallower one to be defined, and neither is filled in from
    // the other.
    if (mrps_sub_category.defined) {
      writer.writeObject("mrps_sub_category", mrps_sub_category.value?.marshaller())
    }
    if (mrps_sub_sub_category.defined) {
      writer.writeObject("mrps_sub_sub_category", mrps_sub_sub_category.value?.marshaller())
    }
    if (name.defined) {
      writer.writeObject("name", name.value?.marshaller())
    }
    if (price.defined) {
      // price is a range filter whose nested object comes from FilterRangeTypeInput's marshaller.
      // As in every block, a price that is defined but null still reaches writeObject, with a null
      // marshaller, rather than being left out.
      writer.writeObject("price", price.value?.marshaller())
    }
    if (search_keywords.defined) {
      // search_keywords, like name, description, blog_content and short_description, takes
      // FilterMatchTypeInput. All five match-type properties go through the same defined check as
      // the equal-type ones.
      writer.writeObject("search_keywords", search_keywords.value?.marshaller())
    }
    if (short_description.defined) {
      writer.writeObject("short_description", short_description.value?.marshaller())
    }
    if (sku.defined) {
      // sku takes FilterEqualTypeInput, not the match type used by name and the other text keys
      // nearby. A value built for one filter type cannot be passed here.
      writer.writeObject("sku", sku.value?.marshaller())
    }
    if (special_price.defined) {
      // special_price is the second range filter and is handled exactly like price. The two keys
      // are independent, so either can be set without the other.
      writer.writeObject("special_price", special_price.value?.marshaller())
    }
    if (ss_colour_group.defined) {
      writer.writeObject("ss_colour_group", ss_colour_group.value?.marshaller())
    }
    if (ss_size.defined) {
      writer.writeObject("ss_size", ss_size.value?.marshaller())
    }
    if (url_key.defined) {
      // url_key is the last key written. Because the blocks run top to bottom, keys always come
      // out in this fixed order, whatever order the named arguments were given to the constructor
      // or copy().
      writer.writeObject("url_key", url_key.value?.marshaller())
    }
  }
}
