/*
 * Stand-in for com.b.al, a single line of text of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.TextLine; the position's y is the baseline.
 */
package com.b;

import com.pdfjet.TextLine;

public class al extends TextLine {

	public al(s font, String text) {
		super(font, text);
	}

	/** Text colour (0xRRGGBB; Android's alpha byte is ignored). */
	public void a(int color) {
		setColor(color);
	}

	public void a(float x, float y) {
		setPosition(x, y);
	}

	/** Places the line relative to the top-left corner of the box. */
	public void a(c box, float x, float y) throws Exception {
		placeIn(box, x, y);
	}

	public void a(af page) throws Exception {
		drawOn(page);
	}
}
