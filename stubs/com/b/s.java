/*
 * Stand-in for com.b.s, a font of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Font (core fonts only).
 */
package com.b;

import com.pdfjet.CoreFont;
import com.pdfjet.Font;

public class s extends Font {

	public s(ad pdf, CoreFont coreFont) throws Exception {
		super(pdf, coreFont);
	}

	/** Font size. */
	public void a(float size) {
		setSize(size);
	}
}
