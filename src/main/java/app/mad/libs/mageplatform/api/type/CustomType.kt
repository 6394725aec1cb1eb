/*
 * Pairs each custom GraphQL scalar name with the Kotlin class its values map to; only ID maps to a
 * concrete class, kotlin.String.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  /**
   * writeCustom calls, such as the one for gift registry codes, pass ID here to name the scalar
   * they write.
   */
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },

  /**
   * DateTime, Decimal and Price map to kotlin.Any, so values of these scalars reach callers untyped.
   */
  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "kotlin.Any"
  },

  DECIMAL {
    override fun typeName(): String = "Decimal"

    override fun className(): String = "kotlin.Any"
  },

  PRICE {
    override fun typeName(): String = "Price"

    override fun className(): String = "kotlin.Any"
  }
}
