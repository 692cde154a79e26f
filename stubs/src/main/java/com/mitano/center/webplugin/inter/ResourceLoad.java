package com.mitano.center.webplugin.inter;

import org.osgi.framework.BundleContext;

/**
 * Stand-in for the web portal platform that loads the plugins: it only reports each call on
 * standard output.
 */
public class ResourceLoad
{

    public static void init(BundleContext context, String path)
    {
        System.out.println("ResourceLoad.init " + context.getBundle().getSymbolicName() + " " + path);
    }

    public static void destory(BundleContext context, String name)
    {
        System.out.println("ResourceLoad.destory " + context.getBundle().getSymbolicName() + " " + name);
    }

}
