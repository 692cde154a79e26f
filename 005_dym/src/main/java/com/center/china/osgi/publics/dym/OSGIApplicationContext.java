package com.center.china.osgi.publics.dym;

/**
 * Looks up Spring beans across the bundles that register a BeanFactory as an OSGi service.
 */
public interface OSGIApplicationContext
{

    public Object getServiceFromApplicationContext(String idName);

    public Object getServiceFromApplicationContext(String idName, String bundleName);

}
