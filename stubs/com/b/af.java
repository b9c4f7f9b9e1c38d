/*
 * Stand-in for com.b.af, a page of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Page; the new page is added to the document at once.
 */
package com.b;

import com.pdfjet.Page;

public class af extends Page {

	public af(ad pdf, float[] size) throws Exception {
		super(pdf, size);
	}

	/** Page width. */
	public float a() {
		return getWidth();
	}

	/** Page height. */
	public float b() {
		return getHeight();
	}
}
