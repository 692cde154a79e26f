/*
 * Hooks this bundle into the web plugin layer: start initializes resources and registers an
 * ignore-filter match list, and stop destroys the "commission" and "black" resources and
 * unregisters that same list.
 */
package com.mitano.center.oa.commission.portal.init;

import com.mitano.center.webplugin.inter.FilterLoad;
import com.mitano.center.webplugin.inter.ResourceLoad;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator
{

    private static final List<String> destoryResourceList = new ArrayList<String>()
    {
        {
        	add("commission");
        	add("black");
        }
    };

    /**
     * This list holds no entries, and the same instance is passed to both put and remove.
     */
    private static final List filterMatchList = new ArrayList()
    {};

    public void start(BundleContext context)
        throws Exception
    {
        ResourceLoad.init(context, "");
        	
        FilterLoad.putIgnoreFilterMatch(filterMatchList);
    }

    public void stop(BundleContext context)
        throws Exception
    {
        // Resources are destroyed in list order, "commission" first.
        for (String destory : destoryResourceList)
        {
            ResourceLoad.destory(context, destory);
        }

        FilterLoad.removeIgnoreFilterMatch(filterMatchList);
    }

}
