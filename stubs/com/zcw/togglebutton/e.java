// Stand-in for the toggle button library's change listener (called as com.zcw.togglebutton.e).
package com.zcw.togglebutton;

public interface e {
    /** Told after a tap switched the button; isOn is the new state. */
    void a(boolean isOn);
}
