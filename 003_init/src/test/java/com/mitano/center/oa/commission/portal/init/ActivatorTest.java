/*
 * Starts an embedded Felix framework with a temporary storage folder and runs the plugin
 * activator's start and stop against the system bundle's context. It then compares what was
 * printed to standard output line by line.
 */
package com.mitano.center.oa.commission.portal.init;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.apache.felix.framework.Felix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;

public class ActivatorTest
{

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    @Test
    public void startLoadsThePluginAndStopReleasesItsResourcesInOrder()
        throws Exception
    {
        Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", cache.getRoot().getPath()));
        felix.start();
        BundleContext context = felix.getBundleContext();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is captured because the ResourceLoad calls report themselves only by printing.
        System.setOut(new PrintStream(out, true));
        try
        {
            Activator activator = new Activator();
            activator.start(context);
            activator.stop(context);
        }
        finally
        {
            // Restored in finally so that a failing activator does not leave the console
            // redirected.
            System.setOut(console);
            felix.stop();
        }
        // The name printed is the framework's because the context belongs to the system bundle.
        // The expected order is one init, then destory for commission before black.
        assertArrayEquals(new String[] {"ResourceLoad.init org.apache.felix.framework ",
            "ResourceLoad.destory org.apache.felix.framework commission",
            "ResourceLoad.destory org.apache.felix.framework black"}, out.toString().split("\\R"));
    }

}
