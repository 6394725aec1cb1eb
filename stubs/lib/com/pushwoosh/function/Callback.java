// Stand-in for Pushwoosh's callback (not served by any registry here), written from its callers.
package com.pushwoosh.function;

public interface Callback<T> {
    void process(Result<T> result);
}
