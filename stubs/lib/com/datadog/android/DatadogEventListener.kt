// Stand-in for Datadog 1.x's OkHttp event listener (not served by any registry here; a monitoring
// service, not rebuilt), written from its caller (mageplatform ApolloClientProvider): listens and records nothing.
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

class DatadogEventListener private constructor() : EventListener() {

    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = DatadogEventListener()
    }
}
