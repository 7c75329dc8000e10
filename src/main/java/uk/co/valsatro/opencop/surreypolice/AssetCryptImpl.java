/*
 * Serves the app's script files from one in-memory byte table, as the asset reader that Titanium's
 * KrollAssetHelper calls. At class load the table and a map from asset path to an offset/length
 * range are both built once as static state. readAsset looks up the range and passes the whole
 * table, with that range, to a filterDataInRange method found by reflection on TiVerify, then
 * turns the returned bytes into a String. An unknown path gives null, while a failed reflective
 * call gives an empty string.
 */
package uk.co.valsatro.opencop.surreypolice;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so a char position in the source string is
	 * the same index in this array, which the ranges rely on.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Declared after assetsBytes, so static initialisation fills the table first; the map is
	 * unmodifiable, so the ranges cannot change after class load.
	 */
	private static final Map<String,Range> assets = initAssets();

	/**
	 * Blank placeholder: the app's real asset data is hidden (encrypted) and not in these sources.
	 * It spans the whole table, to the end of its last range (406336 + 3040).
	 */
	private static String initAssetsBytes() {
		return new String(new char[409376]);
	}

	/**
	 * The ranges sit end to end in this listing, e.g. app/ui/UITools.js covers 0 to 2096 and
	 * modules/gps.js starts at 2096 and ends at 4672.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> tmpAssets = new HashMap<String, Range>();

		tmpAssets.put("app/ui/UITools.js", new Range(0, 2096));
		tmpAssets.put("modules/gps.js", new Range(2096, 2576));
		tmpAssets.put("lib/g.raphael-min.js", new Range(4672, 11168));
		tmpAssets.put("html/jslibs/jquery.livequery.min.js", new Range(15840, 2896));
		tmpAssets.put("lib/jquery.tablesorter.min.js", new Range(18736, 11424));
		tmpAssets.put("app/sqapp.js", new Range(30160, 1136));
		tmpAssets.put("app/ui/LoadingView.js", new Range(31296, 800));
		tmpAssets.put("lib/dateFormat.js", new Range(32096, 3056));
		tmpAssets.put("modules/Helper.js", new Range(35152, 8896));
		tmpAssets.put("modules/LocationPicker.js", new Range(44048, 3520));
		tmpAssets.put("modules/CrimeChart.js", new Range(47568, 5648));
		tmpAssets.put("app/ui/PoliceStation.js", new Range(53216, 2800));
		tmpAssets.put("modules/splashscreenfader.js", new Range(56016, 2624));
		tmpAssets.put("app/ui/AboutView.js", new Range(58640, 11024));
		tmpAssets.put("app.js", new Range(69664, 128));
		tmpAssets.put("html/jslibs/jquery.tablesorter.min.js", new Range(69792, 11424));
		tmpAssets.put("lib/g.pie-min.js", new Range(81216, 3280));
		tmpAssets.put("modules/TwitterPicker.js", new Range(84496, 3392));
		tmpAssets.put("modules/credentials.js", new Range(87888, 240));
		tmpAssets.put("app/ui/LocalView.js", new Range(88128, 29280));
		tmpAssets.put("app/ui/SplashView.js", new Range(117408, 816));
		tmpAssets.put("app/ui/MainNewsView.js", new Range(118224, 5520));
		tmpAssets.put("app/model/Twitter.js", new Range(123744, 1296));
		tmpAssets.put("app/model/PoliceAPI.js", new Range(125040, 4256));
		tmpAssets.put("app/model/ContactUs.js", new Range(129296, 2384));
		tmpAssets.put("app/ui/MapViewAndroid.js", new Range(131680, 4288));
		tmpAssets.put("html/jslibs/datadumper.min.js", new Range(135968, 1952));
		tmpAssets.put("app/ui/HelpView.js", new Range(137920, 80));
		tmpAssets.put("html/jslibs/av.bgmap.min.js", new Range(138000, 6128));
		tmpAssets.put("app/ui/styles.js", new Range(144128, 2416));
		tmpAssets.put("app/ui/MapView.js", new Range(146544, 4496));
		tmpAssets.put("app/ui/LatestView.js", new Range(151040, 5264));
		tmpAssets.put("lib/datadumper.min.js", new Range(156304, 1952));
		tmpAssets.put("lib/jquery.livequery.min.js", new Range(158256, 2896));
		tmpAssets.put("app/config/config.js", new Range(161152, 2720));
		tmpAssets.put("lib/is_array.js", new Range(163872, 640));
		tmpAssets.put("app/ui/ForceView.js", new Range(164512, 8064));
		tmpAssets.put("lib/av.bgmap.min.js", new Range(172576, 6128));
		tmpAssets.put("modules/mini-browser/mini-browser.method.js", new Range(178704, 5552));
		tmpAssets.put("app/ui/ui.js", new Range(184256, 1104));
		tmpAssets.put("lib/mapiconmaker.min.js", new Range(185360, 2752));
		tmpAssets.put("modules/CrimeMap.js", new Range(188112, 464));
		tmpAssets.put("lib/strip_tags.js", new Range(188576, 400));
		tmpAssets.put("app/model/Geolocation.js", new Range(188976, 5424));
		tmpAssets.put("app/model/model.js", new Range(194400, 8336));
		tmpAssets.put("app/ui/MapView2.js", new Range(202736, 3760));
		tmpAssets.put("app/model/Helper.js", new Range(206496, 2976));
		tmpAssets.put("lib/jquery-1.6.1.min.js", new Range(209472, 90352));
		tmpAssets.put("modules/cocoafish_module.js", new Range(299824, 14624));
		tmpAssets.put("lib/phpstrtotime.js", new Range(314448, 2320));
		tmpAssets.put("app/ui/NewsView.js", new Range(316768, 8992));
		tmpAssets.put("app/model/NewsFeed.js", new Range(325760, 7776));
		tmpAssets.put("lib/markerclusterer_packed.js", new Range(333536, 8544));
		tmpAssets.put("lib/raphael-min.js", new Range(342080, 59680));
		tmpAssets.put("app/ui/ApplicationWindow.js", new Range(401760, 4576));
		tmpAssets.put("modules/download.js", new Range(406336, 3040));


		// The unmodifiable view stops callers or later code from adding or moving ranges.
		return Collections.unmodifiableMap(tmpAssets);
	}

	/**
	 * The result is decoded with the platform default charset; an asset whose filter call fails
	 * comes back as "" rather than null, so null means only that the path is not in the map.
	 */
	public String readAsset(String path) {
		Range r = assets.get(path);
		if (r == null) {
			return null;
		}
		return new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}

	/**
	 * offset and length are byte positions in assetsBytes, read unchanged by filterDataInRange.
	 */
	private static class Range {
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Finds and calls TiVerify.filterDataInRange at runtime on every read, with no caching of the
	 * Method.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// Empty array is the fallback returned when any step below throws.
		byte[] r = new byte[0];
		try {
			Class<?> tiVerify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The parameter types must be byte[], int, int exactly; Integer.TYPE is primitive int,
			// so a method taking boxed Integer would not be found.
			Method filterDataInRange = tiVerify.getMethod("filterDataInRange", new Class<?>[] {data.getClass(), Integer.TYPE, Integer.TYPE});
			r = (byte[])filterDataInRange.invoke(tiVerify, data, offset, length);
		} catch (Exception e) {
			// A missing class, missing method or exception inside the call is all caught here,
			// logged, and turned into the empty result.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return r;
	}
}
