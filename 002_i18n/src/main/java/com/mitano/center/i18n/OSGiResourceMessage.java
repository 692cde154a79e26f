/*
 * Resolves message ids against resource bundles, trying one shared list of basenames in the order
 * they were added and using the first bundle that has the key. The single instance keeps a default
 * locale for the methods that take none. getMessageByFull does the lookup for every method and
 * returns the id itself when no bundle has it.
 */
package com.mitano.center.i18n;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  按basenames顺序查找消息文件
 */
public class OSGiResourceMessage implements MessageInterface, OSGiResourceMessageWarp {

	private static final OSGiResourceMessage instance = new OSGiResourceMessage();

	private final CopyOnWriteArrayList<String> basenames = new CopyOnWriteArrayList<String>();

	private volatile Locale locale = Locale.getDefault();

	public static OSGiResourceMessage newInstance(){
		return instance;
	}

	public String getMessageByLocale(String messageId, Locale locale){
		return getMessageByFull(messageId, locale, null);
	}

	public String getMessage(String messageId){
		return getMessageByFull(messageId, locale, null);
	}

	public String getMessageByParamter(String messageId, Object[] param){
		return getMessageByFull(messageId, locale, param);
	}

	public String getMessageByFull(String messageId, Locale locale, Object[] param){
		for(String basename : basenames){
			ResourceBundle bundle;
			try {
				bundle = ResourceBundle.getBundle(basename, locale);
			} catch (MissingResourceException e) {
				// A basename with no bundle for the locale is skipped rather than ending the
				// search.
				continue;
			}
			if(bundle.containsKey(messageId)){
				String text = bundle.getString(messageId);
				// Without parameters the text is returned as it is, so quotes and braces in it are
				// not processed by MessageFormat.
				if(param == null || param.length == 0){
					return text;
				}
				return new MessageFormat(text, locale).format(param);
			}
		}
		return messageId;
	}

	public void setLocale(String doaminLocale){
		// Turns an underscore form such as zh_CN into the language tag zh-CN.
		this.locale = Locale.forLanguageTag(doaminLocale.replace('_', '-'));
	}

	public void setBasenames(String[] basenames){
		// addAllAbsent ignores basenames already listed, so adding one again keeps it at its first
		// position.
		this.basenames.addAllAbsent(Arrays.asList(basenames));
	}

	public void removeBasenames(String[] basenames){
		this.basenames.removeAll(Arrays.asList(basenames));
	}

	public void destroy(){
		basenames.clear();
	}

}
