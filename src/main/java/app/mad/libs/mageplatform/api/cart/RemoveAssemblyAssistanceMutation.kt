/*
 * Sends a GraphQL mutation that removes assembly cost from the cart named by cartId, and turns the
 * JSON reply into typed Kotlin objects. The outer class supplies the query text, operation id,
 * name and variables, and composeRequestBody builds the request bytes from them. On the way back,
 * every parse overload ends in SimpleOperationResponseParser. That parser uses responseFieldMapper
 * to call Data.invoke, which reads RemoveAssemblyCostFromCart and then each Items_removed. Each
 * nested type also has a marshaller that writes the same fields back in the order of its
 * RESPONSE_FIELDS.
 */
package app.mad.libs.mageplatform.api.cart

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RemoveAssemblyAssistanceMutation(
        val cartId: String
) : Mutation<RemoveAssemblyAssistanceMutation.Data, RemoveAssemblyAssistanceMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
            "cartId" to cartId
    )

    // Writes the value under the key "cartId", the same name the query declares as $cartId. A
    // different key would leave the server-side variable unbound.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("cartId", cartId)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Returns data unchanged, because this mutation uses Data for both its data type and its wrapped
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * The other parse overloads all end here. ByteString input is first copied into an okio Buffer,
   * and calls made without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The default composition passes autoPersistQueries false and withQueryDocument true, so the
   * full query text goes into the request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@RemoveAssemblyAssistanceMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val removeAssemblyCostFromCart: RemoveAssemblyCostFromCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], removeAssemblyCostFromCart?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo to fill the server argument cart_id from the operation
       * variable cartId. The true flag marks the field nullable, which matches the nullable
       * property.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject(
                      "removeAssemblyCostFromCart",
                      "removeAssemblyCostFromCart",
                      mapOf("cart_id" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "cartId"
                            )
                      ),
                      true,
                      null
              )
      )

      /**
       * readObject runs the lambda only when the field holds a non-null object. When the field is
       * null, removeAssemblyCostFromCart stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        removeAssemblyCostFromCart = reader.readObject<RemoveAssemblyCostFromCart>(
            RESPONSE_FIELDS[0]) {
          RemoveAssemblyCostFromCart.invoke(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  data class RemoveAssemblyCostFromCart(
    val __typename: String = "AssemblyCostData",
    val status: Boolean,
    val items_removed: List<Items_removed?>?
  ) {
    /**
     * Each field is written by its index into RESPONSE_FIELDS, so these indices and the array
     * order must stay aligned. A null items_removed is passed to writeList as is, and each null
     * entry is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], status)
      it.writeList(RESPONSE_FIELDS[2], items_removed) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forBoolean("status", "status", null, false,
          null),
        ResponseField.forList("items_removed", "items_removed", null, true,
          null)
      )

      /**
       * __typename and status are declared non-nullable, so a missing value hits !! and throws a
       * NullPointerException instead of getting a default. items_removed may be null. Each of its
       * elements is read through readObject into an Items_removed.
       */
      operator fun invoke(reader: ResponseReader): RemoveAssemblyCostFromCart =
          RemoveAssemblyCostFromCart(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        items_removed = reader.readList<Items_removed>(RESPONSE_FIELDS[2]) {
          it.readObject<Items_removed> {
            Items_removed.invoke(it)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<RemoveAssemblyCostFromCart> = ResponseFieldMapper {
        RemoveAssemblyCostFromCart.invoke(it)
      }
    }
  }

  data class Items_removed(
    val __typename: String = "ItemsRemoved",
    val cart_item_uid: String?,
    val quantity: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cart_item_uid)
      it.writeInt(RESPONSE_FIELDS[2], quantity)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("cart_item_uid", "cart_item_uid", null, true,
          null),
        ResponseField.forInt("quantity", "quantity", null, true, null)
      )

      /**
       * Only __typename is forced with !!. cart_item_uid and quantity stay null when the server
       * leaves them out.
       */
      operator fun invoke(reader: ResponseReader): Items_removed = Items_removed(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cart_item_uid = reader.readString(RESPONSE_FIELDS[1]),
        quantity = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Items_removed> = ResponseFieldMapper {
        Items_removed.invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "410f6f6dfb8ff9d2aee112f428ed95e5a80995b464c8e93a2ace30dc4fb8d1cf"

    /**
     * trimMargin strips each line up to its '|'. ${'$'} inserts a literal dollar sign, so Kotlin
     * does not treat $cartId as a string template. The minifier then compacts the whitespace
     * before the text is used as the query document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RemoveAssemblyAssistance(${'$'}cartId: String!) {
      |  removeAssemblyCostFromCart(cart_id: ${'$'}cartId) {
      |    __typename
      |    status
      |    items_removed {
      |      __typename
      |      cart_item_uid
      |      quantity
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * name() returns the operation name exactly as declared after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAssemblyAssistance"
    }
  }
}
