/*
 * Declares a binder interface for an open-id service whose stub carries a proxy. The proxy keeps
 * the remote IBinder and returns it from asBinder, and it declares no calls beyond that.
 */
package device.ids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The com.heytap.openid.IOpenID binder; the proxy only wraps the remote binder.
 */
public interface OpenIdInterface extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdInterface {

        public static class OpenIdProxy implements OpenIdInterface {
            public final IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
