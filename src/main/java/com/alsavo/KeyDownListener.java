/*
 * Gets each key press; true consumes it, false allows default handling.
 */
package com.alsavo;

public interface KeyDownListener {
   boolean onKeyDown(int keyCode);
}
