/*
 * Holds public data fields with no behaviour of its own: eight strings in numbered pairs, five
 * longs and four more strings, all read and written directly.
 */
package com.lanveza.wallpaperhd;

public class aghat {

    public String dean11;
    public String dean12;
    public String dean21;
    public String dean22;
    public String dean31;
    public String dean32;
    public String dean41;
    public String dean42;
    public long awarded;
    public long submits;
    public String under;
    public String surendra;
    public long eastman;
    public long handful;
    public long prism;
    public String peek;
    public String spike;
}
