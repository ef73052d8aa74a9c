/*
 * Gathers the ICCIDs of the active subscriptions into one comma-joined string, as a Callable such
 * as ApiCallCache.invoke takes.
 */
package device.ids.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ICCIDs of the active SIMs, comma-joined; null when there are none.
 */
public final class IccidProvider implements Callable<String> {
    public final Context context;

    public IccidProvider(Context context) {
        this.context = context;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    public String call() {
        // SubscriptionManager exists from API 22, so older versions return null at once.
        if (Build.VERSION.SDK_INT < 22) {
            return null;
        }
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // No service or no active list leaves iccids empty, which ends in null.
        List<SubscriptionInfo> infos = sm == null ? null : sm.getActiveSubscriptionInfoList();
        List<String> iccids = new ArrayList<>();
        if (infos != null) {
            for (SubscriptionInfo info : infos) {
                // Blank ICCIDs are skipped: two SIMs with ids A and B give "A,B", while one SIM
                // with a blank id gives null.
                if (!TextUtils.isEmpty(info.getIccId())) {
                    iccids.add(info.getIccId());
                }
            }
        }
        return iccids.isEmpty() ? null : TextUtils.join(",", iccids);
    }
}
