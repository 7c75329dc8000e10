package org.appcelerator.titanium;

/** Stand-in for the Titanium SDK's app info interface: what an app tells the runtime of itself. */
public interface ITiAppInfo {
	String getId();
	String getName();
	String getVersion();
	String getPublisher();
	String getUrl();
	String getCopyright();
	String getDescription();
	String getIcon();
	boolean isAnalyticsEnabled();
	boolean isFullscreen();
	boolean isNavBarHidden();
	String getGUID();
}
