/*
 * Reads device identifiers: the build's device name, and an ID from telephony or, when that is
 * missing, an MD5 hash of the Wi-Fi MAC address. Both system services are reached through
 * AppContext, so it must be initialized first.
 */
package com.letv.commonplayer.core.tools;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	
	/** 设备名字 ，如RedMi-Note3g**/
	public static String getDevice() {
		return Build.DEVICE;
	}
	
	/** imei号码，取不到时用wifi mac的md5**/
	public static  String getDeviceId(){
		String deviceId = "";
		Context context = AppContext.getContext();
		if (context == null){
			return deviceId;
		}
		TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
	    // A null or empty telephony ID falls back to the Wi-Fi MAC address, hashed into 32
	    // lowercase hex characters.
	    if (deviceId == null || deviceId.length() <= 0) {
	        WifiManager wifi = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
	        WifiInfo info = wifi.getConnectionInfo();
	        if (info != null) {
	            String wifiMac = info.getMacAddress();
	            if (wifiMac != null && !"".equals(wifiMac.trim())) {
	                deviceId =  com.letv.commonplayer.core.tools.Md5Util.md5(wifiMac);
	            } else {
	            	// With no usable MAC there is no identifier, so the method throws instead of
	            	// returning an empty string.
	            	throw new RuntimeException("getIEMI(Context context):wifiInfo.getMacAddress() ==> null");
	            }
	        } else {
	        	throw new RuntimeException("getIEMI(Context context):wifiManager.getConnectionInfo() ==> null");
	        }
	    }
		
		return deviceId;
	}

}
