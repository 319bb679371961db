/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvara.android.allset.DrawerContainer.item;

class DrawerUnused {
}
