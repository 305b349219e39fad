/*
 * Single-method callback with a no-argument run method and no result.
 */
package com.alsavo;

public interface Task {
    public void run();
}
