/*
 * Turns a bound service's IBinder into a DeviceIdService and reads a string id and a boolean flag
 * from it. asInterface returns a same-process implementation registered under the service
 * descriptor, or else wraps the binder in Stub.Proxy. getIds then sends transaction codes 1 and 2
 * on the proxy's binder and pairs the two results.
 */
package device.ids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

public class OpenDeviceIdAdapter implements ServiceConnector.ResultAdapter {

    @Override
    public Object asInterface(IBinder iBinder) {
        DeviceIdService odi;
        // A null binder gives a null service, and getIds then returns null.
        if (iBinder == null) {
            odi = null;
        } else {
            IInterface local = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            odi = local != null && local instanceof DeviceIdService ? (DeviceIdService) local : new DeviceIdService.Stub.Proxy(iBinder);
        }
        return odi;
    }

    @Override
    public Object getIds(Object service) throws RemoteException {
        DeviceIdService odi = ((DeviceIdService) service);
        Pair<String, Boolean> ids;
        if (odi == null) {
            ids = null;
        } else {
            DeviceIdService.Stub.Proxy proxy = (DeviceIdService.Stub.Proxy) odi;
            // transaction 1 returns the id string
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(1, data, reply, 0);
                // readException rethrows an exception written by the remote side before the reply
                // is read; the finally block recycles both parcels on either path.
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            // transaction 2 returns a flag as int
            Parcel flagData = Parcel.obtain();
            Parcel flagReply = Parcel.obtain();
            boolean flag;
            try {
                flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(2, flagData, flagReply, 0);
                flagReply.readException();
                // Any non-zero int counts as true.
                flag = flagReply.readInt() != 0;
            } finally {
                flagReply.recycle();
                flagData.recycle();
            }
            // e.g. id "x" with int 1 gives Pair("x", true).
            ids = new Pair<>(id, flag);
        }
        return ids;
    }
}
