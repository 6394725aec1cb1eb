/*
 * Maps the schema's custom scalars to Kotlin class names for Apollo. ID becomes kotlin.String,
 * while LocalDateTime and Long fall back to kotlin.Any.
 */
package za.com.renlenia.nosto.api.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },

  LOCALDATETIME {
    override fun typeName(): String = "LocalDateTime"

    override fun className(): String = "kotlin.Any"
  },

  LONG {
    override fun typeName(): String = "Long"

    override fun className(): String = "kotlin.Any"
  }
}
