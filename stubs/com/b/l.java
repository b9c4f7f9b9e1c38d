/*
 * Stand-in for com.b.l, the core-font constants of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75: each constant is the com.pdfjet.CoreFont of the same name.
 */
package com.b;

import com.pdfjet.CoreFont;

public class l {
	public static final CoreFont HELVETICA = CoreFont.HELVETICA;
	public static final CoreFont HELVETICA_BOLD = CoreFont.HELVETICA_BOLD;
	public static final CoreFont TIMES_ROMAN = CoreFont.TIMES_ROMAN;
}
