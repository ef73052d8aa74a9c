package util;

/** String joining used by the binding classes and their mapper. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concatInt(String first, int second) {
        return first + second;
    }
}
