/*
 * Runs the dym activator in an embedded Felix framework against a Spring bean factory registered
 * as a BeanFactory service. It then looks up beans through the OSGIApplicationContext service that
 * the activator registers. The first test covers lookup by bean id, with and without a bundle
 * name, the release of each factory it gets, and the loss of every bean after stop. The second
 * test shows that stop waits until a lookup already inside getBean has finished. Each test gets a
 * fresh framework and storage folder from the Before and After methods.
 */
package com.mitano.center.osgi.dym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.center.china.osgi.publics.dym.OSGIApplicationContext;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.felix.framework.Felix;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class ActivatorTest
{

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    private final Activator activator = new Activator();

    private Felix felix;

    private BundleContext context;

    @Before
    public void startFramework()
        throws Exception
    {
        felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", cache.getRoot().getPath()));
        felix.start();
        context = felix.getBundleContext();
    }

    @After
    public void stopFramework()
        throws Exception
    {
        felix.stop();
    }

    /**
     * Registers the factory with a "greeting" bean, starts the activator and gets its service.
     */
    private OSGIApplicationContext lookupOver(DefaultListableBeanFactory factory)
        throws Exception
    {
        factory.registerSingleton("greeting", "hello");
        context.registerService(BeanFactory.class, factory, null);
        activator.start(context);
        // The service is taken from the same context it was registered with, so both sides act as
        // the system bundle.
        return context.getService(context.getServiceReference(OSGIApplicationContext.class));
    }

    @Test
    public void publishedServiceFindsBeansOfRegisteredFactoriesUntilStop()
        throws Exception
    {
        OSGIApplicationContext lookup = lookupOver(new DefaultListableBeanFactory());
        ServiceReference<BeanFactory> factoryReference = context.getServiceReference(BeanFactory.class);
        // The factory was registered through the system bundle's context, so that bundle's
        // symbolic name is the one that matches.
        String bundleName = context.getBundle().getSymbolicName();

        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting"));
        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting", bundleName));
        assertNull(lookup.getServiceFromApplicationContext("unknown"));
        // A bundle name under which no factory was registered gives null rather than a bean from
        // another bundle.
        assertNull(lookup.getServiceFromApplicationContext("greeting", "com.mitano.center.dym"));
        // getUsingBundles returns null only once no bundle holds the factory service, so every
        // lookup must unget each factory it got.
        assertNull("every factory got is released", factoryReference.getUsingBundles());
        activator.stop(context);
        // The lookup object still exists after stop, but it finds nothing.
        assertNull(lookup.getServiceFromApplicationContext("greeting"));
    }

    @Test
    public void stopWaitsForALookupUnderWay()
        throws Exception
    {
        CountDownLatch inLookup = new CountDownLatch(1);
        CountDownLatch stopCalled = new CountDownLatch(1);
        OSGIApplicationContext lookup = lookupOver(new DefaultListableBeanFactory()
        {
            public Object getBean(String name)
            {
                // Signals that the lookup has entered getBean, then blocks until the test has
                // started stop, keeping the lookup in progress.
                inLookup.countDown();
                try
                {
                    stopCalled.await();
                }
                catch (InterruptedException e)
                {
                    throw new IllegalStateException(e);
                }
                return super.getBean(name);
            }
        });

        Future<Object> found = Executors.newSingleThreadExecutor().submit(() -> lookup.getServiceFromApplicationContext("greeting"));
        inLookup.await();
        Future<Object> stopping = Executors.newSingleThreadExecutor().submit(() -> {
            activator.stop(context);
            return null;
        });
        // Gives the stop call time to start while the lookup is still blocked in getBean.
        Thread.sleep(200);
        stopCalled.countDown();
        // The lookup that began before stop still returns its bean.
        assertEquals("hello", found.get());
        stopping.get();
        // Once stop has returned, new lookups find nothing.
        assertNull(lookup.getServiceFromApplicationContext("greeting"));
    }

}
