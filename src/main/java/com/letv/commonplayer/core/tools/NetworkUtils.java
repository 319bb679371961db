/*
 * Tracks connectivity. registerReceiver subscribes a broadcast receiver to connectivity changes
 * through AppContext, addListener collects listeners without repeats, and notifyListeners calls
 * them. getNetworkType sorts the active network into integer codes, and isConnected treats any
 * code except 0 as connected.
 */
package com.letv.commonplayer.core.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class NetworkUtils {

	 /**
	  * Kept in insertion order, with no listener added twice.
	  */
	 private static final List<NetworkListener> listeners = new ArrayList<NetworkListener>();
	  private static final BroadcastReceiver receiver = new NetworkChangeReceiver();

	 /** 注册监听**/
	 public static void registerReceiver() {
	        // A failure, such as AppContext not yet being initialized, is printed and otherwise
	        // ignored, leaving no receiver registered.
	        try {
	            final IntentFilter filter = new IntentFilter();
	            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	            AppContext.getContext().registerReceiver(receiver, filter);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
	  
	  /**添加监听**/
	  public static synchronized void addListener(NetworkListener listener) {
	        // Null listeners and listeners already present (compared by equals) are skipped.
	        if (listener != null && !listeners.contains(listener)) {
	            listeners.add(listener);
	        }
	    }
	  /**是否连接网络**/
	  public static boolean isConnected() {
	        return getNetworkType() != 0;
	    }
	  /**网络类型**/
	  public static  int getNetworkType() {
		  ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext()
			        .getSystemService(Context.CONNECTIVITY_SERVICE);
			    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		        // Codes: 0 no usable network, 1 Wi-Fi, 2 GPRS/EDGE/CDMA/1xRTT/iDEN, 3
		        // UMTS/EVDO/HSPA family/eHRPD, 4 LTE, 5 any other mobile radio type.
		        int type = 0;
		        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
		            return type;
		        }

		        if (ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
		        	type = 1;
		        } else {
		            // An active network that is not Wi-Fi is classified by the telephony radio
		            // type, not by the active network's own type.
		            switch (((TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
		                case TelephonyManager.NETWORK_TYPE_GPRS:
		                case TelephonyManager.NETWORK_TYPE_EDGE:
		                case TelephonyManager.NETWORK_TYPE_CDMA:
		                case TelephonyManager.NETWORK_TYPE_1xRTT:
		                case TelephonyManager.NETWORK_TYPE_IDEN:
		                	type = 2;
		                    break;

		                case TelephonyManager.NETWORK_TYPE_UMTS:
		                case TelephonyManager.NETWORK_TYPE_EVDO_0:
		                case TelephonyManager.NETWORK_TYPE_HSDPA:
		                case TelephonyManager.NETWORK_TYPE_HSUPA:
		                case TelephonyManager.NETWORK_TYPE_HSPA:
		                case TelephonyManager.NETWORK_TYPE_EVDO_A:
		                case TelephonyManager.NETWORK_TYPE_EVDO_B:
		                case TelephonyManager.NETWORK_TYPE_EHRPD:
		                case TelephonyManager.NETWORK_TYPE_HSPAP:
		                	type = 3;
		                    break;

		                case TelephonyManager.NETWORK_TYPE_LTE:
		                	type = 4;
		                    break;

		                // Unknown and any radio type not listed above both map to 5.
		                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		                default:
		                	type = 5;
		                    break;
		            }
		        }
		        
				return type;

	  }
	  
	  static void notifyListeners() {
	        // Listeners are called in the order they were added.
	        for (NetworkListener listener : listeners) {
	            if (listener != null) {
	                listener.onNetworkChanged();
	            }
	        }
	    }

}
