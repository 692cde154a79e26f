/*
 * Contract for looking up messages by id, with an optional locale and argument array, plus setters
 * for a domain locale and for adding or removing basenames.
 */
package com.mitano.center.i18n;

import java.util.Locale;

public interface MessageInterface {

	public abstract String getMessageByLocale(String messageId, Locale locale);

	public abstract String getMessage(String messageId);

	public abstract String getMessageByParamter(String messageId,
			Object[] param);

	public abstract String getMessageByFull(String messageId, Locale locale,
			Object[] param);

	public abstract void setLocale(String doaminLocale);

	public abstract void setBasenames(String[] basenames);

	public abstract void removeBasenames(String[] basenames);

}
