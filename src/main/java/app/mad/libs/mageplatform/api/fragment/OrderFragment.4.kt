/*
 * Holds one order read through an Apollo GraphQL fragment: scalar order fields alongside nested
 * address, total and list values, with one fragment definition string kept on the companion
 * object.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Only __typename, id, number, order_date and status are non-null; each list may be null and may
 * also hold null entries, so callers check both.
 */
public data class OrderFragment(
  public val __typename: String,
  public val id: String,
  public val number: String,
  public val order_date: String,
  public val status: String,
  public val accurate: String?,
  public val shipping_address: Shipping_address?,
  public val billing_address: Billing_address?,
  public val total: Total?,
  public val grand_total: String?,
  public val gift_cards_amount: String?,
  public val comments: List<Comments?>?,
  public val shipments: List<Shipments?>?,
  public val payment_methods: List<Payment_methods?>?,
  public val history: List<History?>?,
  public val items: List<Items?>?
) : GraphqlFragment {
  

  

  

  

  public companion object {
    /**
     * Must be assigned before its first read, since reading it while unset throws
     * UninitializedPropertyAccessException; all instances share this one value.
     */
    public lateinit var FRAGMENT_DEFINITION: String

    

    
  }
}
