package com.jijon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class UUtil {

	/**
	 * versionName of this app's own package
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context){
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Device ID: the telephony device ID where the device hands it out, else ANDROID_ID, else an
	 * ID made once for this install and kept in the app's preferences. Never null.
	 * @param context
	 * @return
	 */
	public static String getDevicesUUID(Context context){
		String deviceId = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(telephonyManager != null) deviceId = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			// Android 10 and later refuse the telephony device ID to ordinary apps.
		}
		if(TextUtils.isEmpty(deviceId)) deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(TextUtils.isEmpty(deviceId)){
			SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
			deviceId = preferences.getString("uuid", null);
			if(deviceId == null){
				deviceId = UUID.randomUUID().toString();
				preferences.edit().putString("uuid", deviceId).apply();
			}
		}
		return deviceId;
	}
}
