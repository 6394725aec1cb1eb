/*
 * Thrown by the adapters here when a required field is null.
 */
package za.renlenia.com.nosto.adapter

class NostoParserNullException : Exception("An unexpected null was found.")
