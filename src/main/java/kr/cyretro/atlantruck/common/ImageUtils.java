/*
 * Static helpers for loading and adjusting images, plus small byte and string conversions.
 * decodeSampledBitmap drives the image path. It reads the file's size without decoding pixels,
 * picks a power-of-two sample size and decodes the image. It then asks readExifRotation for the
 * stored orientation and passes the bitmap and angle to rotateBitmap. getFilePathFromUri turns a
 * content Uri into a file path through the app's shared context, which must be an Activity. The
 * image methods are synchronized on the class, so only one of them runs at a time.
 */
package kr.cyretro.atlantruck.common;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import kr.cyretro.atlantruck.AtlanSmart;

public class ImageUtils {
    /**
     * Maps the EXIF orientation tag to an angle: 3 gives 180, 6 gives 90 and 8 gives 270. Any
     * other value, a missing tag or an unreadable file gives 0.
     */
    public static synchronized int readExifRotation(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt("Orientation", -1);
            if (orientation != -1) {
                if (orientation == 3) {
                    return 180;
                }
                if (orientation == 6) {
                    return 90;
                }
                if (orientation == 8) {
                    return 270;
                }
                return 0;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Reads the _data column of the first row returned for the Uri. Any failure, such as an empty
     * result or a context that is not an Activity, is logged and rethrown as SQLException, and the
     * finally block closes the cursor in every case.
     */
    public static synchronized String getFilePathFromUri(Uri uri) {
        Cursor cursor = null;
        String[] colums = {"_data"};
        try {
            try {
                Activity mainActivity = (Activity) AtlanSmart.appContext;
                cursor = mainActivity.managedQuery(uri, colums, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                String string = cursor.getString(column_index);
                return string;
            } catch (Exception e) {
                e.printStackTrace();
                throw new SQLException();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns src unchanged when the angle is 0 or src is null. Otherwise it rotates about the
     * centre. When createBitmap yields a new bitmap, the source is recycled, so callers must not
     * use the bitmap they passed in afterwards.
     */
    public static synchronized Bitmap rotateBitmap(Bitmap src, int rotateDegree) {
        if (rotateDegree != 0 && src != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateDegree, src.getWidth() / 2.0f, src.getHeight() / 2.0f);
            try {
                Bitmap converted = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                if (src != converted) {
                    src.recycle();
                    src = converted;
                }
            } catch (OutOfMemoryError e) {
                // Keep the unrotated bitmap when there is not enough memory
            }
        }
        return src;
    }

    /**
     * Returns null when the file cannot be opened or read.
     */
    public static synchronized Bitmap decodeSampledBitmap(File srcFile) {
        Bitmap bm;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, so no pixel memory is allocated.
            option.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(srcFile);
            BitmapFactory.decodeStream(fis, null, option);
            fis.close();
            int max_width = 480;
            int max_height = 480;
            int scale = 1;
            int orig_width = option.outWidth;
            int orig_height = option.outHeight;
            // Halves the size while both halves stay at least 480. A 4000x3000 image goes to
            // 2000x1500, then 1000x750, then stops because 375 < 480, giving scale 4. An image
            // under 960 on either side keeps scale 1.
            while (orig_width / 2 >= max_width && orig_height / 2 >= max_height) {
                orig_width /= 2;
                orig_height /= 2;
                scale *= 2;
            }
            BitmapFactory.Options option2 = new BitmapFactory.Options();
            option2.inSampleSize = scale;
            option2.inPurgeable = true;
            FileInputStream fis2 = new FileInputStream(srcFile);
            Bitmap bm2 = BitmapFactory.decodeStream(fis2, null, option2);
            // If decodeStream returned null for data it could not decode, rotateBitmap passes that
            // null through.
            int rotate = readExifRotation(srcFile.getPath());
            fis2.close();
            bm = rotateBitmap(bm2, rotate);
        } catch (FileNotFoundException e1) {
            bm = null;
        } catch (IOException e2) {
            e2.printStackTrace();
            bm = null;
        }
        return bm;
    }

    /**
     * Copies 1024 bytes at a time until read returns -1 and wraps any exception in a
     * RuntimeException. Unlike StorageUtils.copyStream, it leaves both streams open.
     */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int count = in.read(buffer, 0, buffer.length);
                if (count != -1) {
                    out.write(buffer, 0, count);
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Splits into 3 digits, a middle group and the rest. "1234567890" gives "123-456-7890", and
     * the 11-digit "12345678901" gives "123-4567-8901". Input shorter than 7 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String formatPhoneNumber(String phNumber) {
        int dashIdx;
        if (phNumber.length() == 10) {
            dashIdx = 6;
        } else {
            dashIdx = 7;
        }
        return phNumber.substring(0, 3) + "-" + phNumber.substring(3, dashIdx) + "-" + phNumber.substring(dashIdx);
    }

    /**
     * Packs bytes into little-endian ints and zero-fills a partial last int. For example, 6 bytes
     * give arraySize 2, and {1,0,0,0,2,0} gives {1, 2}.
     */
    public static int[] bytesToIntArray(byte[] byteArray) {
        int arraySize = (byteArray.length / 4) + (byteArray.length % 4 != 0 ? 1 : 0);
        ByteBuffer buffer = ByteBuffer.allocate(arraySize * 4);
        buffer.put(byteArray);
        // The order must be set before asIntBuffer, which copies the byte buffer's order when the
        // view is created. The rewind moves back to position 0 after put, so the view covers every
        // byte.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).rewind();
        IntBuffer ibuf = buffer.asIntBuffer();
        int[] array = new int[arraySize];
        ibuf.get(array);
        return array;
    }
}
