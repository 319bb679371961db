// Stand-in for UMeng's analytics agent (the served jars compile but do not run here: they fail the
// JVM's bytecode verifier or miss methods across versions): no analytics here, every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType scenarioType) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void setDebugMode(boolean enabled) {
    }
}
