package com.mitano.center.osgi.dym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.center.china.osgi.publics.dym.OSGIApplicationContext;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.felix.framework.Felix;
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

    @Test
    public void publishedServiceFindsBeansOfRegisteredFactoriesUntilStop()
        throws Exception
    {
        Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", cache.getRoot().getPath()));
        felix.start();
        BundleContext context = felix.getBundleContext();
        DefaultListableBeanFactory factory = new DefaultListableBeanFactory();
        factory.registerSingleton("greeting", "hello");
        ServiceReference<BeanFactory> factoryReference = context.registerService(BeanFactory.class, factory, null).getReference();
        Activator activator = new Activator();
        activator.start(context);
        OSGIApplicationContext lookup = context.getService(context.getServiceReference(OSGIApplicationContext.class));
        String bundleName = context.getBundle().getSymbolicName();

        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting"));
        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting", bundleName));
        assertNull(lookup.getServiceFromApplicationContext("unknown"));
        assertNull(lookup.getServiceFromApplicationContext("greeting", "com.mitano.center.dym"));
        assertNull("every factory got is released", factoryReference.getUsingBundles());
        activator.stop(context);
        assertNull(lookup.getServiceFromApplicationContext("greeting"));
        felix.stop();
    }

    @Test
    public void stopWaitsForALookupUnderWay()
        throws Exception
    {
        Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", cache.getRoot().getPath()));
        felix.start();
        BundleContext context = felix.getBundleContext();
        CountDownLatch inLookup = new CountDownLatch(1);
        CountDownLatch stopCalled = new CountDownLatch(1);
        DefaultListableBeanFactory factory = new DefaultListableBeanFactory()
        {
            public Object getBean(String name)
            {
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
        };
        factory.registerSingleton("greeting", "hello");
        context.registerService(BeanFactory.class, factory, null);
        Activator activator = new Activator();
        activator.start(context);
        OSGIApplicationContext lookup = context.getService(context.getServiceReference(OSGIApplicationContext.class));

        Future<Object> found = Executors.newSingleThreadExecutor().submit(() -> lookup.getServiceFromApplicationContext("greeting"));
        inLookup.await();
        Future<Object> stopping = Executors.newSingleThreadExecutor().submit(() -> {
            activator.stop(context);
            return null;
        });
        Thread.sleep(200);
        stopCalled.countDown();
        assertEquals("hello", found.get());
        stopping.get();
        assertNull(lookup.getServiceFromApplicationContext("greeting"));
        felix.stop();
    }

}
