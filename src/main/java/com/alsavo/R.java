package com.alsavo;

public final class R {
    public R() {
    }
}
