package com.mitano.center.osgi.monitor.bean;

import java.io.Serializable;

/**
 * 监控tomcat线程bean
 * 
 */
public class ThreadPoolMonitorBean implements Serializable {
    /**
     * Values are copied as text from a ThreadPool MBean whose name starts with "http", by
     * MonitorTools.monitorThreadPool. A null attribute or a failed lookup leaves "".
     */
    private String maxThreads = "";

    private String currentThreadCount = "";

    private String currentThreadsBusy = "";

    /**
     * monitorThreadPool never sets the two spare-thread fields, so they stay "" unless another
     * caller fills them.
     */
    private String minSpareThreads = "";

    private String maxSpareThreads = "";

    /**
     * @return Returns the maxThreads.
     */
    public String getMaxThreads() {
        return maxThreads;
    }

    /**
     * @param maxThreads
     *            The maxThreads to set.
     */
    public void setMaxThreads(String maxThreads) {
        this.maxThreads = maxThreads;
    }

    /**
     * @return Returns the currentThreadCount.
     */
    public String getCurrentThreadCount() {
        return currentThreadCount;
    }

    /**
     * @param currentThreadCount
     *            The currentThreadCount to set.
     */
    public void setCurrentThreadCount(String currentThreadCount) {
        this.currentThreadCount = currentThreadCount;
    }

    /**
     * @return Returns the currentThreadsBusy.
     */
    public String getCurrentThreadsBusy() {
        return currentThreadsBusy;
    }

    /**
     * @param currentThreadsBusy
     *            The currentThreadsBusy to set.
     */
    public void setCurrentThreadsBusy(String currentThreadsBusy) {
        this.currentThreadsBusy = currentThreadsBusy;
    }

    /**
     * @return Returns the minSpareThreads.
     */
    public String getMinSpareThreads() {
        return minSpareThreads;
    }

    /**
     * @param minSpareThreads
     *            The minSpareThreads to set.
     */
    public void setMinSpareThreads(String minSpareThreads) {
        this.minSpareThreads = minSpareThreads;
    }

    /**
     * @return Returns the maxSpareThreads.
     */
    public String getMaxSpareThreads() {
        return maxSpareThreads;
    }

    /**
     * @param maxSpareThreads
     *            The maxSpareThreads to set.
     */
    public void setMaxSpareThreads(String maxSpareThreads) {
        this.maxSpareThreads = maxSpareThreads;
    }

    /**
     * All five fields appear, including the spare-thread ones that monitorThreadPool leaves empty.
     */
    @Override
    public String toString() {
        final String TAB = ",";
        StringBuilder retValue = new StringBuilder();
        retValue.append("ThreadPoolMonitorBean ( ").append(super.toString()).append(TAB).append("maxThreads = ")
                .append(this.maxThreads).append(TAB).append("currentThreadCount = ").append(this.currentThreadCount)
                .append(TAB).append("currentThreadsBusy = ").append(this.currentThreadsBusy).append(TAB)
                .append("minSpareThreads = ").append(this.minSpareThreads).append(TAB).append("maxSpareThreads = ")
                .append(this.maxSpareThreads).append(TAB).append(" )");
        return retValue.toString();
    }

}
