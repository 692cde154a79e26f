/*
 * Looks up beans by id in every Spring BeanFactory registered as an OSGi service, or only in those
 * registered by a bundle with a given symbolic name. Lookups return null until setBundleContext
 * supplies a context, and again after removeBundleContext clears it. The lookups, setter and
 * remover are synchronized on the instance, so a lookup and a context change never interleave.
 */
package com.mitano.center.osgi.dym;

import com.center.china.osgi.publics.dym.OSGIApplicationContext;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.springframework.beans.factory.BeanFactory;

public class OSGIApplicationContextImpl implements OSGIApplicationContext
{

    private BundleContext bundleContext = null;

    private boolean ready = false;

    public OSGIApplicationContextImpl()
    {
    }

    /**
     * @see com.center.china.osgi.publics.dym.OSGIApplicationContext#getServiceFromApplicationContext(java.lang.String)
     */
    public synchronized Object getServiceFromApplicationContext(String idName)
    {
        // Returns null before any context has been set or after it was removed.
        if ( !ready)
        {
            return null;
        }

        ServiceReference[] serviceReferences = null;
        try
        {
            // A null filter matches every service registered under the BeanFactory interface name.
            serviceReferences = bundleContext.getServiceReferences(BeanFactory.class.getName(), null);
        }
        catch (InvalidSyntaxException e1)
        {
            return null;
        }

        // 没有注册任何BeanFactory服务
        if (serviceReferences == null)
        {
            return null;
        }

        // Factories are tried in the order the framework returns them, and the first non-null bean
        // wins. If two factories define the same id, that order decides which bean is returned.
        for (ServiceReference serviceReference : serviceReferences)
        {
            BeanFactory applicationContext = (BeanFactory)bundleContext.getService(serviceReference);
            try
            {
                Object bean = applicationContext.getBean(idName);
                if (bean == null)
                {
                    continue;
                }
                else
                {
                    return bean;
                }
            }
            catch (Exception e)
            {
                // Spring's getBean throws when a factory has no bean with this id, so the loop
                // moves on to the next factory.
                continue;
            }
            finally
            {
                // This runs even when the bean is returned, so every getService call is matched by
                // an ungetService.
                bundleContext.ungetService(serviceReference);
            }
        }
        return null;
    }

    public synchronized Object getServiceFromApplicationContext(String idName, String bundleName)
    {
        if ( !ready)
        {
            return null;
        }

        ServiceReference[] serviceReferences = null;
        try
        {
            serviceReferences = bundleContext.getServiceReferences(BeanFactory.class.getName(), null);
        }
        catch (InvalidSyntaxException e1)
        {
            return null;
        }

        // 没有注册任何BeanFactory服务
        if (serviceReferences == null)
        {
            return null;
        }

        for (ServiceReference serviceReference : serviceReferences)
        {
            // Only factories registered by the bundle whose symbolic name equals bundleName are
            // consulted. With no match, the method falls through to null.
            if (serviceReference.getBundle().getSymbolicName().equals(bundleName))
            {

                // 找到目标
                BeanFactory applicationContext = (BeanFactory)bundleContext.getService(serviceReference);
                try
                {
                    Object bean = applicationContext.getBean(idName);
                    if (bean == null)
                    {
                        continue;
                    }
                    else
                    {
                        return bean;
                    }
                }
                catch (Exception e)
                {
                    continue;
                }
                finally
                {
                    bundleContext.ungetService(serviceReference);
                }
            }
        }
        return null;
    }

    public BundleContext getBundleContext()
    {
        return bundleContext;
    }

    /**
     * 标记完成
     * @param bundleContext
     */
    public synchronized void setBundleContext(BundleContext bundleContext)
    {
        this.ready = true;
        this.bundleContext = bundleContext;
    }

    public synchronized void removeBundleContext(BundleContext bundleContext)
    {
        // The argument is ignored, and whatever context is currently held is cleared.
        this.ready = false;
        this.bundleContext = null;
    }

    public boolean isReady()
    {
        return ready;
    }
}
