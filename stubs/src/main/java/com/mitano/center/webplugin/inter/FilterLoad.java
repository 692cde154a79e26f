package com.mitano.center.webplugin.inter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the web portal platform that loads the plugins: it only keeps the ignore
 * patterns that the plugins hand in.
 */
public class FilterLoad
{

    private static final List<Object> ignoreFilterMatchList = new ArrayList<Object>();

    public static synchronized void putIgnoreFilterMatch(List<?> matches)
    {
        ignoreFilterMatchList.addAll(matches);
    }

    public static synchronized void removeIgnoreFilterMatch(List<?> matches)
    {
        ignoreFilterMatchList.removeAll(matches);
    }

}
