package device.ids;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the last good value of each id in preferences, so an id that can't be read now is taken
 * from an earlier run.
 */
public class IdStore {
    public final SharedPreferences preferences;

    public IdStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the fresh value and saves it when it is not empty; otherwise the saved value, or the
     * fallback when nothing was saved.
     */
    public <T> T resolve(T fallback, T fresh, Accessor<T> accessor) {
        // A non-empty fresh value always wins and overwrites the saved one, so the store keeps the
        // latest good read.
        if (!accessor.isEmpty(fresh)) {
            accessor.write(fresh);
            return fresh;
        }
        // Reached only when fresh is empty; an empty saved value counts as absent, so the fallback
        // is returned.
        T saved = accessor.read();
        return accessor.isEmpty(saved) ? fallback : saved;
    }

    /** Reads and writes one id under its preferences key. */
    public abstract static class Accessor<T> {
        public final IdStore store;
        public final String key;

        protected Accessor(IdStore store, String key) {
            this.store = store;
            this.key = key;
        }

        public abstract T read();

        public abstract void write(T value);

        public abstract boolean isEmpty(T value);
    }

    public abstract static class StringAccessor extends Accessor<String> {
        protected StringAccessor(IdStore store, String key) {
            super(store, key);
        }

        @Override
        public String read() {
            return store.preferences.getString(key, null);
        }

        @Override
        public void write(String value) {
            // apply writes to disk asynchronously; reads in this process already see the new
            // value.
            store.preferences.edit().putString(key, value).apply();
        }

        @Override
        public boolean isEmpty(String value) {
            // Null and "" both count as empty.
            return TextUtils.isEmpty(value);
        }
    }
}
