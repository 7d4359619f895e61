// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target by name, and the
// ShareParams a share sends (named values), which a customize callback may read and edit.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public abstract String getName();

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> params) {
            if (params != null) this.params.putAll(params);
        }

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public <T> T get(String key, Class<T> type) {
            Object v = params.get(key);
            return type.isInstance(v) ? type.cast(v) : null;
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
