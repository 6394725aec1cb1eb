package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * The type of entity that contains the URL rewrite
 */
enum class UrlRewriteEntityTypeEnum constructor(override val rawValue: String) : EnumValue {
  /**
   * A CMS page
   */
  CMS_PAGE("CMS_PAGE"),
  /**
   * A product
   */
  PRODUCT("PRODUCT"),
  /**
   * A category
   */
  CATEGORY("CATEGORY"),
  /**
   * safeValueOf returns this for any raw value not listed above, so an unlisted value yields this
   * entry instead of an exception.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Finds an enum value by its [rawValue], falling back to [UNKNOWN__]
     * when no value matches.
     */
    fun safeValueOf(rawValue: String): UrlRewriteEntityTypeEnum =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
