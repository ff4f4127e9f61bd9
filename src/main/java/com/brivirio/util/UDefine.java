/*
 * Gathers the app's storage paths, file-name rules, request and result codes, and process-wide
 * mutable settings, and builds the OkHttp clients used for server calls. The path methods all hang
 * off the app's external files directory and return null when it is unavailable. getHeader keeps
 * one lazily built base client, guarded by the class lock. Each call derives a client from it with
 * per-call timeouts, logging and a network interceptor that stamps app and device headers on every
 * request.
 */
package com.brivirio.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.brivirio.signle.delicious.BuildConfig;
import com.jijon.util.UUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class UDefine {
	/**
	 * File encryption setting
	 */
	public static final Boolean FILE_ENCRYPTION = true;


	/**
	 * SD EXTERNAL PATH
	 * @param context
	 * @return
	 */
	public static String SD_PATH(Context context){
		// Result is the shared external storage root plus "/download/", not the app-specific
		// directory the other path methods use.
		return Environment.getExternalStorageDirectory().toString() + "/download/";
	}

	/**
	 * BASE PATH
	 * @param context
	 * @return
	 */
	public static String BASE_PATH(Context context){
		// getExternalFilesDir(null) returns null when external storage is not mounted, and the
		// null is passed on to the caller. Otherwise the result looks like ".../files/10229/",
		// using the episode book id from BuildConfig.
		if(context.getExternalFilesDir(null) != null)return context.getExternalFilesDir(null).getPath() + "/" + BuildConfig.BOOK_ID_EPISODE + "/";
		else return null;
	}

	/**
	 * VOICE_PATH(voice)
	 * @param context
	 * @return
	 */
	public static String VOICE_PATH(Context context){
		if(context.getExternalFilesDir(null) != null)return context.getExternalFilesDir(null).getPath() + "/voice/";
		else return null;
	}
	/**
	 * RES_PATH(EPUB RES)
	 * @param context
	 * @return
	 */
	public static String RES_PATH(Context context){
		// TextUtils.isEmpty counts null as empty, so a missing base path yields null here.
		// Otherwise BASE_PATH is computed again and "res/" appended, giving
		// ".../files/10229/res/".
		if(!TextUtils.isEmpty(BASE_PATH(context))){
			return BASE_PATH(context) + "res/";
		} else {
			return null;
		}
	}

	/**
	 * SHARED_PATH(common)
	 * @param context
	 * @return
	 */
	public static String SHARED_PATH(Context context){
		// Sits beside the per-book folder, not inside it, so files here are not tied to one book
		// id.
		if(context.getExternalFilesDir(null) != null)return context.getExternalFilesDir(null).getPath() + "/shared/";
		else return null;
	}

	/**
	 * 갓샤숏컷
	 * @param context
	 * @return
	 */
	public static String GACHA_PATH(Context context){
		if(context.getExternalFilesDir(null) != null)return context.getExternalFilesDir(null).getPath() + "/gacha/";
		else return null;
	}

	/**
	 * For example, FILE_JSON("10229") gives "jsonData_10229.json". A null id gives
	 * "jsonData_null.json" through string concatenation.
	 */
	public static String FILE_JSON(String bookid){
		return "jsonData_" + bookid + ".json";
	}

	/**
	 * COMMOM 파일이면 TRUE
	 * @param filename
	 * @return
	 */
	public static boolean isSharedFile(String filename){
		// indexOf(...) == 0 is a prefix test: "ee01.png" is true, "bee.png" is false (index 1). A
		// null filename throws NullPointerException.
		return filename.indexOf("ee") == 0 || filename.indexOf("gg") == 0;
	}

	public static final String BOOK_INFO = "book_info";

	/**
	 * Base client whose connection pool and cache every client from getHeader shares; read and
	 * written only under the UDefine.class lock.
	 */
	private static OkHttpClient sharedClient;

	public static OkHttpClient getHeader(final Context mContext){
		// Default read timeout is 20 seconds.
		return getHeader(mContext, 20);
	}

	public static OkHttpClient getHeader(final Context mContext, int readtimeOut){
		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		// BODY level logs full request and response headers and bodies, but only when the device
		// id matches one of these two values. Every other device gets NONE, so nothing is logged.
		if(UUtil.getDevicesUUID(mContext).equals("356315091955411") ||
				UUtil.getDevicesUUID(mContext).equals("352452071836537")) {
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		} else {
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE) ;
		}
		// Each call builds a client that shares one connection pool and one response cache with the
		// others. The cache lives in the app cache dir, capped at
		// 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB). Connect and write timeouts are fixed at 10
		// seconds, and only the read timeout varies.
		synchronized (UDefine.class) {
			// The base client is always built with a cache, so cache() is non-null here. It is
			// rebuilt when a context reports a different cache directory.
			if(sharedClient == null || !sharedClient.cache().directory().equals(mContext.getCacheDir()))
				sharedClient = new OkHttpClient.Builder().cache(new Cache(mContext.getCacheDir(), 10 * 1024 * 1024)).build();
		}
		// newBuilder copies the shared settings into a new builder, so the interceptors added
		// below go only on the returned client and do not pile up on the shared one.
		return sharedClient.newBuilder()
				.addInterceptor(httpLoggingInterceptor)
				.connectTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS)
				.readTimeout(readtimeOut, TimeUnit.SECONDS)
				.addNetworkInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						// addHeader appends rather than replaces, so any header of the same name
						// already on the request is kept. MODEL is sent as model and OS release
						// joined by "_", and MARKET as text, "1" in this build. max-stale is 60 *
						// 60 * 24 * 7 = 604,800 seconds.
						Request newRequest= request.newBuilder()
								.addHeader("Z-BOOKPAL-COMICS-"+"APPCODE", BuildConfig.APP_CODE)
								.addHeader("Z-BOOKPAL-COMICS-"+"APPVER",UUtil.getVersionName(mContext))
								.addHeader("Z-BOOKPAL-COMICS-"+"MODEL", Build.MODEL
										+"_"+ Build.VERSION.RELEASE)
								.addHeader("Z-BOOKPAL-COMICS-"+"MARKET", BuildConfig.MARKET + "")
								.addHeader("Z-BOOKPAL-COMICS-"+"DEVICEID",
										UUtil.getDevicesUUID(mContext))
								.addHeader("Z-BOOKPAL-COMICS-"+"BID", BuildConfig.BOOK_ID_EPISODE)
								.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
								.build();
						// => 허용 캐시 활성화 시간 (캐시 사용 허용 일자)
						return chain.proceed(newRequest);
					}
				})
				.build();
	}


	/**
	 * Request codes for startActivityForResult, matched against the code returned in the activity
	 * result.
	 */
	public final static int ACTIVITY_RESULT_SMS_SEND = 100;	// SMS 발송 결과
	public final static int ACTIVITY_RESULT_SMS_SEND_REPLY = 200;	// SMS 발송 결과
	public final static int ACTIVITY_RESULT_SMS_RECEIVE = 300;	// SMS 수신 결과
	public final static int ACTIVITY_RESULT_TEL_SEND = 400;	// 전화 발신 결과
	public final static int ACTIVITY_RESULT_TEL_CALL = 500;	// 전화 수신 결과
	public final static int ACTIVITY_RESULT_CS_SEND = 9000;	// CS 결과
	public final static int ACTIVITY_RESULT_CAMERA = 900;
	public final static int ACTIVITY_RESULT_GALLERY = 901;
	public final static int ACTIVITY_RESULT_CROP = 902;
	public final static int ACTIVITY_RESULT_APP_AUTH = 1200;
	public final static int ACTIVITY_RESULT_AGREEMENT = 1300;
	public final static int ACTIVITY_RESULT_MYINFO = 1400;

	public static final int ADAPTER_TYPE_HEADER = 0;
	public static final int ADAPTER_TYPE_VIEWS = 1;

	public static final String FREE_GACHA = "first_gacha";
	public static final String POINT_GACHA = "point_gacha";

	public static final String TEMP_CS_IMAGE = "cs_thumb.jpg";

	public static final int NOTI_EVENT = 100;
	public static final int NOTI_NOTICE = 200;
	public static final int NOTI_ALARM = 999;
	public static final int NOTI_OVERLAP = 888;

	/**
	 * Ids 1 to 19 that name which API call a response or error belongs to.
	 */
	public static final int API_SECRET_MEMBER = 1;
	public static final int API_PAYMENT = 2;
	public static final int API_PAYMENT_TSTORE = 3;
	public static final int API_READ_LOG= 4;
	public static final int API_PUSH= 5;
	public static final int API_AGREEMENT_CHILD= 6;
	public static final int API_AGREEMENT= 7;
	public static final int API_MEMBER_LEAVE= 8;
	public static final int API_LIST_CID= 9;
	public static final int API_CHAPTER= 10;
	public static final int API_GACHA_LIST= 11;
	public static final int API_GACHA_PAYMENT= 12;
	public static final int API_GACHA_INFO= 13;
	public static final int API_GACHA_LOG = 14;
	public static final int API_GACHA_PAYMENT_TSTORE = 15;
	public static final int API_GACHA_POINT_LOG = 16;
	public static final int API_USERINFO = 17;
	public static final int API_AD_VIDEO = 18;
	public static final int API_AD_ERROR = 19;

	public static final int ACTIVITY_PAYMENT_POPUP = 10002;
	public static final int ACTIVITY_RESULT_ONESTORE_LOGIN = 10001;
	public static final int ACTIVITY_RESULT_ONESTORE_PURCHASE = 10002;

	/**
	 * States 0 to 5 for the rewarded-ad flow, held as plain ints.
	 */
	public static final int ADMOB_EMPTY = 0;
	public static final int ADMOB_READAY = 1;
	public static final int ADMOB_LOADDING = 2;
	public static final int ADMOB_WAIT = 3;
	public static final int ADMOB_FREEKEY = 4;
	public static final int ADMOB_END = 5;


	public static final int DEVICE_VEGA = 0;
	public static final int DEVICE_SAMSUNG = 1;
	public static final int DEVICE_LG = 2;

	public static final int GOOGLE = 1;
	public static final int TSTORE = 2;

	public static final String TSTORE_APPID = "TSTORE_APP_ID_PLACEHOLDER";
	public static final String GOOGLE_SECRETLOVE = "com.brivirio.secretlove";
	public static final String TSTORE_SECRETLOVE = "TSTORE_SECRETLOVE_APP_ID_PLACEHOLDER";

	/**
	 * Character positions, with -1 meaning no character.
	 */
	public static final int CTER_CENTER = 0;
	public static final int CTER_LEFT = 1;
	public static final int CTER_RIGHT = 2;
	public static final int CTER_EMPTY = -1;

	/**
	 * These statics are not final, so they are process-wide mutable state that any code may change
	 * and that resets when the process restarts.
	 */
	public static int AD_VIDEO_MAX_COUNT = 5;
	public static int AD_VIDEO_ORG_MAX_COUNT = 5;
	public static int AD_VIDEO_AD_FREE_NO = 0;
	public static int AD_VIDEO_AD_REGEN = 43200;
	public static int AD_VIDEO_AD_REGEN_TIME = 0;
	public static int AD_VIDEO_DELAY_TIME = 60;
	public static int AD_VIDEO_USE_COUNT = 0;
	public static String AD_VIDEO_LAST_DATE = "0000-00-00 00:00:00";

	public static int USER_GACHA_POINT = 0;
	public static boolean AGREEMENT_ACTIVITY = false;

	public static boolean isPhone = false;

	/**
	 * Saved scene state (music, background, characters and positions, extras, effects), with "" or
	 * 0 meaning nothing saved.
	 */
	public static String SAVE_BGM = "";
	public static String SAVE_BG = "";
	public static String SAVE_CTER = "";
	public static String SAVE_REPLY_CTER = "";
	public static int SAVE_CTER_POS = 0;
	public static int SAVE_REPLY_CTER_POS = 0;
	public static String SAVE_EXTRA = "";
	public static String SAVE_REPLY_EXTRA = "";
	public static int SAVE_EXTRA_POS = 0;
	public static int SAVE_REPLY_EXTRA_POS = 0;
	public static String SAVE_EFFECT = "";
	public static String SAVE_REPLY_EFFECT = "";

}
