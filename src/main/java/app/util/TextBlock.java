package app.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Manages multiple lines of text, one render TextBlock per line.
 */
public class TextBlock {

	/** Line blocks, one per text line. */
	ArrayList lines;
	int lineSpacing;
	float lineHeight;

	/**
	 * Remove all lines and release their resources.
	 */
	public void clear() {
		// lines is null before the first layout and after clear, so draw and drawColored need a
		// layout first.
		if (lines != null) {
			Iterator<app.render.TextBlock> it = lines.iterator();
			while (it.hasNext()) {
				app.render.TextBlock tb = it.next();
				tb.release();
			}

			lines.clear();
			lines = null;
		}
	}

	/**
	 * Draw every line with the same arguments.
	 *
	 * @param adjustX X position
	 * @param y Y position
	 * @param scaleX Horizontal scale factor
	 * @param scaleY Vertical scale factor
	 */
	public void draw(float adjustX, float y, float scaleX, float scaleY) {
		for (int i = 0; i < lines.size(); i++) {
			app.render.TextBlock block = (app.render.TextBlock) lines.get(i);
			block.draw(adjustX, y, scaleX, scaleY);
		}
	}

	/**
	 * Draw every line, stepping the y position by line height plus spacing.
	 *
	 * @param adjustX X position
	 * @param scrollY Y position of the first line
	 * @param scrollHeight Value passed to each line
	 * @param textOffset Value passed to each line
	 */
	public void drawColored(float adjustX, float scrollY, float scrollHeight, int textOffset) {
		// Line i is drawn at scrollY + i * (lineHeight + lineSpacing). With scrollY 100,
		// lineHeight 20 and spacing 4, the lines land at 100, 124 and 148.
		int lineY = (int) scrollY;

		for (int i = 0; i < lines.size(); i++) {
			app.render.TextBlock block = (app.render.TextBlock) lines.get(i);
			block.drawLines(adjustX, lineY, scrollHeight, textOffset);

			lineY = (int) (scrollY + (lineHeight * (i + 1)) + (lineSpacing * (i + 1)));
		}
	}

	/**
	 * Create text block with no padding.
	 *
	 * @param text Input text string (may contain newlines)
	 * @param position Starting position
	 * @param scale Scale factor
	 * @param font Font name
	 * @param alpha Alpha value
	 * @param align Alignment mode
	 * @param width Width parameter
	 * @param width2 Unused width parameter
	 * @param widthX Line height parameter
	 * @param lineSpacing Spacing between lines
	 * @param fontTag Font tag
	 */
	public void layout(String text, PointF position, int scale, String font, float alpha, int align, float width, float width2, float widthX, float lineSpacing, String fontTag) {
		// Same as the full overload with padding 0.
		layout(text, position, scale, font, alpha, align, width, width2, widthX, lineSpacing, 0, fontTag);
	}

	/**
	 * Create and initialize text block with full parameter control.
	 * Splits text on newlines and creates individual line blocks.
	 *
	 * @param text Input text string (may contain \n characters)
	 * @param position Starting position
	 * @param scale Scale factor
	 * @param font Font name
	 * @param alpha Alpha value
	 * @param align Alignment mode
	 * @param width Width parameter
	 * @param width2 Unused width parameter
	 * @param lineHeight Line height parameter
	 * @param lineSpacing Spacing between lines
	 * @param padding Padding value passed to each line
	 * @param fontTag Font tag
	 */
	public void layout(String text, PointF position, int scale, String font, float alpha, int align, float width, float width2, float lineHeight, float lineSpacing, int padding, String fontTag) {
		// Old blocks are released before the new ones are built.
		clear();
		int len = text.length();
		lines = new ArrayList();

		// split drops trailing empty lines. An empty text still yields one empty block.
		String[] parts = (String[]) text.split("\n");

		for (int i = 0; i < parts.length; i++) {
			app.render.TextBlock block = new app.render.TextBlock();
			// len is the length of the whole text, so every line receives the same value.
			block.buildText(parts[i], position, scale, font, (int) alpha, align, width, len, lineHeight, lineSpacing, padding, fontTag);
			lines.add(block);

			// Overwritten for each line, so the last block's height sets the step that drawColored
			// uses.
			this.lineHeight = block.getLineHeight();
		}
	}

	/**
	 * Releases all line blocks when collected.
	 *
	 * @throws Throwable if finalization fails
	 */
	@Override
	protected void finalize() throws Throwable {
		// Releases the line blocks if clear was never called.
		clear();
		super.finalize();
	}
}
