package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Titanium SDK's module base class: it keeps the custom module infos by id. */
public class KrollModule {
	private static final Map<String, KrollModuleInfo> customModuleInfos = new HashMap<String, KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.id, info);
	}

	public static KrollModuleInfo getCustomModuleInfo(String id) {
		return customModuleInfos.get(id);
	}
}
