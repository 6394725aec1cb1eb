/*
 * Pairs a category name with its products, kept in list order.
 */
package za.renlenia.com.nosto.models

data class NostoProductCategory(val name: String, val products: List<NostoProduct>)
