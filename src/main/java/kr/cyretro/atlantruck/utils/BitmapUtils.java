package kr.cyretro.atlantruck.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.AtlanSmart;

public class BitmapUtils {

  

  
  /**
   * 원본 이미지를 지정된 크기로 리스케일 한다.
   * 
   * @param srcBitmap - caller가 해제해야 함
   * @param width - 변환할 이미지의 너비
   * @param height - 변환할 이미지의 높이
   * @return 새로운 이미지 Bitmap
   */
  public static Bitmap scaleBitmap(Bitmap srcBitmap, int width, int height) {
    
    return Bitmap.createScaledBitmap(srcBitmap, width, height, true);
  }

  
  /**
   * 원본 Drawable에서 yStartPos부터 viewBottom까지(원본 높이를 넘으면 원본 끝까지)의 영역을 잘라 새 BitmapDrawable로 만든다.
   * 
   * @param srcDrawable - 원본 Drawable
   * @param isMask - true이면 잘라낸 이미지에 alphaMask를 적용함
   * @param alphaMask - 마스크 이미지 - isMask가 true이면 이 메서드 안에서 해제됨
   * @param yStartPos - 잘라내기 시작할 y축 위치 값
   * @param viewBottom - 잘라낼 영역의 아래쪽 y축 위치 값
   * @return 새로운 이미지 BitmapDrawable - null값이 올 수 있음.
   */
  @Nullable
  public static BitmapDrawable cropSection(BitmapDrawable srcDrawable, boolean isMask,
                                              Bitmap alphaMask, int viewWidth, int yStartPos, int offset, int viewBottom) {
    int wholeHeight = 0;
    BitmapDrawable convertedDrawable = null;
    Bitmap src;
    
    src = srcDrawable.getBitmap();
    // Example: source 1000 high, yStartPos 200, viewBottom 700 crops 500 rows; viewBottom 1200
    // crops the 800 rows down to the bottom.
    wholeHeight = viewBottom - yStartPos;
    
    try {
      if ((wholeHeight < srcDrawable.getBitmap()
        .getHeight()) && (viewBottom <= srcDrawable.getBitmap().getHeight())) {
        Bitmap bronBtm = Bitmap.createBitmap(srcDrawable.getBitmap(), 0, yStartPos, src.getWidth(), wholeHeight);
        src = bronBtm;
      } else {
        Bitmap bronBtm = Bitmap.createBitmap(srcDrawable.getBitmap(), 0, yStartPos, src.getWidth(),
          srcDrawable.getBitmap().getHeight() - yStartPos);
        src = bronBtm;
      }

      if (isMask) {
        convertedDrawable = applyAlphaMask(src, alphaMask);
		
      } else {
        Canvas cv = new Canvas();
        // ARGB_4444 uses 16 bits per pixel, half of ARGB_8888, with coarser colour.
        Bitmap convertedBmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_4444);
        cv.setBitmap(convertedBmap);
        cv.drawBitmap(src, 0, 0, null);
        convertedDrawable = new BitmapDrawable(AtlanSmart.appContext.getResources(), convertedBmap);
      }

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // src is recycled only when it is a cropped copy, already drawn into a new bitmap.
      // The caller's drawable keeps its own bitmap.
      if (src != srcDrawable.getBitmap()) {
        src.recycle();
      }
      if (isMask) {
        alphaMask.recycle();
      }
    }

    // Null when cropping or drawing threw.
    return convertedDrawable;
  }
  
  
  /**
   * 지정한 크기로 이미지를 crop함.
   * 
   * @param srcBitmap - caller가 사용안할 때 해제해야 함
   * @param maxWidth - 크롭할 최대 너비
   * @param maxHeight - 크롭할 최대 높이
   * @return null값이 올 수 있음.
   */

  public static Bitmap cropCenter(Bitmap srcBitmap, int maxWidth, int maxHeight) {
    if (srcBitmap == null) {
      return null;
    }
    int width = srcBitmap.getWidth();
    int height = srcBitmap.getHeight();
    
    // Only when smaller on both sides is the source itself returned, so the caller must not
    // recycle it twice.
    if (width < maxWidth && height < maxHeight) {
      return srcBitmap;
    }

    int xStart = 0;
    if (width > maxWidth) {
      // Example: 800x600 with max 400x400 starts at (200, 100) and keeps 400x400.
      xStart = (width - maxWidth) / 2;
    }
    int yStart = 0;
    if (height > maxHeight) {
      yStart = (height - maxHeight) / 2;
    }
    int widthOff = maxWidth;
    if (maxWidth > width) {
      widthOff = width;
    }
    int heightOff = maxHeight;
    if (maxHeight > height) {
      heightOff = height;
    }

    Bitmap cropped = Bitmap.createBitmap(srcBitmap, xStart, yStart, widthOff, heightOff);
    
    return cropped;
  }

  /**
   * enlargeOnly가 true이면 이미지의 넓이와 높이 중 큰 값이 length보다 작을 때만 비율을 유지하며 확대하고,
   * false이면 비율을 유지하며 length에 맞춘다.
   */
  public static Bitmap scaleFitAspect(Bitmap srcBitmap, int length, boolean enlargeOnly) {
    // In the enlarging path srcBitmap must not be null; only scaleKeepAspect checks for null.
    if (enlargeOnly == false) {
      return scaleKeepAspect(srcBitmap, length);
    }

    int srcWidth = srcBitmap.getWidth();
    int srcHeight = srcBitmap.getHeight();
    int newWidth, newHeight;

    // The longer side becomes length; a square uses the height branch. Example: 200x100 with
    // length 400 gives 400x200. An image already long enough is copied at its own size.
    if (srcWidth > srcHeight) {
      if (length > srcWidth) {
        newWidth = length;
        newHeight = (int) (srcHeight * ((float) length / srcWidth));
      } else {
        newWidth = srcWidth;
        newHeight = srcHeight;
      }
    } else {
      if (length > srcHeight) {
        newHeight = length;
        newWidth = (int) (srcWidth * ((float) length / srcHeight));
      } else {
        newWidth = srcWidth;
        newHeight = srcHeight;
      }
    }

    return Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
  }
  
  public static Bitmap scaleKeepAspect(Bitmap srcBitmap, int length) {
    
    if (srcBitmap == null) {
      return null;
    }

    int origWidth = srcBitmap.getWidth();
    int origHeight = srcBitmap.getHeight();

    int bmpWidth, bmpHeight;
    
    // Example: 1200x800 with length 600 gives 600x400. The int cast truncates, so a very thin
    // image such as 1000x1 gets a side of 0, which createScaledBitmap rejects.
    if (origWidth > origHeight) {
      bmpHeight = (int) (origHeight * ((float) length / origWidth));
      bmpWidth = length;
    } else {
      bmpHeight = length;
      bmpWidth = (int) (origWidth * ((float) length / origHeight));
    }

    return Bitmap.createScaledBitmap(srcBitmap, bmpWidth, bmpHeight, true);

  }
  
  public static Bitmap scaleSquare(Bitmap srcBitmap, int length) {
    
    if (srcBitmap == null) {
      return null;
    }
    return Bitmap.createScaledBitmap(srcBitmap, length, length, true);
    
  }
  
  public static void recycleImageView(View v) {
    
    if (v instanceof ImageView) {
      ImageView iv = (ImageView) v;
      if (iv.getDrawable() != null) {
        if (iv.getDrawable() instanceof BitmapDrawable) {
          Bitmap bitmap  = ((BitmapDrawable) iv.getDrawable()).getBitmap();
          // The drawable is detached after recycling, so the view never draws the recycled bitmap.
          // Drawables other than BitmapDrawable are left alone.
          iv.getDrawable().setCallback(null);
          if (bitmap != null) {
            bitmap.recycle();
          }
          iv.setImageDrawable(null);
        }
      }
    }
    
  }

  
  /**
   * 바탕의 이미지에 마스크가 되는 이미지를 입힘. 바탕의 이미지와 마스크의 이미지는 같은 크기이어야 함.
   * 
   * @param original bitmap - caller가 해제해야 함
   * @param mask - 이 메서드 안에서 해제됨
   * @return null값이 올 수 있음.
   */
  public static BitmapDrawable applyAlphaMask(Bitmap original, Bitmap mask) {
    BitmapDrawable newDrawable = null;
    Canvas canvas = new Canvas();

    try {
      Bitmap canvasBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(),
        Bitmap.Config.ARGB_4444);
      canvas.setBitmap(canvasBitmap);
      canvas.drawBitmap(original, 0, 0, null);
      Paint p = new Paint();
      p.setFilterBitmap(false);
      // DST_IN keeps the original's pixels only where the mask has alpha, scaled by it.
      // Unfiltered, so mask edges are not smoothed.
      p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawBitmap(mask, 0, 0, p);
      p.setXfermode(null);

      // The mask is recycled here; callers must not use it after a successful call.
      mask.recycle();
      mask = null;
      canvas.setBitmap(null);
      canvas = null;

      Canvas cav = new Canvas();
      Bitmap resultBitmap = canvasBitmap;
      cav.drawBitmap(resultBitmap, 0, 0, null);
      cav.setBitmap(null);

      newDrawable = new BitmapDrawable(AtlanSmart.appContext.getResources(), resultBitmap);
    } catch (OutOfMemoryError e) {
      Log.d("jjj", "OOM Error !!!!!");
      e.printStackTrace();
      // On OutOfMemoryError null is returned.
      return null;
    }

    return newDrawable;
  }

}
