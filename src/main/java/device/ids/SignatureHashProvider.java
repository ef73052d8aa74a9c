/*
 * Adds an MD5 hash of the app's first signing certificate, hex-encoded, to a JSON object under
 * "sig_hash".
 */
package device.ids;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashProvider extends CollectorBase {
    public final Context context;

    public SignatureHashProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject jsonObject) throws JSONException {
        String sigHash = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // A lookup failure is logged and leaves pi null, so the hash step is skipped.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("U SHALL NOT PASS!", e);
        }
        if (pi != null) {
            if (pi.signatures != null && pi.signatures.length > 0) {
                Signature mySig = pi.signatures[0];
                if (mySig != null) {
                    byte[] sig = mySig.toByteArray();
                    // Each step guards against missing data: no package info, no signatures, a
                    // null first signature or empty bytes all leave sigHash null.
                    if (sig != null && sig.length != 0) {
                        try {
                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            digest.update(sig);
                            // If the digest cannot be created or run, the exception is swallowed
                            // and sigHash stays null.
                            sigHash = HexUtil.toHex(digest.digest());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // The key is only written when a hash was computed, so the JSON never gets a null value
        // here.
        if (sigHash != null) {
            jsonObject.put("sig_hash", sigHash);
        }
        // It returns true even when no hash was added.
        return true;
    }
}
