/*
 * For each name in the files system property, prints whether UDefine counts it as shared and which
 * folder it would sit in, then prints the other paths and the episode JSON name. It then sends one
 * request through the client from getHeader to a local mock server and prints the status, the read
 * timeout and the headers the server received.
 */
package com.brivirio.util;

import android.content.Context;

import com.brivirio.signle.delicious.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The README's example, not a test: Robolectric plays the host app and gives UDefine the app's
 * Context, and a local MockWebServer stands in for the app's API server. Run it with
 * mvn -q test -Dtest=UDefineExample -Dfiles=ee01.png,bg01.jpg [-Dtimeout=45]
 */
@RunWith(RobolectricTestRunner.class)
public class UDefineExample {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The default list has one name that isSharedFile accepts and one it rejects, so both
		// branches of the path choice are printed.
		for (String name : System.getProperty("files", "ee01.png,bg01.jpg").split(",")) {
			boolean shared = UDefine.isSharedFile(name);
			System.out.println(name + ": shared=" + shared + " path="
					+ (shared ? UDefine.SHARED_PATH(context) : UDefine.RES_PATH(context)) + name);
		}
		System.out.println("FILE_JSON: " + UDefine.FILE_JSON(BuildConfig.BOOK_ID_EPISODE));
		System.out.println("VOICE_PATH: " + UDefine.VOICE_PATH(context));
		System.out.println("GACHA_PATH: " + UDefine.GACHA_PATH(context));
		System.out.println("SD_PATH: " + UDefine.SD_PATH(context));

		String timeout = System.getProperty("timeout");
		// Without -Dtimeout, the one-argument getHeader gives the 20000 ms read timeout that
		// UDefineTest expects; -Dtimeout=45 gives 45000 ms.
		OkHttpClient client = timeout == null ? UDefine.getHeader(context)
				: UDefine.getHeader(context, Integer.parseInt(timeout));
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("ok"));
		server.start();
		try (Response response = client.newCall(new Request.Builder().url(server.url("/")).build()).execute()) {
			// takeRequest returns the request as the server saw it, so the printed headers are the
			// ones the client actually sent.
			RecordedRequest request = server.takeRequest();
			System.out.println("response: " + response.code() + ", read timeout: " + client.readTimeoutMillis() + " ms");
			System.out.print("request headers:\n" + request.getHeaders());
		} finally {
			server.shutdown();
		}
	}
}
