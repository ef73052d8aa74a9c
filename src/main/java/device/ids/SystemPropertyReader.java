package device.ids;

import android.os.SystemProperties;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static volatile Object cachedClass;

    /**
     * Returns the system property for the key. An empty string is returned when neither direct nor
     * reflective access works.
     */
    public static String getProperty(String key) {
        try {
            return SystemProperties.get(key);
        } catch (Throwable t) {
            Logger.error(t);
            // direct access failed, fall back to reflection
            try {
                // Double-checked locking: the volatile field and the class lock make sure only one
                // thread looks up the SystemProperties class.
                if (cachedClass == null) {
                    synchronized (SystemPropertyReader.class) {
                        if (cachedClass == null) {
                            try {
                                cachedClass = Class.forName("android.os.SystemProperties");
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // If the lookup failed, the class is null. The NullPointerException is caught
                // below and turns into an empty result.
                Object propertiesClass = cachedClass;
                Method getProp = ((Class<?>) propertiesClass).getMethod("get", new Class<?>[]{
                        String.class
                });
                return (String) getProp.invoke(propertiesClass, key);
            } catch (Throwable e) {
                Logger.error(e);
                return "";
            }
        }
    }
}
