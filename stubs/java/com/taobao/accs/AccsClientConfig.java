/*
 * Stands in for the ACCS channel configuration that Umeng push brings (no registry serves the push
 * SDK): getContext answers the running application, as the channel's own context.
 */
package com.taobao.accs;

import android.content.Context;

public class AccsClientConfig {

    private AccsClientConfig() {
    }

    /** The running Application, or null before one has started. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
