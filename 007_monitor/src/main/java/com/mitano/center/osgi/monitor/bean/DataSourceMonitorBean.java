/*
 * Serializable holder for three connection-count strings, each starting as the empty string.
 */
package com.mitano.center.osgi.monitor.bean;

import java.io.Serializable;

/*
 * 监控连接池bean
 * 
 */
public class DataSourceMonitorBean implements Serializable {
    private String maxConnection = "";
    private String curConnection = "";
    private String minConnection = "";

    @Override
    public String toString() {
        final String TAB = ",";
        StringBuilder retValue = new StringBuilder();
        // With the fields still empty this prints "DataSourceMonitorBean ( <Object
        // toString>,maxConnection = ,curConnection = ,minConnection = , )", with a comma before
        // the closing parenthesis too.
        retValue.append("DataSourceMonitorBean ( ").append(super.toString()).append(TAB).append("maxConnection = ")
                .append(this.maxConnection).append(TAB).append("curConnection = ").append(this.curConnection)
                .append(TAB).append("minConnection = ").append(this.minConnection).append(TAB).append(" )");
        return retValue.toString();
    }
}
