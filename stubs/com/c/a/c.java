// Stand-in for the analytics SDK's scenario type (called as com.c.a.c).
package com.c.a;

public enum c {
    E_UM_NORMAL
}
