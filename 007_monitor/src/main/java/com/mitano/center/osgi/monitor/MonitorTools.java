/*
 * Gathers JVM heap figures and Tomcat HTTP thread-pool figures into beans whose values are display
 * strings. monitorMemery reads the Runtime counters, turns bytes into megabytes and ratios into
 * percentages, and formats each with formatNum to two decimals. monitorThreadPool queries JMX for
 * thread pools and copies three attributes from the HTTP pools. Neither method throws.
 */
package com.mitano.center.osgi.monitor;

import com.mitano.center.osgi.monitor.bean.MemeryMonitorBean;
import com.mitano.center.osgi.monitor.bean.ThreadPoolMonitorBean;

import java.text.DecimalFormat;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.apache.commons.modeler.Registry;

public abstract class MonitorTools {
    /*
     * 监控内存
     */
    public static MemeryMonitorBean monitorMemery() {
        MemeryMonitorBean bean = new MemeryMonitorBean();
        Runtime run = Runtime.getRuntime();
        long max = run.maxMemory();
        long total = run.totalMemory();
        long free = run.freeMemory();
        long realUse = total - free;
        // Use is measured against maxMemory, not against the current heap: total 256M, free 56M
        // and max 1024M give realUse 200M, "19.53%" used and "80.47%" free.
        double usePer = (double) realUse / max;
        double freePer = (double) (max - realUse) / max;
        bean.setMax(formatNum(max / 1024.0 / 1024.0) + "M");
        bean.setCur(formatNum(total / 1024.0 / 1024.0) + "M");
        bean.setFree(formatNum(free / 1024.0 / 1024.0) + "M");
        bean.setRealUse(formatNum(realUse / 1024.0 / 1024.0) + "M");
        bean.setUsePer(formatNum(usePer * 100) + "%");
        bean.setFreePer(formatNum(freePer * 100) + "%");
        return bean;
    }

    /*
     * 监控tomcat线程池
     */
    public static ThreadPoolMonitorBean monitorThreadPool() {
        ThreadPoolMonitorBean bean = new ThreadPoolMonitorBean();
        MBeanServer beanServer = Registry.getRegistry(null, null).getMBeanServer();
        try {
            ObjectName threadpoolObjName = new ObjectName("*:type=ThreadPool,*");
            Set<ObjectInstance> set = beanServer.queryMBeans(threadpoolObjName, null);
            // Each pool whose name starts with http overwrites the same three fields, so with
            // several such pools the last one in the set's order wins.
            for (ObjectInstance obj : set) {
                ObjectName objname = obj.getObjectName();
                String name = objname.getKeyProperty("name");
                if (!name.startsWith("http")) {
                    continue;
                }
                bean.setMaxThreads(toString(beanServer.getAttribute(objname, "maxThreads")));
                bean.setCurrentThreadCount(toString(beanServer.getAttribute(objname, "currentThreadCount")));
                bean.setCurrentThreadsBusy(toString(beanServer.getAttribute(objname, "currentThreadsBusy")));
            }
            return bean;
        } catch (Exception e) {
            // A pool without a name key, or any JMX failure, ends up here: the bean is returned
            // with the fields set so far and "" for the rest.
            return bean;
        }
    }

    /*
     * 空值返回空字符串
     */
    private static String toString(Object obj) {
        if (obj != null) {
            return obj.toString();
        } else {
            return "";
        }
    }

    /*
     * 格式化数字,保留两位小数
     */
    public static String formatNum(double d) {
        // Rounding is half-even, so 0.125 becomes "0.12", and the decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("####0.00");
        String result = df.format(d);
        if (".00".equals(result))
            result = "0" + result;
        return result;
    }
}
