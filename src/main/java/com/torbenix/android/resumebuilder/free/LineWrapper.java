/*
 * Splits a string into lines of roughly width characters, preferring to break at spaces. Callers
 * loop while hasMore returns true and take each piece from nextLine. cursor marks where the next
 * piece starts, and each call moves it to the end of the piece it returns.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;

public class LineWrapper {
    int length, cursor, width, start = 0;
    String text;

    public LineWrapper(String text, int width) {
        length = text.length();
        cursor = 0;
        this.width = width;
        this.text = text;
    }

    public boolean hasMore() {
        return cursor < length;
    }

    public String nextLine() {
        String nextChar = "";
        String line;

        if (length > cursor + width) {

            // Look up to two characters past the width for a space to break on.
            for (int i = 1; i < 3; i++) {
                if (length > cursor + width + i) {
                    Log.v("endIndex", length + "");
                    Log.v("curruntIndex", cursor + "");
                    Log.v("startIndex", start + "");
                    Log.v("endIndex", length + "");
                    nextChar = text.charAt(cursor + width + i) + "";
                    Log.v("temp", nextChar + "");
                    if (nextChar.equals(" ")) {
                        // The space is kept at the end of the returned piece, and the next piece
                        // starts just after it.
                        line = text.substring(cursor, cursor + width + i + 1);
                        cursor = cursor + width + i + 1;

                        return line;
                    }
                } else {
                    // This branch handles text that ends within two characters past the width.
                    // Example: with length 12, cursor 0 and width 10, i=1 checks index 11; if that
                    // is not a space, i=2 finds 12 not greater than 12 and returns
                    // substring(0,12), leaving cursor at 12.
                    line = text.substring(cursor, cursor + width + i);
                    cursor = cursor + width + i;
                    return line;
                }
            }

            // Otherwise step back from the width to the last space.
            for (int i = 1; i < width; i++) {
                if ((text.charAt(cursor + width - i) + "").equals(" ")) {
                    line = text.substring(cursor, cursor + width - i + 1);
                    cursor = cursor + width - i + 1;
                    return line;
                }
            }
            // No space was found in the window, so the piece is cut at exactly width characters.
            line = text.substring(cursor, cursor + width);
            cursor = cursor + width;
            return line;
        } else {
            start = cursor;
            cursor = length;
            line = text.substring(start, length);
            return line;
        }
    }
}
