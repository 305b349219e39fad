/*
 * Empty package-private class that declares no fields and no methods.
 */
package com.alsavo;

class EmptyHolder {
}
