/*
 * Holds one recommended product from a GraphQL response and converts it in both directions: the
 * companion invoke reads each field from a ResponseReader into a new instance, and marshaller
 * writes the same fields back to a ResponseWriter. Both directions look fields up by position in a
 * shared RESPONSE_FIELDS array, so that array, invoke and marshaller must keep the same order. The
 * nested Sku and Attribute types follow the same pattern with their own field arrays, and the
 * outer reader and writer hand each list item to them. Each Mapper wraps its invoke as a
 * ResponseFieldMapper.
 */
package za.com.renlenia.nosto.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Only __typename is non-null, and it defaults to "RecommendedProduct"; every other property is
 * nullable and holds null when the response carries null for it.
 */
data class NostoProductFragment(
  val __typename: String = "RecommendedProduct",
  val productId: String?,
  val skus: List<Sku?>?,
  val attributes: List<Attribute?>?,
  val name: String?,
  val description: String?,
  val brand: String?,
  val tags1: List<String?>?,
  val tags2: List<String?>?,
  val tags3: List<String?>?,
  val price: Double?,
  val listPrice: Double?,
  val currencyCode: String?,
  val variantId: String?,
  val imageUrl: String?,
  val alternateImageUrls: List<String?>?,
  val url: String?
) : GraphqlFragment {
  /**
   * Writes the fields in RESPONSE_FIELDS order, with index i naming the same field and type as
   * entry i of the array; for example, index 10 is price and is written with writeDouble because
   * entry 10 is declared with forDouble.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], productId)
      // The ?. makes the item lambda write nothing for a null list; a null Sku element is not
      // skipped but gives a null marshaller to writeObject.
      writer.writeList(RESPONSE_FIELDS[2], skus) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[3], attributes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }

      writer.writeString(RESPONSE_FIELDS[4], name)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], brand)
      // Tag lists are written item by item as plain strings, and null elements are passed through
      // unchanged.
      writer.writeList(RESPONSE_FIELDS[7], tags1) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
      }

      writer.writeList(RESPONSE_FIELDS[8], tags2) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
      }

      writer.writeList(RESPONSE_FIELDS[9], tags3) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
      }

      // price and listPrice stay Double? end to end, matching the forDouble entries at 10 and 11.
      writer.writeDouble(RESPONSE_FIELDS[10], price)
      writer.writeDouble(RESPONSE_FIELDS[11], listPrice)
      writer.writeString(RESPONSE_FIELDS[12], currencyCode)
      writer.writeString(RESPONSE_FIELDS[13], variantId)
      writer.writeString(RESPONSE_FIELDS[14], imageUrl)
      writer.writeList(RESPONSE_FIELDS[15], alternateImageUrls) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
      }

      // url is the last entry, index 16, so the array has 17 fields and every index from 0 to 16
      // is written exactly once.
      writer.writeString(RESPONSE_FIELDS[16], url)
    }
  }

  /**
   * Its RESPONSE_FIELDS is private to Sku, so indices 0 to 4 here refer to Sku's own five fields
   * and not to the outer array.
   */
  data class Sku(
    val __typename: String = "RecommendedSku",
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], imageUrl)
        writer.writeString(RESPONSE_FIELDS[4], url)
      }
    }

    companion object {
      /**
       * The fourth argument marks optionality: false makes __typename required, and true leaves
       * the other four fields optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * Reads the five fields in array order; the !! throws NullPointerException when __typename
       * comes back null, which aborts parsing of the enclosing product too.
       */
      operator fun invoke(reader: ResponseReader): Sku {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readString(RESPONSE_FIELDS[1])
          val name = readString(RESPONSE_FIELDS[2])
          val imageUrl = readString(RESPONSE_FIELDS[3])
          val url = readString(RESPONSE_FIELDS[4])
          Sku(
                __typename = __typename,
                id = id,
                name = name,
                imageUrl = imageUrl,
                url = url
              )
        }
      }

      /**
       * Adapts invoke to a ResponseFieldMapper so a reader can build Sku instances.
       */
      fun Mapper(): ResponseFieldMapper<Sku> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one key/value pair from the product's attributes list, with __typename defaulting to
   * "KeyValueEntity".
   */
  data class Attribute(
    val __typename: String = "KeyValueEntity",
    val key: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], key)
        writer.writeString(RESPONSE_FIELDS[2], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("key", "key", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Attribute {
        return reader.run {
          // As in Sku, a null __typename makes the !! throw, while key and value may be null.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val key = readString(RESPONSE_FIELDS[1])
          val value = readString(RESPONSE_FIELDS[2])
          Attribute(
                __typename = __typename,
                key = key,
                value = value
              )
        }
      }

      /**
       * Adapts invoke to a ResponseFieldMapper for Attribute.
       */
      fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The GraphQL text of the fragment. Its field list uses the same names as the outer
     * RESPONSE_FIELDS, and its nested selections under skus and attributes match the Sku and
     * Attribute arrays.
     */
    val FRAGMENT_DEFINITION: String = "fragment NostoProductFragment on RecommendedProduct {\n" +
        "  __typename\n" +
        "  productId\n" +
        "  skus {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    imageUrl\n" +
        "    url\n" +
        "  }\n" +
        "  attributes {\n" +
        "    __typename\n" +
        "    key\n" +
        "    value\n" +
        "  }\n" +
        "  name\n" +
        "  description\n" +
        "  brand\n" +
        "  tags1\n" +
        "  tags2\n" +
        "  tags3\n" +
        "  price\n" +
        "  listPrice\n" +
        "  currencyCode\n" +
        "  variantId\n" +
        "  imageUrl\n" +
        "  alternateImageUrls\n" +
        "  url\n" +
        "}"

    /**
     * Entries declared with forList (skus, attributes, tags1 to tags3, alternateImageUrls) are
     * read with readList and written with writeList, and their positions are the indices that
     * invoke and marshaller use.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("productId", "productId", null, true, null),
      ResponseField.forList("skus", "skus", null, true, null),
      ResponseField.forList("attributes", "attributes", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forString("brand", "brand", null, true, null),
      ResponseField.forList("tags1", "tags1", null, true, null),
      ResponseField.forList("tags2", "tags2", null, true, null),
      ResponseField.forList("tags3", "tags3", null, true, null),
      ResponseField.forDouble("price", "price", null, true, null),
      ResponseField.forDouble("listPrice", "listPrice", null, true, null),
      ResponseField.forString("currencyCode", "currencyCode", null, true, null),
      ResponseField.forString("variantId", "variantId", null, true, null),
      ResponseField.forString("imageUrl", "imageUrl", null, true, null),
      ResponseField.forList("alternateImageUrls", "alternateImageUrls", null, true, null),
      ResponseField.forString("url", "url", null, true, null)
    )

    /**
     * Reads all 17 fields in array order and passes them to the constructor by name, so
     * constructor parameter order does not depend on read order.
     */
    operator fun invoke(reader: ResponseReader): NostoProductFragment {
      return reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val productId = readString(RESPONSE_FIELDS[1])
        // For each list item, readObject hands a sub-reader to Sku(reader), which is the Sku
        // companion invoke, so each element is parsed against Sku's own field array.
        val skus = readList<Sku>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<Sku> { reader ->
              Sku(reader)
            }
          }

        // Same nesting as skus, with each element parsed by the Attribute companion invoke.
        val attributes = readList<Attribute>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Attribute>
            { reader ->
            Attribute(reader)
          }
          }

        val name = readString(RESPONSE_FIELDS[4])
        val description = readString(RESPONSE_FIELDS[5])
        val brand = readString(RESPONSE_FIELDS[6])
        // Each tag item is read as a bare string, so the element type is String? and null elements
        // are kept.
        val tags1 = readList<String>(RESPONSE_FIELDS[7]) { reader -> reader.readString() }
        val tags2 = readList<String>(RESPONSE_FIELDS[8]) { reader -> reader.readString() }
        val tags3 = readList<String>(RESPONSE_FIELDS[9]) { reader -> reader.readString() }
        // Read as Double? to match the forDouble declarations; readDouble returns null when the
        // field is null.
        val price = readDouble(RESPONSE_FIELDS[10])
        val listPrice = readDouble(RESPONSE_FIELDS[11])
        val currencyCode = readString(RESPONSE_FIELDS[12])
        val variantId = readString(RESPONSE_FIELDS[13])
        val imageUrl = readString(RESPONSE_FIELDS[14])
        // alternateImageUrls is read like the tag lists, one string per item.
        val alternateImageUrls = readList<String>(RESPONSE_FIELDS[15]) { reader -> reader.readString() }
        val url = readString(RESPONSE_FIELDS[16])
        NostoProductFragment(
              __typename = __typename,
              productId = productId,
              skus = skus,
              attributes = attributes,
              name = name,
              description = description,
              brand = brand,
              tags1 = tags1,
              tags2 = tags2,
              tags3 = tags3,
              price = price,
              listPrice = listPrice,
              currencyCode = currencyCode,
              variantId = variantId,
              imageUrl = imageUrl,
              alternateImageUrls = alternateImageUrls,
              url = url
            )
      }
    }

    /**
     * Adapts invoke to a ResponseFieldMapper for reading the whole fragment from a response.
     */
    fun Mapper(): ResponseFieldMapper<NostoProductFragment> = ResponseFieldMapper { invoke(it) }
  }
}
