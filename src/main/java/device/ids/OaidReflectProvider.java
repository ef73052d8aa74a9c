/*
 * Looks up an ID provider class by reflection once, when this class is loaded, and keeps the
 * class, an instance and its getOAID method in static fields. getIds calls that method with the
 * caller's context, and isSupported reports whether all three lookups succeeded.
 */
package device.ids;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 反射调用的oaid获取方法
 * 1、通过反射实例化接口实现类IdProviderImpl
 * 2、通过反射调用getOAID()方法，获取oaid
 */
public final class OaidReflectProvider implements IdSupplier {

    public static Class<?> idProviderClass;
    public static Method getOaidMethod;

    public static Object idProvider;

    static {
        try {
            // If any step fails, later fields stay null, which isSupported and getIds both check.
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProvider = idProviderClass.newInstance();
            getOaidMethod = idProviderClass.getMethod("getOAID", android.content.Context.class);
        } catch (Exception e) {
            Logger.warn("Api#static reflect exception! ", e);
        }
    }

    @Override
    public IdResult getIds(Context context) {
        try {
            String oaid = null;

            IdResult idResult = new IdResult();
            Method getOaidMethod = OaidReflectProvider.getOaidMethod;
            Object idProvider = OaidReflectProvider.idProvider;
            if (idProvider != null && getOaidMethod != null) {
                try {
                    // A failed invocation, or a non-string result failing the cast, is caught
                    // below and leaves oaid null.
                    Object result = getOaidMethod.invoke(idProvider, context);
                    if (result != null) {
                        oaid = (String) result;

                    }
                } catch (Exception e) {
                }
            }
            idResult.id = oaid;
            return idResult;

        } catch (Exception e) {
            Logger.error(e);
            // Only an unexpected failure outside the invocation gives null; otherwise a result is
            // returned, possibly with a null id.
            return null;
        }
    }

    @Override
    public boolean isSupported(Context context) {

        return OaidReflectProvider.idProviderClass != null && OaidReflectProvider.idProvider != null && OaidReflectProvider.getOaidMethod != null;
    }
}
