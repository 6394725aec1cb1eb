// Stand-in for Firebase Performance's Trace (not served by any registry here; a monitoring service,
// not rebuilt), written from its caller (mageplatform RxNetworkTrace): records nothing.
package com.google.firebase.perf.metrics;

/**
 * Records nothing, unlike Firebase Performance.
 */
public class Trace {

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
    }
}
