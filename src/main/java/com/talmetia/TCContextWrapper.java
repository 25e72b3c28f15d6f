/*
 * Builds a context whose resources follow a given locale: wrap copies the current configuration,
 * sets the locale on the copy and wraps the configuration context made from it.
 */
package com.talmetia;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an Activity resources in the user's language; used from attachBaseContext.
 */
public class TCContextWrapper extends ContextWrapper {

	public TCContextWrapper(Context base) {
		super(base);
	}

	public static ContextWrapper wrap(Context context, Locale locale) {
		// Copying keeps every other setting of the base configuration, so only the locale changes.
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(locale);
		return new TCContextWrapper(context.createConfigurationContext(config));
	}
}
