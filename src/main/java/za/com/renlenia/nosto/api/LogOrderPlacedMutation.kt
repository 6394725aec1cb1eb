/*
 * Builds one GraphQL mutation that reports a placed order and reads back the recommendation
 * results returned for that order's page. The three constructor values become the operation
 * variables, written both as a plain map and through an input marshaller, while the query text,
 * name and id are shared companion constants. A response goes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; each nested type
 * then reads its own fields by index from its RESPONSE_FIELDS array. Each marshaller writes those
 * fields back in the same order, so the arrays, readers and writers must change together.
 */
package za.com.renlenia.nosto.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import za.com.renlenia.nosto.api.type.InputOrderEntity

/**
 * Only id, orderNumber and order take part in the data class equals, hashCode and copy, because
 * the variables object is a body property rather than a constructor one.
 */
data class LogOrderPlacedMutation(
	val id: String,
	val orderNumber: String,
	val order: InputOrderEntity
) : Mutation<LogOrderPlacedMutation.Data, LogOrderPlacedMutation.Data, Operation.Variables> {
	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Returns the single variables object built at construction, so every request for this
	 * instance reads the same three values.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * Data is both the raw and the wrapped type, so the data passes through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data(responseReader) takes a ResponseReader, so it resolves to the companion invoke operator
	 * rather than the constructor.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data = Data(responseReader)
	}

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in an okio Buffer so that the byte-string overloads share the BufferedSource
	 * parsing path.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Always sends the full query text and never the automatic persisted-query form.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = scalarTypeAdapters
		)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
		)

	/**
	 * Passes the caller's flags straight through, so this overload is the only one that can leave
	 * the query text out of the body.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
		)

	override fun operationId(): String = OPERATION_ID

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call; the keys must match $id, $orderNumber and $order in
		// QUERY_DOCUMENT, so renaming a variable means editing this map, the marshaller and the
		// document together.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
			map["id"] = id
			map["orderNumber"] = orderNumber
			map["order"] = order
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				writer.writeString("id", id)
				writer.writeString("orderNumber", orderNumber)
				// The order input is nested as an object whose fields come from its own
				// marshaller.
				writer.writeObject("order", order.marshaller())
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "4972818a4205a302a9e3e7def22ff173bfccbd8221610b9032c20d3ce99066b0"

		/**
		 * The ${'$'} template yields a literal dollar sign, because a bare $ would start a Kotlin
		 * string template, and the text is minified once when the companion is initialized.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"mutation LogOrderPlaced(${'$'}id: String!, ${'$'}orderNumber: String!, ${'$'}order: InputOrderEntity!) {\n  placeOrder(by: BY_CID, id: ${'$'}id, params: {customer: {firstName: \"\", lastName: \"\", email: \"\", marketingPermission: false}, order: ${'$'}order}) {\n    __typename\n    id\n    pages {\n      __typename\n      forOrderPage(value: ${'$'}orderNumber, params: {imageVersion: VERSION_3_90_70, isPreview: true}) {\n        __typename\n        divId\n        resultId\n        primary {\n          __typename\n          productId\n        }\n      }\n    }\n  }\n}"
		)

		val OPERATION_NAME: OperationName = object : OperationName {
			// Matches the operation name declared at the start of QUERY_DOCUMENT.
			override fun name(): String = "LogOrderPlaced"
		}
	}

	/**
	 * Root of the response, and placeOrder is null whenever the server returns no object for that
	 * optional field.
	 */
	data class Data(
		val placeOrder: PlaceOrder?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				// With placeOrder null, a null marshaller is passed and the field is written as
				// null.
				writer.writeObject(field = RESPONSE_FIELDS[0],
					marshaller = placeOrder?.marshaller())
			}
		}

		companion object {
			/**
			 * This argument map describes the same arguments as the query text, with variable uses
			 * written as kind/variableName maps and the boolean literal kept as the string
			 * "false".
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(responseName = "placeOrder",
					fieldName = "placeOrder",
					arguments = mapOf("by" to "BY_CID",
						"id" to mapOf("kind" to "Variable",
							"variableName" to "id"),
						"params" to mapOf("customer" to mapOf("firstName" to "",
							"lastName" to "",
							"email" to "",
							"marketingPermission" to "false"),
							"order" to mapOf("kind" to "Variable",
								"variableName" to "order"))),
					conditions = null,
					optional = true)
			)

			/**
			 * The lambda builds a PlaceOrder only when the response carries an object for this
			 * field.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
				placeOrder = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
					LogOrderPlacedMutation.PlaceOrder(reader)
				}
			)

			/**
			 * Yields the same result as the operation's responseFieldMapper, for callers that need
			 * only the Data mapper.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data = Data(responseReader)
			}
		}
	}

	/**
	 * The __typename default applies only when a caller builds the object directly, because the
	 * reader always passes the value from the response.
	 */
	data class PlaceOrder(
		val __typename: String = "PlacedOrderEntity",
		val id: String?,
		val pages: Pages?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				// Writes fields in the same index order as RESPONSE_FIELDS, mirroring invoke.
				writer.writeString(field = RESPONSE_FIELDS[0],
					value = __typename)
				writer.writeString(field = RESPONSE_FIELDS[1],
					value = id)
				writer.writeObject(field = RESPONSE_FIELDS[2],
					marshaller = pages?.marshaller())
			}
		}

		companion object {
			/**
			 * Only __typename is marked non-optional, which is why the reader below asserts it
			 * with !!.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null),
				ResponseField.forString(responseName = "id",
					fieldName = "id",
					arguments = null,
					optional = true,
					conditions = null),
				ResponseField.forObject(responseName = "pages",
					fieldName = "pages",
					arguments = null,
					conditions = null,
					optional = true)
			)

			operator fun invoke(reader: ResponseReader): PlaceOrder = PlaceOrder(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				id = reader.readString(RESPONSE_FIELDS[1]),
				pages = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
					LogOrderPlacedMutation.Pages(reader)
				}
			)

			fun Mapper(): ResponseFieldMapper<PlaceOrder> = object : ResponseFieldMapper<PlaceOrder> {
				override fun map(responseReader: ResponseReader): PlaceOrder = PlaceOrder(responseReader)
			}
		}
	}

	/**
	 * forOrderPage can be null as a whole and can also hold null entries.
	 */
	data class Pages(
		val __typename: String = "OrderPageRequestEntity",
		val forOrderPage: List<ForOrderPage?>?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(field = RESPONSE_FIELDS[0],
					value = __typename)
				// Null items are written as null objects, and when the list itself is null the
				// callback writes no elements.
				writer.writeList(field = RESPONSE_FIELDS[1],
					values = forOrderPage) { items, listItemWriter ->
					items?.forEach { item ->
						listItemWriter.writeObject(item?.marshaller())
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null),
				ResponseField.forList(responseName = "forOrderPage",
					fieldName = "forOrderPage",
					arguments = mapOf("value" to mapOf("kind" to "Variable",
						"variableName" to "orderNumber"),
						"params" to mapOf("imageVersion" to "VERSION_3_90_70",
							"isPreview" to "true")),
					conditions = null,
					optional = true)
			)

			operator fun invoke(reader: ResponseReader): Pages = Pages(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				forOrderPage = reader.readList(RESPONSE_FIELDS[1]) { reader ->
					reader.readObject { reader ->
						LogOrderPlacedMutation.ForOrderPage(reader)
					}
				}
			)

			fun Mapper(): ResponseFieldMapper<Pages> = object : ResponseFieldMapper<Pages> {
				override fun map(responseReader: ResponseReader): Pages = Pages(responseReader)
			}
		}
	}

	/**
	 * One recommendation result, with divId, resultId and its list of primary products.
	 */
	data class ForOrderPage(
		val __typename: String = "RecommenderResult",
		val divId: String?,
		val resultId: String?,
		val primary: List<Primary?>?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(field = RESPONSE_FIELDS[0],
					value = __typename)
				writer.writeString(field = RESPONSE_FIELDS[1],
					value = divId)
				writer.writeString(field = RESPONSE_FIELDS[2],
					value = resultId)
				// Follows the same null handling as the Pages list: a null item becomes a null
				// object and a null list writes no elements.
				writer.writeList(field = RESPONSE_FIELDS[3],
					values = primary) { items, listItemWriter ->
					items?.forEach { item ->
						listItemWriter.writeObject(item?.marshaller())
					}
				}
			}
		}

		companion object {
			/**
			 * Indices 0 to 3 are used by both invoke and marshaller, so a field inserted here
			 * shifts every later index in both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null),
				ResponseField.forString(responseName = "divId",
					fieldName = "divId",
					arguments = null,
					optional = true,
					conditions = null),
				ResponseField.forString(responseName = "resultId",
					fieldName = "resultId",
					arguments = null,
					optional = true,
					conditions = null),
				ResponseField.forList(responseName = "primary",
					fieldName = "primary",
					arguments = null,
					conditions = null,
					optional = true)
			)

			operator fun invoke(reader: ResponseReader): ForOrderPage = ForOrderPage(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				divId = reader.readString(RESPONSE_FIELDS[1]),
				resultId = reader.readString(RESPONSE_FIELDS[2]),
				primary = reader.readList(RESPONSE_FIELDS[3]) { reader ->
					reader.readObject { reader ->
						LogOrderPlacedMutation.Primary(reader)
					}
				}
			)

			fun Mapper(): ResponseFieldMapper<ForOrderPage> = object : ResponseFieldMapper<ForOrderPage> {
				override fun map(responseReader: ResponseReader): ForOrderPage = ForOrderPage(responseReader)
			}
		}
	}

	/**
	 * The innermost level, holding only the product id of one recommended product.
	 */
	data class Primary(
		val __typename: String = "RecommendedProduct",
		val productId: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(field = RESPONSE_FIELDS[0],
					value = __typename)
				writer.writeString(field = RESPONSE_FIELDS[1],
					value = productId)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null),
				ResponseField.forString(responseName = "productId",
					fieldName = "productId",
					arguments = null,
					optional = true,
					conditions = null)
			)

			/**
			 * Like the other levels, __typename is required here while productId may be null.
			 */
			operator fun invoke(reader: ResponseReader): Primary = Primary(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				productId = reader.readString(RESPONSE_FIELDS[1])
			)

			fun Mapper(): ResponseFieldMapper<Primary> = object : ResponseFieldMapper<Primary> {
				override fun map(responseReader: ResponseReader): Primary = Primary(responseReader)
			}
		}
	}
}
