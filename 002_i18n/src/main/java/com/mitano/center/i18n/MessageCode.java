/*
 * Static helpers for pages that look up message text by id through
 * OSGiResourceMessage.newInstance(), and return an empty string instead of looking up when the id
 * is null or blank.
 */
package com.mitano.center.i18n;

import java.util.Locale;

/**
 *  在页面使用使用消息转化函数
 */
public class MessageCode {

	/**
	 * The locale is taken from LanguageThread.getLocale(), not from the caller.
	 */
	public static String getPageMessage(String logId){
		// Whitespace-only ids such as "  " count as blank after trim().
		if(logId != null && !"".equals(logId.trim())){
			return OSGiResourceMessage.newInstance().getMessageByLocale(logId, LanguageThread.getLocale());
		}else {
			return "";
		}
	}
	
	public static String getPageMessage(String logId, Locale locale){
		if(logId != null && !"".equals(logId.trim())){
			return OSGiResourceMessage.newInstance().getMessageByLocale(logId, locale);
		}else {
			return "";
		}
	}
	
	public static String getPageMessage(String logId, Object[] param){
		if(logId!=null && !"".equals(logId.trim())){
			return OSGiResourceMessage.newInstance().getMessageByParamter(logId, param);
		}else {
			return "";
		}
	}

}
