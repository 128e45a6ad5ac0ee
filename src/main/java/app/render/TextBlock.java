/*
 * Renders a string into an alpha-only bitmap, uploads it as a texture, and splits it into one
 * sprite per line for SpriteRenderer. buildText drives the steps: it releases earlier sprites and
 * the texture, and layoutText measures and wraps the text, draws it and calls setupFont to upload.
 * buildText then queues one sprite per row. Layout works at 1.5 times the target scale, and
 * lineHeight is divided by 1.5 at the end so that drawLines steps in target units.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.PointF;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.ArrayList;

public class TextBlock {
   public static ArrayList fontCount = new ArrayList();
   /**
    * Increments on every upload so each texture name is unique across instances.
    */
   static int fontCounter = 0;
   int fontId = -1;
   PointF layout;
   ArrayList glyphIds;
   int glyphWidth;
   int glyphHeight;
   int textureWidth;
   int cellWidth;
   int lineGap;
   float scaleX;
   float scaleY;
   private float lineHeight;
   float indentOffset = 0.0F;

   private void setupFont(Bitmap image, int format, int texW, int texH, PointF glyphAreaSize) {
      ++fontCounter;
      // The name combines the counter with format, texture size and glyph area.
      this.fontId = TextureManager.loadBitmap(String.format("font%d_f%d_w%d_h%d_sw%5.1f_sh%5.1f", Integer.valueOf(fontCounter), Integer.valueOf(format), Integer.valueOf(texW), Integer.valueOf(texH), Float.valueOf(glyphAreaSize.x), Float.valueOf(glyphAreaSize.y)), format, texW, texH, image);
      this.layout = glyphAreaSize;
      this.glyphWidth = texW;
      this.glyphHeight = texH;
      this.textureWidth = format;
      // Ratio of the used area to the texture size: 300 px of text in a 512 texture gives 0.586.
      this.scaleX = glyphAreaSize.x / (float)texW;
      this.scaleY = glyphAreaSize.y / (float)texH;
      this.glyphIds = new ArrayList();
   }

   private void layoutText(String text, PointF bounds, int wrapMode, String fontName, float fontSize, float alpha) {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      // Draws in white at 1.4 times the requested size; the ALPHA_8 bitmap keeps only coverage.
      paint.setTextSize(1.4F * fontSize);
      paint.setColor(-1);
      Paint.FontMetrics metrics = paint.getFontMetrics();
      this.lineHeight = metrics.descent - metrics.ascent;
      int bitmapWidth = (int)paint.measureText(text);
      int bitmapHeight = (int)this.lineHeight;
      this.indentOffset = 0.0F;
      // Text narrower than the 1.5-scaled width stays on one line, and wrapMode 1 centres it.
      // Example: bounds.x 200 gives a limit of 300, so a 240 px line gets indent (300-240)/2/1.5 =
      // 20.
      if(bitmapWidth < bounds.x * 1.5F) {
         if(wrapMode == 1) {
            this.indentOffset = (bounds.x * 1.5F - (float)bitmapWidth) / 2.0F / 1.5F;
         }
      } else {
         // break the text into lines that fit within the width limit
         bitmapWidth = 0;
         int textLen = text.length();
         float yPos = -metrics.ascent;
         int eIndex;
         // Wraps greedily: from each start, the end shrinks one character at a time until the
         // piece is narrower than the limit. A character wider than the limit still takes one
         // character, so the loop always advances.
         for(int sIndex = 0; sIndex < textLen; sIndex = eIndex) {
            eIndex = textLen;
            do {
               if(eIndex <= sIndex) {
                  break;
               }

               float lineWidth = paint.measureText(text, sIndex, eIndex);
               if(lineWidth < bounds.x * 1.5F) {
                  if(lineWidth > (float)bitmapWidth) {
                     bitmapWidth = (int)lineWidth;
                  }
                  break;
               }

               --eIndex;
            } while(true);

            if(eIndex == sIndex) {
               eIndex = sIndex + 1;
            }

            yPos += this.lineHeight;
            bitmapHeight = (int)yPos;
         }
      }

      // texture dimensions are rounded up to powers of two
      int texWidth;
      // Finds the smallest power of two not below the width; 300 gives 512, and a width of 0 gives
      // 1.
      for(texWidth = 1; texWidth < bitmapWidth; texWidth <<= 1) {
         ;
      }

      int texHeight;
      for(texHeight = 1; texHeight < bitmapHeight; texHeight <<= 1) {
         ;
      }

      Bitmap bitmap;
      bitmap = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ALPHA_8);
      Canvas canvas = new Canvas(bitmap);
      // Repeats the fit test and the wrapping of the layout pass, so drawn lines match the
      // measured height.
      if((int)paint.measureText(text) < bounds.x * 1.5F) {
         canvas.drawText(text, 0.0F, (float)((int)(-metrics.ascent)), paint);
      } else {
         int textLen = text.length();
         float yPos = -metrics.ascent;
         int eIndex;

         for(int sIndex = 0; sIndex < textLen; sIndex = eIndex) {
            eIndex = textLen;
            do {
               if(eIndex <= sIndex) {
                  break;
               }

               float lineWidth = paint.measureText(text, sIndex, eIndex);
               if(lineWidth < bounds.x * 1.5F) {
                  break;
               }

               --eIndex;
            } while(true);

            if(eIndex == sIndex) {
               eIndex = sIndex + 1;
            }

            canvas.drawText(text, sIndex, eIndex, 0.0F, yPos, paint);
            yPos = this.lineHeight + yPos;
         }
      }

      // The glyph area is the measured text size, not the padded texture size.
      this.setupFont(bitmap, 1, texWidth, texHeight, new PointF(bitmapWidth, bitmapHeight));
   }

   public float getLineHeight() {
      return this.lineHeight;
   }

   /**
    * Applies the tint to every line sprite.
    */
   public void draw(float r, float g, float b, float alpha) {
      for(int i = 0; i < this.glyphIds.size(); ++i) {
         SpriteRenderer.setSpriteRect(((Integer)this.glyphIds.get(i)).intValue(), r, g, b, alpha);
      }

   }

   /**
    * Places lines top-down from yStart. Each step adds the scaled line height plus lineGap and
    * truncates to whole pixels.
    */
   public void drawLines(float xbase, float yStart, float z, int layer) {
      int yOffset = (int)yStart;

      for(int i = 0; i < this.glyphIds.size(); ++i) {
         SpriteRenderer.drawSpriteAt(((Integer)this.glyphIds.get(i)).intValue(), this.indentOffset + xbase, (float)yOffset, z, layer);
         yOffset = (int)((float)yOffset + (this.lineHeight + (float)this.lineGap));
      }

   }

   public void buildText(String text, PointF glyphAreaSize, int wrapMode, String fontName, int fontSize, int blendMode, float r, float g, float b, float alpha, int lineGap, String label) {
      this.release();
      this.layoutText(text, glyphAreaSize, wrapMode, fontName, (float)fontSize, alpha);
      this.cellWidth = fontSize;
      this.lineGap = lineGap;
      // Rows stop at the smaller of the requested height and the rendered height. Example:
      // lineHeight 30, rendered height 90 and requested 200 give rows at 0, 30 and 60.
      float maxLines = glyphAreaSize.y < this.layout.y?glyphAreaSize.y:this.layout.y;

      int y;
      for(y = 0; (float)y < maxLines; y = (int)((float)y + this.lineHeight)) {
         // Each row samples lineHeight+1 source pixels starting one below y and is shown at its
         // size divided by 1.5.
         int spriteId = SpriteRenderer.queueTintedSprite(this.fontId, 0.0F, (float)y + 1.0F, this.layout.x, this.lineHeight + 1.0F, (int)((double)this.layout.x / 1.5D), (int)((double)(this.lineHeight + 1.0F) / 1.5D), blendMode, r, g, b, alpha, label);
         this.glyphIds.add(Integer.valueOf(spriteId));
      }

      // Divided only after queuing, because the loop above steps through the bitmap in rendered
      // pixels.
      this.lineHeight /= 1.5F;
      DDRS_Android.setUpdateEnabled(true);
   }

   /**
    * Frees every line sprite and the font texture and sets fontId to -1. buildText calls this
    * first to drop earlier output.
    */
   public void release() {
      if(this.glyphIds != null) {
         for(int id = 0; id < this.glyphIds.size(); ++id) {
            SpriteRenderer.releaseSprite(((Integer)this.glyphIds.get(id)).intValue());
         }

         this.glyphIds = null;
      }

      TextureManager.release(this.fontId);
      this.fontId = -1;
   }

   @Override
   protected void finalize() throws Throwable {
      super.finalize();
      this.release();
   }
}
