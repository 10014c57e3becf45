/*
 * Plain holder pairing an aghat with a long; it has no behaviour.
 */
package com.lanveza.wallpaperhd;

public class planners {
    public aghat timely;
    public long washable;
}
