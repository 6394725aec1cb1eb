/*
 * Gives Apollo's normalized cache a key per object taken from its "id" field, both when storing
 * response records and when resolving query arguments.
 */
package app.mad.libs.mageplatform.network.cache

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver

class IdFieldCacheKeyResolver: CacheKeyResolver() {

    override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
        // Any id value is stringified, so a numeric 42 becomes key "42"; a missing id yields
        // NO_KEY.
        return recordSet["id"]?.let {
            formatCacheKey(it.toString())
        } ?: formatCacheKey(null)
    }

    override fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
        return field.resolveArgument("id", variables)?.let {
            formatCacheKey(it.toString())
        } ?: formatCacheKey(null)
    }

    /**
     * Null or empty ids map to NO_KEY, so such objects are not keyed by id.
     */
    private fun formatCacheKey(id: String?) = if (id == null || id.isEmpty()) {
        CacheKey.NO_KEY
    } else {
        CacheKey.from(id)
    }
}
