// Stand-in for Pushwoosh's tags (not served by any registry here), written from its callers: named
// string, boolean and list values.
package com.pushwoosh.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsBundle {

    private final Map<String, Object> map;

    private TagsBundle(Map<String, Object> map) {
        this.map = Collections.unmodifiableMap(new HashMap<>(map));
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public static class Builder {
        private final Map<String, Object> map = new HashMap<>();

        public Builder putString(String key, String value) {
            return put(key, value);
        }

        public Builder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public Builder putList(String key, List<String> value) {
            return put(key, value == null ? null : new ArrayList<>(value));
        }

        /** Any value as it is (used by the Pushwoosh stand-in to hand tags back). */
        public Builder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(map);
        }
    }
}
