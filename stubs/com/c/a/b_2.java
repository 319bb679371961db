// Stand-in for the analytics SDK's agent (called as com.c.a.b_2): no analytics here, every call does nothing.
package com.c.a;

import android.content.Context;

public class b_2 {
    /** Sets the scenario type. */
    public static void a(Context context, c scenarioType) {
    }

    /** Reports an error text. */
    public static void a(Context context, String error) {
    }

    /** Switches the SDK's debug output. */
    public static void a(boolean enabled) {
    }
}
