package com.ixsavel.tv.util;

public class PlatformConstants {
	/**
	 * platform id 规则为 "android_" + VersionName
	 */
	public static final String PLATFORM_ID = "android" + "_" + VersionInfo.getVersionName();
	
}
