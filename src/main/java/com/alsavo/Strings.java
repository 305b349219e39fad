package com.alsavo;

/**
 * Turns any value into display text; null gives "null".
 */
public class Strings {
    public static String valueOf(Object value) {
        return String.valueOf(value);
    }
}
