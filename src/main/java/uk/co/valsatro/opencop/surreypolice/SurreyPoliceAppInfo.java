package uk.co.valsatro.opencop.surreypolice;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

/**
 * The App Information Class for Titanium/Android.
 * Provides static information about the app.
 */
public final class SurreyPoliceAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

    /**
     * Sets the thread stack size and the deploy type in both the system and the app properties.
     *
     * @param app the app(ication) object of this application.
     */
	public SurreyPoliceAppInfo(TiApplication app) {
		// Both property sets get the same two values below, so code reading either one sees
		// matching settings; change them as a pair.
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();

		// The stack size is the fixed int 42000 and the deploy type the string "production";
		// neither depends on the device or the build.
		systemProperties.setInt("ti.android.threadstacksize", 42000);
		appProperties.setInt("ti.android.threadstacksize", 42000);
		systemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
	}

	/** @return The id of the application. */
	@Override
	public String getId() {
		// This matches the package name of these classes; keep the two in step if either is
		// renamed.
		return "uk.co.valsatro.opencop.surreypolice";
	}

	/** @return The name of the application. */
	@Override
	public String getName() {
		return "Surrey Police";
	}

	/** @return The version of the application. */
	@Override
	public String getVersion() {
		return "0.9.7.4";
	}

	/** @return The Publisher name of the project. */
	@Override
	public String getPublisher() {
		return "Example Software Ltd";
	}

	/** @return The relevant URL of the project. */
	@Override
	public String getUrl() {
		return "http://www.examplesoft.example";
	}

	/** @return The copyright of the project. */
	@Override
	public String getCopyright() {
		return "2012 by Example Software Ltd";
	}

	/** @return The project description. */
	@Override
	public String getDescription() {
		return "The Surrey Police public app built by @examplesoft Example Software Ltd (Programming by @devname)";
	}

	/** @return The appicon name of the project. */
	@Override
	public String getIcon() {
		return "appicon.png";
	}

	/** @return Whether or not the app(ication) should use analytics. */
	@Override
	public boolean isAnalyticsEnabled() {
		// Analytics is always switched on; no property or setting is consulted.
		return true;
	}

    /**
     * Returns whether or not the current application is intended to be run in full screen mode.
     *
     * @return <code>true</code> if the application should be marked as fullscreen.
     * Otherwise, return <code>false</code> for normal.
     */
    @Override
    public boolean isFullscreen()
    {
        // Together with isNavBarHidden, this fixed false means the app runs in a normal window
        // with its title bar.
        return false;
    }

    /**
     * Returns whether or not the current application is intended to be run in no titlebar mode.
     *
     * @return <code>true</code> if the navigation bar should be hidden.
     * Otherwise, return <code>false</code> for normal.
     */
    @Override
    public boolean isNavBarHidden()
    {
        return false;
    }

	/** @return The GUID of the application. */
	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}
}
