package uk.co.valsatro.opencop.surreypolice;

import org.appcelerator.titanium.TiRootActivity;

/**
 * Root Activity Class for Titanium/Android
 * Used as top-level activity for the app.
 */
public final class SurreyPoliceActivity extends TiRootActivity
{
}
