// Stand-in for Pushwoosh's message inbox (not served by any registry here; a push service, not rebuilt),
// written from its caller (AccountRootViewController): no messages arrive, so none is unread.
package com.pushwoosh.inbox;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public class PushwooshInbox {

    private PushwooshInbox() {
    }

    public static void unreadMessagesCount(final Callback<Integer> callback) {
        // Always 0 here, unlike Pushwoosh, which counts the inbox's unread messages.
        new Handler(Looper.getMainLooper()).post(() -> callback.process(Result.success(0)));
    }
}
