/*
 * Stand-in for com.b.ab, a straight line (x1, y1, x2, y2) of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Line.
 */
package com.b;

import com.pdfjet.Line;

public class ab extends Line {

	public ab(float x1, float y1, float x2, float y2) {
		super(x1, y1, x2, y2);
	}

	/** Dash pattern, e.g. "[1 2] 0". */
	public void a(String pattern) {
		setPattern(pattern);
	}

	public void a(float width) {
		setWidth(width);
	}

	public void a(int color) {
		setColor(color);
	}

	public void a(af page) throws Exception {
		drawOn(page);
	}
}
