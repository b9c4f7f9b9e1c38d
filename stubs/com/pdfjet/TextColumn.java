/*
 * Stand-in for PDFjet's TextColumn, which PDFjet 5.75 (com.hynnet:pdfjet:5.75) lacks. It is built on the
 * library's TextLine, Font and Paragraph: it places its paragraphs from the top-left corner down, wraps
 * their words to the column width and aligns each line left, centre or right as the paragraph asks. The
 * height given to setSize() is not used for drawing.
 */
package com.pdfjet;

import java.util.ArrayList;
import java.util.List;

public class TextColumn {
	private List<Paragraph> paragraphs = new ArrayList<Paragraph>();
	private float x;
	private float y;
	private float width;
	private boolean lineBetweenParagraphs;
	private float lineSpacing = 1.0f;

	/** The lines bring their own fonts; the column's font is not needed for drawing. */
	public TextColumn(Font font) {
	}

	public void addParagraph(Paragraph paragraph) {
		paragraphs.add(paragraph);
	}

	/** Leaves an empty line between paragraphs. */
	public void setLineBetweenParagraphs(boolean lineBetween) {
		lineBetweenParagraphs = lineBetween;
	}

	/** Line spacing as a factor of the line height (1 = single). */
	public void setLineSpacing(float spacing) {
		lineSpacing = spacing;
	}

	/** Top-left corner. */
	public void setPosition(float left, float top) {
		x = left;
		y = top;
	}

	public void setSize(float w, float h) {
		width = w;
	}

	public void drawOn(Page page) throws Exception {
		float top = y;
		for (int i = 0; i < paragraphs.size(); i++) {
			Paragraph paragraph = paragraphs.get(i);
			List<TextLine> words = new ArrayList<TextLine>();
			for (TextLine line : paragraph.list) {
				for (String word : line.getText().trim().split("\\s+")) {
					if (word.length() > 0) {
						TextLine t = new TextLine(line.getFont(), word);
						t.setColor(line.getColor());
						words.add(t);
					}
				}
			}
			if (words.isEmpty()) {
				continue;
			}
			Font font = words.get(0).getFont();
			float lineHeight = (font.getBodyHeight() + 2) * lineSpacing;
			float baseline = top + font.getAscent() + 1;

			// Greedy wrap: a word that makes the run reach the width starts the next line.
			List<TextLine> current = new ArrayList<TextLine>();
			float run = 0;
			for (TextLine word : words) {
				Font f = word.getFont();
				run += f.stringWidth(word.getText());
				if (run >= width) {
					drawLine(page, current, paragraph.alignment, baseline);
					baseline += lineHeight;
					current.clear();
					current.add(word);
					run = f.stringWidth(word.getText() + " ");
				} else {
					current.add(word);
					run += f.stringWidth(" ");
				}
			}
			drawLine(page, current, paragraph.alignment, baseline);
			top = baseline - font.getAscent() - 1 + lineHeight;
			if (lineBetweenParagraphs && i < paragraphs.size() - 1) {
				top += lineHeight;
			}
		}
	}

	private void drawLine(Page page, List<TextLine> words, int alignment, float baseline) throws Exception {
		if (words.isEmpty()) {
			return;
		}
		float lineWidth = 0;
		for (int i = 0; i < words.size(); i++) {
			Font f = words.get(i).getFont();
			lineWidth += f.stringWidth(words.get(i).getText());
			if (i > 0) {
				lineWidth += f.stringWidth(" ");
			}
		}
		float left = x;
		if (alignment == Align.CENTER) {
			left = x + (width - lineWidth) / 2;
		} else if (alignment == Align.RIGHT) {
			left = x + (width - lineWidth);
		}
		for (TextLine word : words) {
			Font f = word.getFont();
			word.setPosition(left, baseline);
			word.drawOn(page);
			left += f.stringWidth(word.getText()) + f.stringWidth(" ");
		}
	}
}
