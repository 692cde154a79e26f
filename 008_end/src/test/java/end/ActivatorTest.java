/*
 * Captures standard output around a start and stop with a null context and expects exactly the two
 * announcement lines, in that order. Line separators are turned into \n so that the check holds on
 * any platform.
 */
package end;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ActivatorTest {

    @Test
    public void startAndStopAreAnnounced() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Activator activator = new Activator();
            activator.start(null);
            activator.stop(null);
        } finally {
            System.setOut(console);
        }
        assertEquals("OSGI have start!!\nOSGI have stop!!\n", out.toString().replace(System.lineSeparator(), "\n"));
    }
}
