/*
 * Stand-in for com.b.ad, the PDF document of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.PDF; e() finishes the document (PDF.close()).
 */
package com.b;

import java.io.OutputStream;

import com.pdfjet.PDF;

public class ad extends PDF {

	public ad(OutputStream out) throws Exception {
		super(out);
	}

	/** Writes the pages and the document trailer, then closes the stream. */
	public void e() throws Exception {
		close();
	}
}
