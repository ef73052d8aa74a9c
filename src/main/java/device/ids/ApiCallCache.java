package device.ids;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Calls each named system API once per process and keeps its answer, null included. A call that
 * throws is not kept, so it is tried again next time.
 */
public final class ApiCallCache {
    private static ApiCallCache instance;
    private final HashMap<String, String> results = new HashMap<>();

    /**
     * The context is not used. There is one instance per process, made on first use.
     */
    public static synchronized ApiCallCache getInstance(Context context) {
        if (instance == null) {
            instance = new ApiCallCache();
        }
        return instance;
    }

    /**
     * Synchronized, so two threads asking for the same name cannot both run the call.
     */
    public synchronized String invoke(String apiName, Callable<String> call) throws Exception {
        // containsKey instead of a null check, so a null answer is kept and not asked for again.
        if (!results.containsKey(apiName)) {
            // If call() throws, nothing is stored and the exception goes to the caller.
            results.put(apiName, call.call());
        }
        return results.get(apiName);
    }
}
