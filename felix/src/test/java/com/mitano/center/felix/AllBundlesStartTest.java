package com.mitano.center.felix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class AllBundlesStartTest
{

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    @Test
    public void everyBundleOfTheStartBecomesActive()
        throws Exception
    {
        Map<String, String> config = new HashMap<String, String>();
        config.put("org.osgi.framework.storage", cache.getRoot().getPath());
        // Keeps the Gogo shell, if it is among the bundles, from taking over the console during
        // the test.
        config.put("gosh.args", "--nointeractive");
        Felix felix = new Felix(config);
        felix.start();
        BundleContext context = felix.getBundleContext();
        List<Bundle> bundles = new ArrayList<Bundle>();
        // Every bundle is installed before any is started, so imports can resolve whatever order
        // listFiles returns.
        for (File jar : new File("target/bundle").listFiles())
        {
            bundles.add(context.installBundle(jar.toURI().toString()));
        }
        // Fails if a jar is added to or missing from the build output.
        assertEquals(15, bundles.size());
        for (Bundle bundle : bundles)
        {
            bundle.start();
        }
        for (Bundle bundle : bundles)
        {
            assertEquals(bundle.getSymbolicName(), Bundle.ACTIVE, bundle.getState());
        }
        felix.stop();
        // stop returns before the framework has finished stopping; waiting up to ten seconds lets
        // the bundles leave ACTIVE before the check.
        felix.waitForStop(10000);
        for (Bundle bundle : bundles)
        {
            assertTrue(bundle.getSymbolicName(), bundle.getState() != Bundle.ACTIVE);
        }
    }

}
