package com.mitano.center.osgi.monitor.bean;

import java.io.Serializable;

/**
 * 监控内存bean
 * 
 */
public class MemeryMonitorBean implements Serializable {

    /**
     * All values are preformatted strings, megabytes ending in "M" or percentages ending in "%",
     * filled by MonitorTools.monitorMemery; each stays "" until set. max is the JVM's maximum
     * heap.
     */
    private String max = "";

    private String free = "";

    /**
     * cur is the heap currently reserved, free is the unused part of it, and realUse is their
     * difference.
     */
    private String cur = "";

    private String realUse = "";

    /**
     * Both percentages are relative to max, not cur, and add up to 100%.
     */
    private String usePer = "";

    private String freePer = "";

    /**
     * @return Returns the max.
     */
    public String getMax() {
        return max;
    }

    /**
     * @param max
     *            The max to set.
     */
    public void setMax(String max) {
        this.max = max;
    }

    /**
     * @return Returns the free.
     */
    public String getFree() {
        return free;
    }

    /**
     * @param free
     *            The free to set.
     */
    public void setFree(String free) {
        this.free = free;
    }

    /**
     * @return Returns the cur.
     */
    public String getCur() {
        return cur;
    }

    /**
     * @param cur
     *            The cur to set.
     */
    public void setCur(String cur) {
        this.cur = cur;
    }

    /**
     * @return Returns the realUse.
     */
    public String getRealUse() {
        return realUse;
    }

    /**
     * @param realUse
     *            The realUse to set.
     */
    public void setRealUse(String realUse) {
        this.realUse = realUse;
    }

    /**
     * @return Returns the usePer.
     */
    public String getUsePer() {
        return usePer;
    }

    /**
     * @param usePer
     *            The usePer to set.
     */
    public void setUsePer(String usePer) {
        this.usePer = usePer;
    }

    public String getFreePer() {
        return freePer;
    }

    public void setFreePer(String freePer) {
        this.freePer = freePer;
    }

    /**
     * Fields are listed in declaration order, each followed by a comma, including the last.
     */
    @Override
    public String toString() {
        final String TAB = ",";
        StringBuilder retValue = new StringBuilder();
        retValue.append("MemeryMonitorBean ( ").append(super.toString()).append(TAB).append("max = ").append(this.max)
                .append(TAB).append("free = ").append(this.free).append(TAB).append("cur = ").append(this.cur)
                .append(TAB).append("realUse = ").append(this.realUse).append(TAB).append("usePer = ")
                .append(this.usePer).append(TAB).append("freePer = ").append(this.freePer).append(TAB).append(" )");
        return retValue.toString();
    }

}
