package com.google.android.gms.internal.ads;

/** The app's outlined string helpers. */
public final class b_2 {
    public static String d(String a, String b) {
        return a + b;
    }
}
