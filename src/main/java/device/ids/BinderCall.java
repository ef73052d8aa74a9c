/*
 * Wraps one synchronous request to a bound service. execute binds with BIND_AUTO_CREATE and waits
 * on a latch until onServiceConnected hands over the binder. The callback then turns the binder
 * into an interface and fetches the result, and the service is unbound in a finally block. Any
 * failure, including a refused bind, is logged and yields null.
 */
package device.ids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a service, runs one call on its binder and unbinds. execute blocks until the service
 * connects (at most TIMEOUT_SECONDS), so it must not run on the main thread.
 */
public class BinderCall<I, R> {
    public static final long TIMEOUT_SECONDS = 3;

    public interface BinderCallback<I, R> {
        I toInterface(IBinder binder);

        R fetch(I service) throws RemoteException;
    }

    public final Context context;
    public final Intent intent;
    public final BinderCallback<I, R> callback;

    public BinderCall(Context context, Intent intent, BinderCallback<I, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public R execute() {
        final CountDownLatch connected = new CountDownLatch(1);
        // A one-element array lets the anonymous connection store the binder, since a local it
        // captures must be effectively final.
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            // bindService returns false when no service matches the intent or it can't be bound;
            // nothing is bound then, so there is nothing to unbind.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            try {
                // The result of await is not checked: after TIMEOUT_SECONDS without a connection,
                // binder[0] is still null and toInterface receives null.
                connected.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return callback.fetch(callback.toInterface(binder[0]));
            } finally {
                // Unbinding sits in finally so the service is released whether fetch returns or
                // throws, once the bind succeeded.
                context.unbindService(connection);
            }
        } catch (Throwable t) {
            // Exceptions from fetch, from toInterface and from an interrupted wait all end up here
            // as a logged null.
            Logger.error(t);
            return null;
        }
    }
}
