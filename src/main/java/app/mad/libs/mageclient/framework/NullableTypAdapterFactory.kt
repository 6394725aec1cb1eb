/*
 * Gson factory that wraps the normal adapter for Kotlin classes and, after each read, rejects
 * objects whose non-nullable properties came out null. Non-Kotlin types get null back, so Gson
 * falls back to its other factories. Writing goes straight to the delegate.
 */
package app.mad.libs.mageclient.framework

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import kotlin.reflect.full.memberProperties

class NullableTypAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        // getDelegateAdapter skips this factory, so the wrapped adapter does not loop back into
        // create.
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        // Only Kotlin classes carry nullability information
        val isKotlin = type
            .rawType
            .declaredAnnotations
            .any { it.annotationClass.qualifiedName == "kotlin.Metadata" }

        if (!isKotlin) {
            return null
        }

        return object : TypeAdapter<T>() {

            override fun write(out: JsonWriter, value: T) {
                delegateAdapter.write(out, value)
            }

            override fun read(input: JsonReader): T? {

                val value = delegateAdapter.read(input)

                if (value != null) {

                    // Every member property is checked, so JSON that omits a non-null field fails
                    // here with its name instead of failing later.
                    type.rawType.kotlin.memberProperties.forEach {
                        if (!it.returnType.isMarkedNullable && it.get(value) == null) {
                            throw JsonParseException("Value of non-nullable member [${it.name}] cannot be null")
                        }
                    }
                }

                return value
            }
        }

    }

}
