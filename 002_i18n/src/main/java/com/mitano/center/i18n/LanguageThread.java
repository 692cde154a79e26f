/*
 * Keeps one locale per thread and falls back to the JVM default locale when the thread has none
 * set, for example after setLocale(null).
 */
package com.mitano.center.i18n;

import java.util.Locale;

/**
 *  当前线程的语言
 */
public class LanguageThread {

	private static final ThreadLocal<Locale> locale = new ThreadLocal<Locale>();

	public static Locale getLocale(){
		Locale current = locale.get();
		return current != null ? current : Locale.getDefault();
	}

	public static void setLocale(Locale current){
		locale.set(current);
	}

}
