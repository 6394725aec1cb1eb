// Stand-in for Pushwoosh's push message (not served by any registry here), written from its callers
// (PushWooshUtility.checkMessage, the notification factory and service extension): the message's JSON.
package com.pushwoosh.notification;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {

    private final JSONObject json;

    public PushMessage(JSONObject json) {
        this.json = json;
    }

    /** A copy of the message's JSON (its "userdata" object among the rest). */
    public JSONObject toJson() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
