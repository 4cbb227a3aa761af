package com.drabevia.sdk.mduisdk.util;

public class Logger {

	// Logging is disabled; messages are discarded.
	public static void log(String logStr) {
	}

}
