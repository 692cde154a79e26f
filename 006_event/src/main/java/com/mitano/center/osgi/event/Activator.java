/*
 * Logs OSGi framework, bundle and service events through one commons-logging logger. Once start
 * registers this single object as all three listener kinds, the framework calls back the matching
 * method for each event. Each callback tests the event type against known constants and writes one
 * line per matching constant, holding no state beyond the logger.
 */
package com.mitano.center.osgi.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;

/**
 * logging for event
 * 
 * 
 */
public class Activator implements BundleActivator, FrameworkListener, BundleListener,
        ServiceListener
{

    /**
     * Looked up by the fixed name "event" rather than by class, so logging configuration must
     * target that category name.
     */
    private final Log _logger = LogFactory.getLog("event");

    /**
     * After these three calls, any later framework, bundle or service event reaches the callbacks
     * below; events raised before start runs are not seen.
     */
    public void start(BundleContext context)
        throws Exception
    {
        context.addFrameworkListener(this);
        context.addBundleListener(this);
        context.addServiceListener(this);
    }

    /**
     * Nothing is removed here because the OSGi framework drops a bundle's listeners itself when
     * that bundle stops.
     */
    public void stop(BundleContext context)
        throws Exception
    {
    }

    @SuppressWarnings("deprecation")
	public void frameworkEvent(FrameworkEvent event)
    {
        // Each test is a bitwise AND against one type constant, so an event whose type is none of
        // the four checked constants writes no log line.
        if ((event.getType() & FrameworkEvent.STARTED) != 0)
        {
            this._logger.info("Framework STARTED: " + event.getBundle());
        }

        if ((event.getType() & FrameworkEvent.ERROR) != 0)
        {
            this._logger.error("Framework ERROR: " + event.getBundle());

        }

        if ((event.getType() & FrameworkEvent.WARNING) != 0)
        {
            this._logger.warn("Framework WARNING: " + event.getBundle());
        }

        if ((event.getType() & FrameworkEvent.INFO) != 0)
        {
            this._logger.info("Framework INFO: " + event.getBundle());
        }
        
        
    }

    /**
     * Builds each message from the bundle's string form, so the text depends on the framework's
     * toString for bundles.
     */
    public void bundleChanged(BundleEvent event)
    {
        if ((event.getType() & BundleEvent.INSTALLED) != 0)
        {
            this._logger.info("Bundle INSTALLED: " + event.getBundle());
        }

        if ((event.getType() & BundleEvent.RESOLVED) != 0)
        {
            this._logger.info("Bundle RESOLVED: " + event.getBundle());
        }

        if ((event.getType() & BundleEvent.LAZY_ACTIVATION) != 0)
        {
            this._logger.info("Bundle LAZY_ACTIVATION: " + event.getBundle());
        }

        if ((event.getType() & BundleEvent.STARTING) != 0)
        {
            this._logger.info("Bundle STARTING: " + event.getBundle());

        }

        if ((event.getType() & BundleEvent.STARTED) != 0)
        {
            this._logger.info("Bundle STARTED: " + event.getBundle());
        }

        if ((event.getType() & BundleEvent.STOPPING) != 0)
        {
            this._logger.info("Bundle STOPPING: " + event.getBundle());
        }
        
        if ((event.getType() & BundleEvent.STOPPED) != 0)
        {
            this._logger.info("Bundle STOPPED: " + event.getBundle());
        }
        
        if ((event.getType() & BundleEvent.UPDATED) != 0)
        {
            this._logger.info("Bundle UPDATED: " + event.getBundle());
        }
        
        if ((event.getType() & BundleEvent.UNRESOLVED) != 0)
        {
            this._logger.info("Bundle UNRESOLVED: " + event.getBundle());
        }
        
        if ((event.getType() & BundleEvent.UNINSTALLED) != 0)
        {
            this._logger.info("Bundle UNINSTALLED: " + event.getBundle());
        }        
    }

    /**
     * Logs the service reference rather than the service object, so no service is fetched or held
     * while logging.
     */
    public void serviceChanged(ServiceEvent event)
    {
        if ((event.getType() & ServiceEvent.REGISTERED) != 0)
        {
            this._logger.info("Service REGISTERED: " + event.getServiceReference());
        }

        if ((event.getType() & ServiceEvent.MODIFIED) != 0)
        {
            this._logger.info("Service MODIFIED: " + event.getServiceReference());
            
        }

        // Uses warn instead of info, making service removals stand out from registrations and
        // modifications.
        if ((event.getType() & ServiceEvent.UNREGISTERING) != 0)
        {
            this._logger.warn("Service UNREGISTERING: " + event.getServiceReference());
        }
    }
}
