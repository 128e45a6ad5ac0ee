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
	 * Set the same tint on every line.
	 *
	 * @param r Red tint
	 * @param g Green tint
	 * @param b Blue tint
	 * @param alpha Alpha tint
	 */
	public void draw(float r, float g, float b, float alpha) {
		for (int i = 0; i < lines.size(); i++) {
			app.render.TextBlock block = (app.render.TextBlock) lines.get(i);
			block.draw(r, g, b, alpha);
		}
	}

	/**
	 * Draw every line, stepping the y position by line height plus spacing.
	 *
	 * @param adjustX X position
	 * @param scrollY Y position of the first line
	 * @param z Depth passed to each line
	 * @param layer Layer passed to each line
	 */
	public void drawColored(float adjustX, float scrollY, float z, int layer) {
		// Line i is drawn at scrollY + i * (lineHeight + lineSpacing). With scrollY 100,
		// lineHeight 20 and spacing 4, the lines land at 100, 124 and 148.
		int lineY = (int) scrollY;

		for (int i = 0; i < lines.size(); i++) {
			app.render.TextBlock block = (app.render.TextBlock) lines.get(i);
			block.drawLines(adjustX, lineY, z, layer);

			lineY = (int) (scrollY + (lineHeight * (i + 1)) + (lineSpacing * (i + 1)));
		}
	}

	/**
	 * Create text block with no line gap.
	 *
	 * @param text Input text string (may contain newlines)
	 * @param area Text area size
	 * @param wrapMode Wrap mode (1 centres a single line)
	 * @param font Font name
	 * @param fontSize Font size
	 * @param blendMode Sprite blend mode
	 * @param r Red tint
	 * @param g Unused green tint
	 * @param b Blue tint
	 * @param alpha Alpha tint
	 * @param label Sprite label
	 */
	public void layout(String text, PointF area, int wrapMode, String font, float fontSize, int blendMode, float r, float g, float b, float alpha, String label) {
		// Same as the full overload with line gap 0.
		layout(text, area, wrapMode, font, fontSize, blendMode, r, g, b, alpha, 0, label);
	}

	/**
	 * Create and initialize text block with full parameter control.
	 * Splits text on newlines and creates individual line blocks.
	 *
	 * @param text Input text string (may contain \n characters)
	 * @param area Text area size
	 * @param wrapMode Wrap mode (1 centres a single line)
	 * @param font Font name
	 * @param fontSize Font size
	 * @param blendMode Sprite blend mode
	 * @param r Red tint
	 * @param g Unused green tint
	 * @param b Blue tint
	 * @param alpha Alpha tint
	 * @param lineGap Line gap passed to each line
	 * @param label Sprite label
	 */
	public void layout(String text, PointF area, int wrapMode, String font, float fontSize, int blendMode, float r, float g, float b, float alpha, int lineGap, String label) {
		// Old blocks are released before the new ones are built.
		clear();
		int len = text.length();
		lines = new ArrayList();

		// split drops trailing empty lines. An empty text still yields one empty block.
		String[] parts = (String[]) text.split("\n");

		for (int i = 0; i < parts.length; i++) {
			app.render.TextBlock block = new app.render.TextBlock();
			// len, the length of the whole text, goes into the green slot in place of g, so every
			// line receives the same value.
			block.buildText(parts[i], area, wrapMode, font, (int) fontSize, blendMode, r, len, b, alpha, lineGap, label);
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
