// Stand-in for Firebase Performance's OkHttp wrapper (not served by any registry here; a monitoring
// service, not rebuilt), written from its callers: runs the call and measures nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        // Runs the call unmeasured, unlike Firebase Performance.
        return call.execute();
    }
}
