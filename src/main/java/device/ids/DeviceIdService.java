/*
 * Binder interface for a remote device-id service. Stub.Proxy wraps the remote IBinder, and
 * asBinder hands that binder back so that callers can run raw transactions on it, as
 * OpenDeviceIdAdapter does.
 */
package device.ids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceIdService extends IInterface {

    public static abstract class Stub extends Binder implements DeviceIdService {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
