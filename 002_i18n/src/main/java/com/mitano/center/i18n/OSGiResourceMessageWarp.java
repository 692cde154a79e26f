/*
 * Contract for setting basenames and for releasing them through destroy.
 */
package com.mitano.center.i18n;

public interface OSGiResourceMessageWarp {
	
	// 设置basenames
	public void setBasenames(String[] basenames);
	
	public void destroy();

}
