/*
 * Sends a GraphQL mutation that adds items to the requisition list named by orderListID, and reads
 * back the updated list. The constructor values reach the request through variables, whose
 * marshaller writes them beside QUERY_DOCUMENT when composeRequestBody builds the body. On the way
 * back, parse hands the JSON to SimpleOperationResponseParser, which uses responseFieldMapper.
 * Data, AddProductsToRequisitionList, Requisition_list and Fragments each read their own level in
 * nesting order, ending in OrderListFragment. Each level also has a marshaller that writes the
 * same fields in the same order it reads them.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.RequisitionListItemsInput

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

/**
 * The query declares input as a non-null list of non-null items. An empty list is still written,
 * as an empty array.
 */
data class AddItemToOrderListMutation(
	val orderListID: String,
	val input: List<RequisitionListItemsInput>
) : Mutation<AddItemToOrderListMutation.Data, AddItemToOrderListMutation.Data,
		Operation.Variables> {

	/**
	 * Marked transient so Java serialization of the mutation skips this anonymous object, whose
	 * content comes only from orderListID and input.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The keys must match $orderListID and $input in QUERY_DOCUMENT, and the variableName
		// entries in Data.RESPONSE_FIELDS. Renaming one without the others breaks the binding.
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
			result["orderListID"] = orderListID
			result["input"] = input
			return result
		}

		// orderListID is written as the ID custom scalar, so the scalar adapters format it. Each
		// input element then writes itself with its own marshaller, in list order.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
				writer ->
				writer.writeCustom("orderListID", CustomType.ID, orderListID)
				writer.writeList("input") { listItemWriter ->
					input.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
				}
			}
		}
	}

	/**
	 * QUERY_DOCUMENT is minified once in the companion, so every call returns the same string.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Builds Data straight from the reader, just as Data.Mapper does.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader): Data = Data(responseReader)
		}
	}

	/**
	 * The other parse overloads all funnel here: the ByteString forms wrap the bytes in a Buffer,
	 * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>  =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>  =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> =
			parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data>  = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * With autoPersistQueries false and withQueryDocument true, the body carries the full query
	 * text rather than relying on OPERATION_ID.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
					operation = this,
					autoPersistQueries = false,
					withQueryDocument = true,
					scalarTypeAdapters = scalarTypeAdapters
			)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	/**
	 * Lets the caller choose persisted-query mode and whether to send the document text, with
	 * these adapters.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
	)

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the raw and the wrapped type in this Mutation, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * addProductsToRequisitionList is declared optional in RESPONSE_FIELDS, so a null in the
	 * response gives null here instead of a failure.
	 */
	data class Data(
		val addProductsToRequisitionList: AddProductsToRequisitionList?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->
				writer.writeObject(RESPONSE_FIELDS[0], addProductsToRequisitionList?.marshaller())
			}
		}

		companion object {
			/**
			 * The argument map binds requisitionListUid to the orderListID variable and
			 * requisitionListItems to input, mirroring the call in QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
					"""addProductsToRequisitionList""", """addProductsToRequisitionList""",
					mapOf<String, Any>("""requisitionListUid""" to mapOf<String, Any>("""kind"""
					to "Variable", """variableName""" to "orderListID"),
					"""requisitionListItems""" to mapOf<String, Any>("""kind""" to "Variable",
					"""variableName""" to "input")), true, null))

			/**
			 * readObject gives null for a null field; otherwise it runs the lambda on a reader for
			 * the nested object.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				val addProductsToRequisitionList = reader.readObject<AddProductsToRequisitionList>(RESPONSE_FIELDS[0])
				{ reader ->
					AddProductsToRequisitionList.invoke(reader)
				}
				return Data(addProductsToRequisitionList)
			}

			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
			}
		}
	}

	/**
	 * The __typename default applies only when building in code; invoke always passes the value
	 * read from the response.
	 */
	data class AddProductsToRequisitionList(
		val __typename: String = "AddProductsToRequisitionListOutput",
		val requisition_list: Requisition_list?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeObject(RESPONSE_FIELDS[1], requisition_list?.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
					"__typename", "__typename", null, false, null),
			ResponseField.forObject("""requisition_list""", """requisition_list""", null,
					true, null))

			operator fun invoke(reader: ResponseReader): AddProductsToRequisitionList {
				// __typename is declared non-null, so a null value throws NullPointerException
				// here.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val requisition_list = reader.readObject<Requisition_list>(RESPONSE_FIELDS[1])
				{ reader ->
					Requisition_list.invoke(reader)
				}
				return AddProductsToRequisitionList(__typename, requisition_list)
			}

			fun Mapper(): ResponseFieldMapper<AddProductsToRequisitionList> = object :
					ResponseFieldMapper<AddProductsToRequisitionList> {
				override fun map(responseReader: ResponseReader): AddProductsToRequisitionList
				  = invoke(responseReader)
			}
		}
	}

	/**
	 * Apart from __typename, this object's data lives only in Fragments, read from the same object
	 * rather than a nested one.
	 */
	data class Requisition_list(
		val __typename: String = "RequisitionList",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment writes into this same writer, so its fields sit beside __typename,
				// matching how Fragments.invoke reads.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val orderListFragment: OrderListFragment
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->
					writer.writeFragment(orderListFragment.marshaller())
				}
			}

			companion object {
				/**
				 * The null third argument gives the fragment no type conditions.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
						"""__typename""", """__typename""", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// The !! below turns a null fragment result into a NullPointerException, so
					// Fragments is never built without OrderListFragment.
					val orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0])
					{ reader ->
						OrderListFragment.invoke(reader)
					}!!
					return Fragments(orderListFragment)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
					override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
					"__typename", "__typename", null, false, null),
			ResponseField.forString("__typename", "__typename", null, false, null))

			/**
			 * Reads __typename first, then hands the same reader to Fragments.invoke. The
			 * fragment's fields are thus taken from the requisition_list object itself.
			 */
			operator fun invoke(reader: ResponseReader): Requisition_list {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments.invoke(reader)
				return Requisition_list(__typename, fragments)
			}

			fun Mapper(): ResponseFieldMapper<Requisition_list> = object : ResponseFieldMapper<Requisition_list> {
				override fun map(responseReader: ResponseReader): Requisition_list = invoke(responseReader)
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId(), and sent in place of the document text when persisted queries
		 * are requested.
		 */
		const val OPERATION_ID: String =
				"""44e759ae6fdd9e4a51668ec35aa6246f2b6f400eba63a3730ff2f82fa9fa2655"""

		/**
		 * The document carries all three fragments it uses, since CartProductFragment and
		 * PriceRangeFragment are reached only through OrderListFragment. The server needs each
		 * definition in one request. ${'$'} produces a literal dollar sign in the raw string, and
		 * trimMargin strips everything up to each bar.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
 	   |mutation addItemToOrderList(${'$'}orderListID: ID!, ${'$'}input: [RequisitionListItemsInput!]!) {
 	   |  addProductsToRequisitionList(requisitionListUid: ${'$'}orderListID, requisitionListItems: ${'$'}input) {
 	   |    __typename
 	   |    requisition_list {
 	   |      __typename
 	   |      ...OrderListFragment
 	   |    }
 	   |  }
 	   |}
 	   |fragment OrderListFragment on RequisitionList {
 	   |  __typename
 	   |  uid
 	   |  items {
 	   |    __typename
 	   |    items {
 	   |      __typename
 	   |      uid
 	   |      quantity
 	   |      ... on SimpleRequisitionListItem {
 	   |        product {
 	   |          __typename
 	   |          sku
 	   |        }
 	   |      }
 	   |      product {
 	   |        __typename
 	   |        ...CartProductFragment
 	   |      }
 	   |    }
 	   |  }
 	   |  name
 	   |  description
 	   |  updated_at
 	   |}
 	   |fragment CartProductFragment on ProductInterface {
 	   |  __typename
 	   |  name
 	   |  made_to_order
 	   |  scene_seven_image_url
 	   |  size
 	   |  color
 	   |  categories {
 	   |    __typename
 	   |    name
 	   |  }
 	   |  badges {
 	   |    __typename
 	   |    subtitle
 	   |    title
 	   |    url
 	   |  }
 	   |  brand
 	   |  uid
 	   |  sku
 	   |  labels {
 	   |    __typename
 	   |    phrase
 	   |  }
 	   |  price_range {
 	   |    __typename
 	   |    ...PriceRangeFragment
 	   |  }
 	   |  stock_status
 	   |  ... on ConfigurableProduct {
 	   |    variants {
 	   |      __typename
 	   |      product {
 	   |        __typename
 	   |        sku
 	   |        scene_seven_image_url
 	   |      }
 	   |    }
 	   |    options {
 	   |      __typename
 	   |      title
 	   |      required
 	   |      sort_order
 	   |      option_id
 	   |      ... on CustomizableCheckboxOption {
 	   |        value {
 	   |          __typename
 	   |          price
 	   |          price_type
 	   |          sku
 	   |          title
 	   |          option_type_id
 	   |          uid
 	   |        }
 	   |      }
 	   |    }
 	   |  }
 	   |}
 	   |fragment PriceRangeFragment on PriceRange {
 	   |  __typename
 	   |  minimum_price {
 	   |    __typename
 	   |    discount {
 	   |      __typename
 	   |      amount_off
 	   |      percent_off
 	   |    }
 	   |    final_price {
 	   |      __typename
 	   |      currency
 	   |      value
 	   |    }
 	   |    regular_price {
 	   |      __typename
 	   |      currency
 	   |      value
 	   |    }
 	   |  }
 	   |  maximum_price {
 	   |    __typename
 	   |    discount {
 	   |      __typename
 	   |      amount_off
 	   |      percent_off
 	   |    }
 	   |    final_price {
 	   |      __typename
 	   |      currency
 	   |      value
 	   |    }
 	   |    regular_price {
 	   |      __typename
 	   |      currency
 	   |      value
 	   |    }
 	   |  }
 	   |}
 	   """.trimMargin()
		)

		/**
		 * Matches the operation name addItemToOrderList declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = """addItemToOrderList"""
		}
	}
}
