package device.ids;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Connection to an id service; ResultAdapter turns its binder into an interface and reads the ids.
 */
public final class ServiceConnector {

    public interface ResultAdapter {
        Object asInterface(IBinder binder);

        /**
         * May throw RemoteException when the remote process dies during the call.
         */
        Object getIds(Object service) throws RemoteException;
    }
}
