/*
 * Stand-in for com.b.ag, a paragraph of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Paragraph and lets the text column am read its lines and alignment.
 */
package com.b;

import java.util.List;

import com.pdfjet.Paragraph;
import com.pdfjet.TextLine;

public class ag extends Paragraph {

	/** Alignment: com.pdfjet.Align.LEFT (0, the default), CENTER or RIGHT. */
	public void a(int alignment) {
		setAlignment(alignment);
	}

	public void a(al line) {
		add(line);
	}

	List<TextLine> lines() {
		return list;
	}

	int alignment() {
		return alignment;
	}
}
