// Stand-in for Liba's Debug: logs a line.
package com.liba.utils;

import java.util.logging.Logger;

public class Debug {
    public static void log(String text) {
        Logger.getLogger("Liba").info(text);
    }
}
