/*
 * Doubles every single quote so text can sit inside a single-quoted SQL literal, turning it's into
 * it''s. On a null input the exception is printed and null is returned.
 */
package com.torbenix.android.resumebuilder.free;

public class SqlEscaper {
    public String escapeQuotes(String string) {
        try {
            string = string.replaceAll("'", "''");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return string;
    }
}
