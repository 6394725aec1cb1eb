/*
 * Maps raw GraphQL event-type strings to enum constants. safeValueOf returns UNKNOWN__ for
 * unrecognised strings instead of throwing.
 */
package app.mad.libs.mageplatform.api.type

enum class EventType(
  val rawValue: String
) {
  BIRTHDAY("BIRTHDAY"),

  BABY_REGISTRY("BABY_REGISTRY"),

  WEDDING("WEDDING"),

  OTHER("OTHER"),

  BRIDAL_REGISTRY("BRIDAL_REGISTRY"),

  HOUSE_WARMING("HOUSE_WARMING"),

  KIT_YOUR_DIGS("KIT_YOUR_DIGS"),

  /**
   * Constant for unknown values encountered by [EventType.safeValueOf]
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear, case-sensitive scan over values(), so "wedding" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EventType {
      val knownValues = EventType.values()
      knownValues.forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }
  }
}
