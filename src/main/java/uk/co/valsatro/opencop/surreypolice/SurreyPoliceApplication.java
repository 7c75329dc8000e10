package uk.co.valsatro.opencop.surreypolice;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.compression.CompressionBootstrap;

/**
 * The custom application class of the Surrey Police app which sets up the app info, the asset decryption,
 * the V8 runtime with the compression module and the stylesheet.
 */
public final class SurreyPoliceApplication extends TiApplication {
    private static final String TAG = "SurreyPoliceApplication";

    /**
     * Initialises the app info, the asset crypt, the runtime and the stylesheet, then registers the compression module info.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The constructor writes the stack size and deploy type into the properties, so they are
        // already set when postAppInfo() runs.
        appInfo = new SurreyPoliceAppInfo(this);

        postAppInfo();

        // Installed before the runtime is created and initialised, so the asset crypt is in place
        // when the runtime starts.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime v8Runtime = new V8Runtime();
		// The id "ti.compression" here must match the module id registered below.
		v8Runtime.addExternalModule("ti.compression", CompressionBootstrap.class);
		KrollRuntime.init(this, v8Runtime);

		stylesheet = new ApplicationStylesheet();

        postOnCreate();

        KrollModule.addCustomModuleInfo(new KrollModuleInfo(
            "compression",
            "ti.compression",
            "c129f5f7-ace8-4cca-be47-b226f8b29f78",
            "2.0",
            "Lets you zip and unzip files.",
            "Jordan Example",
            "Appcelerator Commercial License",
            "Copyright (c) 2010-2011 by Appcelerator, Inc."
        ));
    }

    /**
     * Custom modules are not verified.
     *
     * @param activity the root titanium activity that was created.
     */
    @Override
    public void verifyCustomModules(TiRootActivity activity) {
    }
}
