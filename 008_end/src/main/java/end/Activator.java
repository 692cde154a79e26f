/*
 * The OSGi framework calls start when this bundle starts and stop when it stops; each ignores its
 * context and only prints a message.
 */
package end;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * 激活器实现类
 */
public class Activator implements BundleActivator {

    /**
     * 模块启动的时候执行该方法
     */
    @Override
    public void start(BundleContext context) throws Exception {
        System.out.println("OSGI have start!!");
    }

    /**
     * 模块停止的时候执行该方法
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        System.out.println("OSGI have stop!!");
    }
}
