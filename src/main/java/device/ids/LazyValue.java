package device.ids;

/**
 * A value computed on the first get and kept after that.
 */
public abstract class LazyValue<T> extends Generator<T> {
    /**
     * volatile orders the writes: value is set before computed, so a thread that sees true also
     * sees value.
     */
    private volatile boolean computed;
    private T value;

    public final T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    // Only the first call's args are used; later args are ignored.
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
