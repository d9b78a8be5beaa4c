package hu.obratix.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.base.rest.VersionCheckAndroid;
import hu.obratix.modules.base.rest.VersionCheckOperations;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A REST call from AndroidOperations through RestService and CRest to the server the settings
 * name, and back to the caller's DefaultCallback; errors also go out as the user dialog event.
 */
@RunWith(RobolectricTestRunner.class)
public class RestServiceTest {

	private final List<String> paths = new ArrayList<String>();

	private int status;

	private final List<String> shown = new ArrayList<String>();

	private final String[] got = new String[3];

	@Test
	public void failedAnswerAndHttpErrorReachCallerAndUser() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				paths.add(ex.getRequestURI().getPath());
				byte[] body = "{\"success\":false,\"errCode\":\"error_version_check\"}".getBytes("UTF-8");
				ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
				ex.sendResponseHeaders(status, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		Application app = RuntimeEnvironment.getApplication();
		BroadcastHelper.register(app, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				BroadcastEvent event = BroadcastHelper.getProjectBroadcastCommand(intent);
				if ("EVENT_USER_DIALOG".equals(event.getEventType())) {
					shown.add(((String[]) event.getParameter())[1]);
				}
			}
		});
		try {
			new ObratixPrefs().setHttpServer(app, "localhost:" + server.getAddress().getPort());

			status = 200;
			call(app);
			String message = app.getString(R.string.ServerError_error_version_check);
			assertEquals(message, got[0]);
			assertNull(got[2]);
			assertEquals(ObratixPrefs.CONTEXT_PATH(app) + "/resources/base/checkVersion", paths.get(0));
			assertEquals(message, shown.get(0));

			status = 500;
			call(app);
			assertEquals(GeneralError.SERVER_ERROR.name(), got[1]);
			assertEquals(2, shown.size());
		} finally {
			server.stop(0);
		}
	}

	private void call(Application app) {
		new VersionCheckOperations(app).checkVersion(3, "device1", DeviceOS.ANDROID, DeviceType.PHONE,
				new DefaultCallback<ResponseVO>() {
					@Override
					public void receiveResult(Bundle resultData, ResponseVO resp) {
						got[2] = "result";
					}

					@Override
					public boolean handleUserError(String userError, String action) {
						got[0] = userError;
						return false;
					}

					@Override
					public boolean handleError(GeneralError error, String action) {
						got[1] = error.name();
						return false;
					}
				});
		Intent intent = shadowOf(app).getNextStartedService();
		RestService service = Robolectric.buildService(VersionCheckAndroid.class, intent).create().get();
		service.onHandleIntent(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

}
