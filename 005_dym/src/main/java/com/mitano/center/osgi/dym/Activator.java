package com.mitano.center.osgi.dym;

import com.center.china.osgi.publics.dym.OSGIApplicationContext;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Publishes the cross-bundle bean lookup as an OSGi service.
 */
public class Activator implements BundleActivator
{

    private final OSGIApplicationContextImpl applicationContext = new OSGIApplicationContextImpl();

    public void start(BundleContext context)
        throws Exception
    {
        applicationContext.setBundleContext(context);
        context.registerService(OSGIApplicationContext.class.getName(), applicationContext, null);
    }

    /**
     * The framework unregisters the service when the bundle stops.
     */
    public void stop(BundleContext context)
        throws Exception
    {
        applicationContext.removeBundleContext(context);
    }

}
