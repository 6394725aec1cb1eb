// Stand-in for the Pushwoosh 5/6 SDK (not served by any registry here; a push service, not rebuilt),
// written from its callers (PushWooshUtility, SettingsViewModel, CustomersUseCase, LocalSettingsProvider,
// the checkout screens): tags are kept in memory, registration reports success, the user id defaults
// to this device's id. Callbacks run on the main thread.
package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Pushwoosh {

    private static final Pushwoosh instance = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private final Map<String, Object> tags = new HashMap<>();
    private String userId = hwid;
    private String pushToken;

    private Pushwoosh() {
    }

    public static Pushwoosh getInstance() {
        return instance;
    }

    static <T> void deliver(final Callback<T> callback, final Result<T> result) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.process(result));
    }

    /** This device's id (made once a process: no device registry here). */
    public String getHwid() {
        return hwid;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /** Succeeds with this device's push token. */
    public void registerForPushNotifications(Callback<String> callback) {
        String token;
        synchronized (this) {
            // The token is a random UUID made here, unlike Pushwoosh, which registers with the
            // push service and returns its token.
            if (pushToken == null) pushToken = UUID.randomUUID().toString();
            token = pushToken;
        }
        deliver(callback, Result.success(token));
    }

    public void unregisterForPushNotifications(Callback<String> callback) {
        String token;
        synchronized (this) {
            token = pushToken;
            pushToken = null;
        }
        deliver(callback, Result.success(token));
    }

    /** Adds the tags to those kept, a key's new value replacing the old one. */
    public synchronized void sendTags(TagsBundle tags) {
        // Tags stay in this process's memory and are lost when it ends, unlike Pushwoosh, which
        // sends them to its server.
        this.tags.putAll(tags.getMap());
    }

    public void setTags(TagsBundle tags) {
        sendTags(tags);
    }

    /** The kept tags as the service returns them: list values as JSON arrays. */
    public void getTags(Callback<TagsBundle> callback) {
        TagsBundle.Builder builder = new TagsBundle.Builder();
        synchronized (this) {
            for (Map.Entry<String, Object> tag : tags.entrySet()) {
                Object value = tag.getValue();
                builder.put(tag.getKey(), value instanceof List ? new JSONArray((List<?>) value) : value);
            }
        }
        deliver(callback, Result.success(builder.build()));
    }
}
