package standin;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** Test helper: waits up to five seconds for what a background thread does. */
public final class Await {
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
