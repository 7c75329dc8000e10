/*
 * Launches the app under Robolectric from the launcher intent its manifest declares, then checks
 * what the application and activity hand the runtime. The @Before step fills the shared app and
 * activity fields, so every test sees an application whose onCreate has run and an activity that
 * has already been set up. Runtime and module state is read back through static lookups such as
 * KrollRuntime.getInstance and KrollModule.getCustomModuleInfo. Log checks go through logged,
 * which reads ShadowLog.
 */
package uk.co.valsatro.opencop.surreypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ti.compression.CompressionBootstrap;

/** Launches the app as its manifest names it, then checks each job (see shared/JOBS.md). */
@RunWith(RobolectricTestRunner.class)
public class SurreyPoliceAppTest {
	private SurreyPoliceApplication app;
	private SurreyPoliceActivity activity;

	@Before
	public void launch() {
		// Robolectric creates the application class named in the manifest, so this cast fails if
		// the manifest names another class.
		app = (SurreyPoliceApplication) RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// A missing launcher entry gives a null intent, and this line then throws instead of
		// failing the assertion.
		assertEquals(SurreyPoliceActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so onCreate's
		// work, including running app.js, is done before any test body.
		activity = Robolectric.buildActivity(SurreyPoliceActivity.class, launcher).setup().get();
	}

	@Test
	public void launchSetsUpTheRuntimeAndRunsAppJs() throws Exception {
		// The version in this message must match the one that appDescribesItselfToTheRuntime
		// expects from getVersion.
		assertTrue(logged("TiApplication", "App info posted: uk.co.valsatro.opencop.surreypolice 0.9.7.4"));
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertSame(CompressionBootstrap.class, runtime.getExternalModule("ti.compression"));
		KrollModuleInfo info = KrollModule.getCustomModuleInfo("ti.compression");
		assertEquals(Arrays.asList("compression", "ti.compression", "2.0"), Arrays.asList(info.name, info.id, info.version));
		assertTrue(app.getStylesheet() instanceof ApplicationStylesheet);

		assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
		assertEquals(R.style.Theme_Titanium, app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource());
		Resources resources = app.getResources();
		// For every generated R inner class, each field must resolve back to its own type and
		// entry name; dots are swapped because an entry such as Theme.Titanium appears in R as
		// Theme_Titanium.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field id : type.getFields()) {
				int value = id.getInt(null);
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(value));
				assertEquals(id.getName(), resources.getResourceEntryName(value).replace('.', '_'));
			}
		}
		// The 128 here matches the app.js length that assetsAreServedByTheirRange checks.
		assertTrue(logged("KrollRuntime", "Running app.js (128 characters)"));
	}

	@Test
	public void appDescribesItselfToTheRuntime() {
		ITiAppInfo info = app.getAppInfo();
		assertTrue(info instanceof SurreyPoliceAppInfo);
		assertEquals(Arrays.asList("uk.co.valsatro.opencop.surreypolice", "Surrey Police", "0.9.7.4", "Example Software Ltd",
				"http://www.examplesoft.example", "2012 by Example Software Ltd",
				"The Surrey Police public app built by @examplesoft Example Software Ltd (Programming by @devname)",
				"appicon.png", "00000000-0000-0000-0000-000000000000", true, false, false),
			Arrays.asList(info.getId(), info.getName(), info.getVersion(), info.getPublisher(), info.getUrl(), info.getCopyright(),
				info.getDescription(), info.getIcon(), info.getGUID(), info.isAnalyticsEnabled(), info.isFullscreen(), info.isNavBarHidden()));
		for (String store : new String[] {"titanium.system", "titanium.app"}) {
			SharedPreferences properties = app.getSharedPreferences(store, 0);
			// Both stores are checked; the defaults 0 and null make a missing key fail rather than
			// pass.
			assertEquals(42000, properties.getInt("ti.android.threadstacksize", 0));
			assertEquals("production", properties.getString("ti.deploytype", null));
		}
	}

	@Test
	public void assetsAreServedByTheirRange() {
		assertEquals(128, KrollAssetHelper.readAsset("app.js").length());
		assertEquals(90352, KrollAssetHelper.readAsset("lib/jquery-1.6.1.min.js").length());
		// A path that the registered asset crypt does not know is expected to give null rather
		// than throw.
		assertNull(KrollAssetHelper.readAsset("missing.js"));
	}

	private static boolean logged(String tag, String message) {
		// Only INFO entries with exactly this text count, so a changed log level or wording fails
		// the calling test.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.type == Log.INFO && item.msg.equals(message));
	}
}
