/*
 * Empty package-private interface declaring no members.
 */
package com.zenvara.android.allset.common.view;

interface MarkerInterface {}
