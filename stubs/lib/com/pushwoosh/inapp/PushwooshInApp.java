// Stand-in for Pushwoosh's in-app events (not served by any registry here; a push service, not rebuilt),
// written from its caller (PushWooshUtility.sendEvent): no server takes the events, so they go nowhere.
package com.pushwoosh.inapp;

import com.pushwoosh.tags.TagsBundle;

public class PushwooshInApp {

    private static final PushwooshInApp instance = new PushwooshInApp();

    private PushwooshInApp() {
    }

    public static PushwooshInApp getInstance() {
        return instance;
    }

    /**
     * Does nothing here, while Pushwoosh sends the event.
     */
    public void postEvent(String event, TagsBundle attributes) {
    }
}
