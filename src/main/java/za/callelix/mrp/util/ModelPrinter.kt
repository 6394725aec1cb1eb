/*
 * Prints a Kotlin data class instance as "name - value" lines by reading its declared fields
 * through reflection; other classes print a fixed message.
 */
package za.callelix.mrp.util

import com.google.gson.Gson

object ModelPrinter {

    fun printModel(modelToPrint: Any): String {
        val gson = Gson()
        val klass = modelToPrint::class
        val printedModel: String;

        printedModel = if (klass.isData) {
            klass.java.declaredFields.mapNotNull {
                try {
                    // Each field's accessible flag is saved and put back after reading, so it
                    // stays as it was found.
                    val isAccessible = it.isAccessible
                    it.isAccessible = true
                    val fieldString = "${it.name} - ${it.get(modelToPrint)}"
                    it.isAccessible = isAccessible
                    fieldString
                } catch (e : Exception) {
                    // A field that cannot be read is skipped rather than failing the whole print.
                    null
                }
            }.joinToString(separator = "\n")
        } else "Invalid Class Type";

        return printedModel
    }



}
