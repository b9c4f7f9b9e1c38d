/*
 * Stand-in for com.b.c, a rectangle (x, y, width, height) of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Box.
 */
package com.b;

import com.pdfjet.Box;

public class c extends Box {

	public c(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public void a(int color) {
		setColor(color);
	}

	public void a(boolean fill) {
		setFillShape(fill);
	}

	/** Places this box relative to the top-left corner of the other box. */
	public void a(c box, float x, float y) throws Exception {
		placeIn(box, x, y);
	}

	public void a(af page) throws Exception {
		drawOn(page);
	}
}
