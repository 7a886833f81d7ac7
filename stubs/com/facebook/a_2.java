package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Facebook SDK's application settings: the application id that the app
 * configures in its manifest as meta-data com.facebook.sdk.ApplicationId.
 */
public class a_2 {
    private static a_2 current = null;

    private final String applicationId;

    private a_2(String applicationId) {
        this.applicationId = applicationId;
    }

    /** Reads the settings from the app's manifest, once; later calls return them. */
    public static a_2 a(Context context) {
        if (current == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                current = new a_2(info.metaData.getString("com.facebook.sdk.ApplicationId"));
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    /** The settings read so far, or null before the SDK has seen a context. */
    public static a_2 a() {
        return current;
    }

    public String d() {
        return applicationId;
    }
}
