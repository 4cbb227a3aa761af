package com.drabevia.sdk.mduisdk.util;

public class Logger {

	static {
		Logger.class.getSimpleName();
	}

	// Logging is disabled; messages are discarded.
	public static void log(String logStr) {
	}

}
