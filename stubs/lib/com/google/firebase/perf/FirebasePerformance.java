// Stand-in for Firebase Performance Monitoring (not served by any registry here; a monitoring service,
// not rebuilt), written from its callers (mageplatform RxNetworkTrace, ApolloClientProvider): traces
// and HTTP metrics that record nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    /** The HTTP methods a metric is named with. */
    public static final class HttpMethod {
        public static final String POST = "POST";

        private HttpMethod() {
        }
    }

    private static final FirebasePerformance instance = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return instance;
    }

    /**
     * Names, URLs and methods are ignored here and nothing is recorded, unlike Firebase
     * Performance, which measures and uploads traces.
     */
    public Trace newTrace(String name) {
        return new Trace();
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric();
    }
}
