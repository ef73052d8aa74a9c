/*
 * Fetches an ID from a separate system service over a bound binder, or hands the request to a
 * fallback supplier when the version check says the service is not usable. getIds builds an
 * explicit intent, and BinderCall converts the binder and runs fetch. fetch sends one raw
 * transaction carrying the package name, an app key and a request type, and reads back a string.
 * isSupported uses the same fallback rule as getIds.
 */
package device.ids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class HeytapIdProvider implements IdSupplier {
    public LazyValue<Boolean> versionCheck = new HeytapVersionCheck();
    public final IdSupplier fallback;

    public HeytapIdProvider(IdSupplier fallback) {
        this.fallback = fallback;
    }

    @Override
    public IdResult getIds(final Context context) {
        // The fallback is only used when one was given; with no fallback, the binder call is
        // attempted even if the check failed.
        if (fallback != null && !versionCheck.get()) {
            return fallback.getIds(context);
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(
                "com.heytap.openid",
                "com.heytap.openid.IdentifyService"
        );
        intent.setComponent(componentName);
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");

        // execute returns whatever fetch returned, so a missing service, an empty app key or a
        // null reply all give a null id.
        String id = new BinderCall<>(context, intent, new BinderCall.BinderCallback<OpenIdInterface, String>() {

            @Override
            public OpenIdInterface toInterface(IBinder binder) {
                OpenIdInterface openIdInterface;
                if (binder == null) {
                    openIdInterface = null;
                } else {
                    // A binder in this process returns its own implementation; a remote one gets
                    // wrapped in a proxy that marshals calls.
                    IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (iInterface != null && iInterface instanceof OpenIdInterface) {
                        openIdInterface = ((OpenIdInterface) iInterface);
                    } else {
                        openIdInterface = new OpenIdInterface.OpenIdStub.OpenIdProxy(binder);
                    }
                }
                return openIdInterface;
            }


            @Override
            public String fetch(OpenIdInterface service) throws RemoteException {
                if (service == null) {
                    return null;
                }

                String pkgName = context.getPackageName();
                String appKey = getAppKey(context);

                String oaid = null;
                // Without an app key, no transaction is sent and the result stays null.
                if (!TextUtils.isEmpty(appKey)) {
                    OpenIdInterface.OpenIdStub.OpenIdProxy proxy = (OpenIdInterface.OpenIdStub.OpenIdProxy) service;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(pkgName);
                        data.writeString(appKey);
                        data.writeString("OUID");
                        // The reply is read in the order the service writes it: any remote
                        // exception first, then the ID string. Both parcels are recycled in
                        // finally, even if transact or readException throws.
                        proxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        oaid = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                return oaid;
            }

            // The key is the lowercase hex SHA-1 of the app's first signing certificate, or null
            // if the package lookup fails or there are no signatures.
            private String getAppKey(Context context) {
                Signature[] sigList = null;
                try {
                    PackageInfo pi = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                    if (pi != null) {
                        sigList = pi.signatures;
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }

                if (sigList != null && sigList.length > 0) {
                    @SuppressWarnings("SpellCheckingInspection")
                    Signature sigInfo = sigList[0];
                    byte[] sig = sigInfo.toByteArray();
                    return sha1Sign(sig);
                }
                return null;
            }

            private String sha1Sign(byte[] sig) {
                String hash = null;
                try {
                    MessageDigest sha = MessageDigest.getInstance("SHA1");
                    if (sha != null) {
                        byte[] digestSig = sha.digest(sig);
                        StringBuilder hex = new StringBuilder();
                        for (byte b : digestSig) {
                            // Setting bit 0x100 always gives three hex digits, and dropping the
                            // first keeps two zero-padded ones; for example 0x0A becomes "10a",
                            // then "0a", and -1 becomes "1ff", then "ff".
                            hex.append((Integer.toHexString(b & 0xFF | 0x100)).substring(1, 3));
                        }
                        hash = hex.toString();

                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                return hash;
            }
        }).execute();

        // A result is always returned, even when id is null.
        IdResult result = new IdResult();
        result.id = id;

        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        // The context is passed so the cached check can run if it has not already.
        final Boolean ok = versionCheck.get(context);
        if (this.fallback != null && !ok) {
            return this.fallback.isSupported(context);
        } else {
            return ok;
        }
    }
}
