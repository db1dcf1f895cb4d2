/*
 * Checks that each constant in the generated R class matches an entry that aapt lists for the
 * packed app.
 */
package com.peltatra.us.bus.simulator.games;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResourceInThePackedApp() throws Exception {
        // Needs aapt on the PATH and the app already packed at this path.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start();
        // The \A delimiter makes the whole output one token.
        String resources = new Scanner(dump.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indices rather than resource IDs.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // Style names use dots where Java field names use underscores, e.g. Theme_Dark
                // becomes Theme.Dark.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // %08x pads the ID to eight hex digits, e.g. 0x7f020001.
                String line = String.format("0x%08x com.peltatra.us.bus.simulator.games:%s/%s:", field.getInt(null), type.getSimpleName(), name);
                assertTrue(line, resources.contains(line));
            }
        }
    }
}
