/*
 * Single-method callback that performs an action with no arguments and no result.
 */
package com.alsavo;

public interface Action {
	public void execute();
}
