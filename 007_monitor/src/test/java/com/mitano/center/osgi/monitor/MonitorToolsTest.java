/*
 * Checks the monitor figures in two tests. The memory figures are compared with the JVM runtime.
 * The thread-pool figures are compared with two Tomcat-style ThreadPool MBeans registered on the
 * platform MBean server. Formatted figures are parsed back with the default-locale NumberFormat,
 * with small tolerances for rounding. The http and ajp pools carry different numbers, so only the
 * http pool's figures can pass.
 */
package com.mitano.center.osgi.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitano.center.osgi.monitor.bean.MemeryMonitorBean;
import com.mitano.center.osgi.monitor.bean.ThreadPoolMonitorBean;

import java.lang.management.ManagementFactory;
import java.text.NumberFormat;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.junit.Test;

public class MonitorToolsTest {

    /*
     * Tomcat names the pool's attributes in lower camel case, as these getters do.
     */
    public interface ThreadPoolMBean {
        int getmaxThreads();

        int getcurrentThreadCount();

        int getcurrentThreadsBusy();
    }

    @Test
    public void memoryFiguresAreMegabytesAndSharesOfTheMaximum() throws Exception {
        MemeryMonitorBean bean = MonitorTools.monitorMemery();
        assertTrue(bean.getMax().endsWith("M") && bean.getUsePer().endsWith("%"));
        // The maximum is expected in megabytes: maxMemory divided by 1024 twice, within 0.01 for
        // the rounding of the printed figure.
        assertEquals(Runtime.getRuntime().maxMemory() / 1024.0 / 1024.0, number(bean.getMax()), 0.01);
        // Real use is current minus free; the wider 0.02 covers two rounded figures.
        assertEquals(number(bean.getCur()) - number(bean.getFree()), number(bean.getRealUse()), 0.02);
        // The used and free percentages are expected to add up to 100.
        assertEquals(100.0, number(bean.getUsePer()) + number(bean.getFreePer()), 0.02);
    }

    @Test
    public void threadPoolFiguresComeFromTheHttpPoolOnly() throws Exception {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        ObjectName http = new ObjectName("Catalina:type=ThreadPool,name=http-8080");
        ObjectName ajp = new ObjectName("Catalina:type=ThreadPool,name=ajp-8009");
        server.registerMBean(pool(200, 10, 3), http);
        server.registerMBean(pool(50, 5, 1), ajp);
        try {
            ThreadPoolMonitorBean bean = MonitorTools.monitorThreadPool();
            assertEquals("200", bean.getMaxThreads());
            assertEquals("10", bean.getCurrentThreadCount());
            assertEquals("3", bean.getCurrentThreadsBusy());
        } finally {
            // Unregistered in finally because the platform server is shared by the whole JVM, and
            // the same names would clash at the next registration.
            server.unregisterMBean(http);
            server.unregisterMBean(ajp);
        }
    }

    private static double number(String figure) throws Exception {
        // parse reads from the start and ignores trailing text, so a figure such as 512M yields
        // 512 and 40% yields 40.
        return NumberFormat.getInstance().parse(figure).doubleValue();
    }

    private static StandardMBean pool(final int max, final int count, final int busy) throws Exception {
        // StandardMBean accepts an explicit interface, which plain registration of an anonymous
        // class could not match by its name.
        return new StandardMBean(new ThreadPoolMBean() {
            public int getmaxThreads() {
                return max;
            }

            public int getcurrentThreadCount() {
                return count;
            }

            public int getcurrentThreadsBusy() {
                return busy;
            }
        }, ThreadPoolMBean.class);
    }
}
