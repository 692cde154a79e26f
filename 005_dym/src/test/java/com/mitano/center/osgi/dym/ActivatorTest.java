package com.mitano.center.osgi.dym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.center.china.osgi.publics.dym.OSGIApplicationContext;

import java.util.Collections;

import org.apache.felix.framework.Felix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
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
        context.registerService(BeanFactory.class, factory, null);
        Activator activator = new Activator();
        activator.start(context);
        OSGIApplicationContext lookup = context.getService(context.getServiceReference(OSGIApplicationContext.class));
        String bundleName = context.getBundle().getSymbolicName();

        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting"));
        assertEquals("hello", lookup.getServiceFromApplicationContext("greeting", bundleName));
        assertNull(lookup.getServiceFromApplicationContext("unknown"));
        assertNull(lookup.getServiceFromApplicationContext("greeting", "com.mitano.center.dym"));
        activator.stop(context);
        assertNull(lookup.getServiceFromApplicationContext("greeting"));
        felix.stop();
    }

}
