/*
 * Bundle activator whose start and stop hooks are both empty, so starting or stopping the bundle
 * does no setup or teardown.
 */
package com.mitano.center.osgi.monitor;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
    /*
     * 启动时方法
     */
    @Override
    public void start(BundleContext context) throws Exception {
    }

    @Override
    public void stop(BundleContext context) throws Exception {
    }
}
