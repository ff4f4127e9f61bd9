/*
 * Runs UDefine under Robolectric and checks four things: the folders it builds under the app's
 * external files folder, which come back null when external storage is unavailable; the data-file
 * name and the shared-file rule; the headers, timeouts and cache of the OkHttp client it returns;
 * and the body logging that depends on the telephony device ID.
 */
package com.brivirio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.jijon.util.UUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UDefineTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void storagePaths() {
		String files = context.getExternalFilesDir(null).getPath();
		// Only the base and res folders sit under the 10229 folder; voice, shared and gacha sit
		// directly in the files folder.
		assertEquals(files + "/10229/", UDefine.BASE_PATH(context));
		assertEquals(files + "/10229/res/", UDefine.RES_PATH(context));
		assertEquals(files + "/voice/", UDefine.VOICE_PATH(context));
		assertEquals(files + "/shared/", UDefine.SHARED_PATH(context));
		assertEquals(files + "/gacha/", UDefine.GACHA_PATH(context));
		// SD_PATH is the only path built on the external storage root rather than the app's files
		// folder.
		assertEquals(Environment.getExternalStorageDirectory() + "/download/", UDefine.SD_PATH(context));
	}

	@Test
	public void pathsAreNullWithoutExternalStorage() {
		// With the state set to MEDIA_UNKNOWN, these paths come back null instead of throwing, so
		// callers have to check for null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		assertNull(UDefine.BASE_PATH(context));
		assertNull(UDefine.RES_PATH(context));
		assertNull(UDefine.GACHA_PATH(context));
	}

	@Test
	public void dataFileNaming() {
		assertEquals("jsonData_10229.json", UDefine.FILE_JSON("10229"));
		// ee01.png and gg02.mp3 count as shared while see.png and bg01.jpg don't, so the rule
		// depends on more than the file extension.
		assertTrue(UDefine.isSharedFile("ee01.png"));
		assertTrue(UDefine.isSharedFile("gg02.mp3"));
		assertFalse(UDefine.isSharedFile("see.png"));
		assertFalse(UDefine.isSharedFile("bg01.jpg"));
	}

	@Test
	public void apiClientStampsEveryRequest() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("ok"));
		server.start();
		try {
			// The body is never read; close() releases the response once the server has recorded
			// the request.
			UDefine.getHeader(context).newCall(new Request.Builder().url(server.url("/api")).build()).execute().close();
			RecordedRequest request = server.takeRequest();
			assertEquals("bp_single_yandere_streamer", request.getHeader("Z-BOOKPAL-COMICS-APPCODE"));
			assertEquals("1.0.1", request.getHeader("Z-BOOKPAL-COMICS-APPVER"));
			assertEquals(Build.MODEL + "_" + Build.VERSION.RELEASE, request.getHeader("Z-BOOKPAL-COMICS-MODEL"));
			assertEquals("1", request.getHeader("Z-BOOKPAL-COMICS-MARKET"));
			assertEquals("10229", request.getHeader("Z-BOOKPAL-COMICS-BID"));
			// max-stale=604800 accepts a cached copy up to seven days (7 × 86400 s) old.
			assertEquals("public, only-if-cached, max-stale=604800", request.getHeader("Cache-Control"));
			String deviceId = request.getHeader("Z-BOOKPAL-COMICS-DEVICEID");
			assertFalse(deviceId.isEmpty());
			// The header must match UUtil's telephony, ANDROID_ID, stored-UUID chain, so any
			// change to that chain changes what the server receives.
			assertEquals(deviceId, UUtil.getDevicesUUID(context));
		} finally {
			server.shutdown();
		}
	}

	@Test
	public void clientTimeoutsAndCache() {
		OkHttpClient client = UDefine.getHeader(context);
		assertEquals(20_000, client.readTimeoutMillis());
		assertEquals(10_000, client.connectTimeoutMillis());
		assertEquals(10_000, client.writeTimeoutMillis());
		assertEquals(10 * 1024 * 1024, client.cache().maxSize());
		assertEquals(context.getCacheDir(), client.cache().directory());
		OkHttpClient other = UDefine.getHeader(context, 45);
		assertEquals(45_000, other.readTimeoutMillis());
		// assertSame shows that clients with different timeouts share one Cache and one
		// ConnectionPool instance.
		assertSame(client.cache(), other.cache());
		assertSame(client.connectionPool(), other.connectionPool());
	}

	@Test
	public void bodyLoggingOnlyForListedDeviceIds() {
		TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
		for (String listed : new String[] {"356315091955411", "352452071836537"}) {
			// The shadow makes the telephony ID UUtil's first choice, so the logging level follows
			// it; an ID that differs in its last digit gets NONE.
			shadowOf(telephony).setDeviceId(listed);
			assertEquals(HttpLoggingInterceptor.Level.BODY, loggingLevel());
		}
		shadowOf(telephony).setDeviceId("356315091955412");
		assertEquals(HttpLoggingInterceptor.Level.NONE, loggingLevel());
	}

	private HttpLoggingInterceptor.Level loggingLevel() {
		// This cast assumes the logging interceptor is first in the client's list, so adding an
		// interceptor ahead of it breaks this helper.
		return ((HttpLoggingInterceptor) UDefine.getHeader(context).interceptors().get(0)).getLevel();
	}
}
