/*
 * Lets a saturated ThreadPoolExecutor take work anyway, so a caller of execute gets no
 * RejectedExecutionException from it; INSTANCE is the shared handler.
 */
package device.ids;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectAndRunPolicy implements RejectedExecutionHandler {
    public static final RejectAndRunPolicy INSTANCE = new RejectAndRunPolicy();

    // rejected tasks are run on a fresh cached pool
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        Executors.newCachedThreadPool().execute(r);
    }
}
