package device.ids;

/**
 * Makes a value from the given arguments.
 */
public abstract class Generator<T> {
    /**
     * Arguments are untyped; each subclass decides what it expects and in what order.
     */
    public abstract T compute(Object... args);
}
