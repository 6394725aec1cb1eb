// Stand-in for Firebase Performance's HttpMetric (not served by any registry here; a monitoring service,
// not rebuilt), written from its caller (mageplatform ApolloClientProvider): records nothing.
package com.google.firebase.perf.metrics;

/**
 * Every method is empty here, while Firebase Performance records these values.
 */
public class HttpMetric {

    public void start() {
    }

    public void stop() {
    }

    public void setRequestPayloadSize(long bytes) {
    }

    public void setResponsePayloadSize(long bytes) {
    }

    public void setHttpResponseCode(int responseCode) {
    }

    public void setResponseContentType(String contentType) {
    }
}
