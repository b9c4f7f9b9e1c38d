/*
 * Stand-in for com.b.y, an image of the PDF library the generators were built with.
 * It hands on to PDFjet 5.75 com.pdfjet.Image (type 1 = com.pdfjet.ImageType.PNG). It wraps the Image
 * instead of extending it because callers allow the constructor to throw IOException only.
 */
package com.b;

import java.io.IOException;
import java.io.InputStream;

import com.pdfjet.Image;

public class y {
	private Image image;

	public y(ad pdf, InputStream in, int imageType) throws IOException {
		try {
			image = new Image(pdf, in, imageType);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public void a(double factor) {
		image.scaleBy(factor);
	}

	public void c(float factorX, float factorY) {
		image.scaleBy(factorX, factorY);
	}

	/** Top-left corner. */
	public void a(float left, float top) {
		image.setPosition(left, top);
	}

	public void a(af page) throws Exception {
		image.drawOn(page);
	}
}
