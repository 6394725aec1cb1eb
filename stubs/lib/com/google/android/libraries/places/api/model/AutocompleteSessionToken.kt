// Stand-in for the Places SDK's session token (not served here), written from its callers: an id that
// ties a series of autocomplete requests and the place fetch that ends them.
package com.google.android.libraries.places.api.model

import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString(): String = id

    companion object {
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
