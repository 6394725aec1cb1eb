// Stand-in for Pushwoosh's callback result (not served by any registry here), written from its callers.
// Nothing here can fail (no server is called), so every result is a success carrying its data.
package com.pushwoosh.function;

public class Result<T> {

    private final T data;

    private Result(T data) {
        this.data = data;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data);
    }

    public boolean isSuccess() {
        // Always true here; Pushwoosh results can fail.
        return true;
    }

    public T getData() {
        return data;
    }
}
