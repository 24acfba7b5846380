// Stand-in for Alibaba real-person verification (com.alibaba.security.rp): runs no check and never passes.
package com.alibaba.security.rp;

import android.content.Context;

/**
 * Verification entry point. This build has no verification service, so every start answers
 * "not passed" with code "-1" (cancelled) and no identity can be verified through it.
 */
public class RPSDK {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The application context given to initialize, or null before it.
     */
    public static Context getContext() {
        return context;
    }

    public static void start(String token, Context ctx, RPCompletedListener listener) {
        // Checks nothing, unlike the real SDK, and always reports AUDIT_NOT.
        listener.onAuditResult(AUDIT.AUDIT_NOT, "-1");
    }

    /**
     * Receives the verification result and its code.
     */
    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    /**
     * Verification outcomes.
     */
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT
    }
}
