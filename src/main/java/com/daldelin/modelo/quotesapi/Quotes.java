/*
 * Holds one quote string, plus a cid field that nothing here reads.
 */
package com.daldelin.modelo.quotesapi;

public class Quotes {

    private String cid;

    private String quote;
    public String getQuote() {
        return quote;
    }
}
