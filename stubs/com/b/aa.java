/*
 * Stand-in for com.b.aa, the page-size holder of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 (com.hynnet:pdfjet:5.75): aa.a is com.pdfjet.Letter.PORTRAIT (612 x 792).
 */
package com.b;

import com.pdfjet.Letter;

public class aa {
	public static final float[] a = Letter.PORTRAIT;
}
