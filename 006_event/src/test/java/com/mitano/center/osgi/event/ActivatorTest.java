/*
 * Adds a handler to the java.util.logging logger named event and starts the event activator on a
 * framework that is initialised but not yet started. It then starts the framework and registers
 * and unregisters a service. It polls for the expected log lines: framework and bundle STARTED and
 * service REGISTERED at INFO, and service UNREGISTERING at WARNING.
 */
package com.mitano.center.osgi.event;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.felix.framework.Felix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.ServiceRegistration;

public class ActivatorTest
{

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    private final Logger eventLogger = Logger.getLogger("event");

    /**
     * Synchronized because events may be logged on framework threads while the test polls the
     * list.
     */
    private final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    @Test
    public void frameworkBundleAndServiceEventsAreLoggedUnderEvent()
        throws Exception
    {
        eventLogger.addHandler(new Handler()
        {
            public void publish(LogRecord record)
            {
                records.add(record.getLevel() + " " + record.getMessage());
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        });
        Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", cache.getRoot().getPath()));
        // init without start lets the activator start before the framework's own STARTED events
        // fire, so those events can be logged.
        felix.init();
        new Activator().start(felix.getBundleContext());
        felix.start();
        ServiceRegistration<Runnable> registration = felix.getBundleContext().registerService(Runnable.class, new Thread(), null);
        registration.unregister();
        awaitRecord("INFO Framework STARTED: org.apache.felix.framework [0]");
        awaitRecord("INFO Bundle STARTED: org.apache.felix.framework [0]");
        awaitRecord("INFO Service REGISTERED: [java.lang.Runnable]");
        awaitRecord("WARNING Service UNREGISTERING: [java.lang.Runnable]");
        felix.stop();
    }

    private void awaitRecord(String record)
        throws InterruptedException
    {
        // Polls up to 100 times at 50 ms, about five seconds, because events are delivered
        // asynchronously.
        for (int i = 0; i < 100 && !records.contains(record); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(record + " not in " + records, records.contains(record));
    }

}
