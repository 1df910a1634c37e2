/*
 * Singleton that drives photo capture and document scanning on Android. A capture method creates a
 * timestamped JPEG file, hands its FileProvider URI to the camera app and keeps it in imageUri;
 * loadBitmap later decodes that photo into bitmap, turned to portrait. initScanner checks bitmap
 * with a PolygonDetector, publishes it as sharedBitmap and builds the DocumentScanner that
 * refreshSharedBitmap reads from, so these calls must run in that order. compressImage and
 * decodeSampledBitmap shrink images by downsampling without touching this state.
 */
package scanner.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.activity.PermissionActivity;
import kr.cyretro.atlantruck.utils.DialogManager;

import scanner.libraries.DocumentScanner;
import scanner.libraries.PolygonDetector;
import scanner.libraries.PolygonView;

public class ImageCaptureHelper {
  DocumentScanner polygonScanner;
  public String imagePath = "";
  /**
   * Static, so other classes can read it; initScanner and refreshSharedBitmap replace it and
   * recycle the old one.
   */
  public static Bitmap sharedBitmap;
  /**
   * Set by the capture methods, read by loadBitmap and getImageUri.
   */
  Uri imageUri;
  Bitmap bitmap;
  /**
   * Uses a scan subfolder of public DCIM when isDCIM is true, otherwise the app's external
   * Pictures directory, and records the new file's path in imagePath.
   */
  private File createImageFile(Boolean isDCIM) throws IOException {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir;
    if (isDCIM) {
      storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
              .getAbsolutePath() + File.separator + "스캔문서");
    }
    else
      storageDir = AtlanSmart.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    // mkdir creates only the last directory level, not missing parents.
    if (!storageDir.exists()) storageDir.mkdir();

    // createTempFile inserts a random number between prefix and suffix, so two captures in the
    // same second still get distinct names.
    File image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
    );

    imagePath = image.getAbsolutePath();
    return image;
  }

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile ImageCaptureHelper instance = null;
  public static ImageCaptureHelper getInstance() {
    if (instance == null) {
      synchronized(ImageCaptureHelper.class) {
        // Rechecked under the lock so two threads that both passed the first check create only one
        // instance.
        if (instance == null) {
          instance = new ImageCaptureHelper();
        }
      }
    }
    return instance;
  }


  /**
   * Rotates 90 degrees only when wider than tall, e.g. 4000x3000 becomes 3000x4000; portrait and
   * square bitmaps come back as is.
   */
  private Bitmap rotateToPortrait(Bitmap bitmap) {
    Bitmap rotatedBitmap = bitmap;
    // 너비가 더 큰 경우 (랜드스케이프)
    if (rotatedBitmap.getWidth() > rotatedBitmap.getHeight()) {
      Matrix matrix = new Matrix();
      matrix.postRotate(90);
      rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    return rotatedBitmap;
  }
  /**
   * Turns an EXIF orientation into a rotate and/or mirror matrix. NORMAL and unknown values return
   * the input itself; otherwise the input is recycled, so callers must use only the returned
   * bitmap.
   */
  public Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
    Matrix matrix = new Matrix();

    switch (orientation) {
      case ExifInterface.ORIENTATION_NORMAL:
        return bitmap;

      case ExifInterface.ORIENTATION_ROTATE_90:
        matrix.setRotate(90);
        break;

      case ExifInterface.ORIENTATION_ROTATE_180:
        matrix.setRotate(180);
        break;

      case ExifInterface.ORIENTATION_ROTATE_270:
        matrix.setRotate(-90);
        break;

      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        matrix.setRotate(180);
        matrix.postScale(-1, 1);
        break;

      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        matrix.setScale(-1, 1);
        break;

      case ExifInterface.ORIENTATION_TRANSPOSE:
        matrix.setRotate(90);
        matrix.postScale(-1, 1);
        break;

      case ExifInterface.ORIENTATION_TRANSVERSE:
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        break;

      default:
        return bitmap;
    }

    try {
      Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      bitmap.recycle();
      return transformedBitmap;
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      // The input is not recycled on this path.
      return null;
    }
  }
  /**
   * Needs initScanner to have set polygonScanner. Since initScanner made sharedBitmap the same
   * object as bitmap, this recycle also recycles the loaded photo, which loadBitmap's isRecycled
   * check allows for.
   */
  public void refreshSharedBitmap() {
    if (sharedBitmap != null && !sharedBitmap.isRecycled()) {
      sharedBitmap.recycle();
      sharedBitmap = null;
    }
    sharedBitmap = polygonScanner.getResultBitmap();
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public Uri getImageUri() {
    return imageUri;
  }

  /**
   * Reads the SIZE column of the first row returned for the URI; finally closes the cursor even if
   * reading throws.
   */
  public long getFileSize(Uri uri) {
    ContentResolver resolver = AtlanSmart.appContext.getContentResolver();
    Cursor cursor = resolver.query(uri, null, null, null, null);
    try {
      int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
      cursor.moveToFirst();
      return cursor.getLong(sizeIndex);
    } finally {
      cursor.close();
    }
  }

  /**
   * Requires imageUri from a capture method; a dialog is shown while decoding and dismissed in
   * finally, also on error.
   */
  public void loadBitmap(){
    DialogManager.showInfoDialogOnUiThread();
    try {
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle(); // 메모리에서 해제
        bitmap = null; // 가비지 콜렉션을 위해 참조 제거
      }
      InputStream in = AtlanSmart.appContext.getContentResolver().openInputStream(imageUri);
      try {
        bitmap = BitmapFactory.decodeStream(in);
      } finally {
        if (in != null) in.close();
      }
      // EXIF orientation is not consulted here; only landscape shape triggers rotation.
      bitmap = rotateToPortrait(bitmap);
    }
    catch (IOException e) {e.printStackTrace();}
    finally {
      DialogManager.dismissAllOnUiThread();
    }
  }

  /**
   * Files under 1 MiB return unchanged; larger ones are decoded downsampled, made upright from
   * their EXIF tag and rewritten as quality-100 JPEG into a cache-directory temp file. Any
   * exception returns the original file.
   */
  @SuppressLint("NewApi")
  public File compressImage(File imgFile) {
    // Check if the file size exceeds 1MB
    if (imgFile.length() < 1048576) {
      return imgFile; // If it's smaller than 1MB, return original file
    }

    File tempFile;
    try {
      // Create a temporary file
      tempFile = File.createTempFile(
              "JPEG_" + System.currentTimeMillis() + "_",
              ".jpg",
              AtlanSmart.appContext.getCacheDir());

      tempFile.deleteOnExit(); // Delete the file when the app exits
      ExifInterface ei = null;
      try {
        // Get image orientation from EXIF
        ei = new ExifInterface(imgFile);
      }
      catch (Exception e) {e.printStackTrace();}
      int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
              ExifInterface.ORIENTATION_NORMAL);

      // Decode bitmap with inSampleSize set
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Above 5 MiB each side is divided by 4, otherwise by 2: a 4000x3000 photo decodes to
      // 1000x750 or 2000x1500.
      if (imgFile.length() > 5242880) {
        options.inSampleSize = 4;
      } else {
        options.inSampleSize = 2;
      }
      Bitmap resizedBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

      Bitmap rotatedBitmap = applyExifOrientation(resizedBitmap, orientation);

      FileOutputStream out = new FileOutputStream(tempFile);
      try {
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      } finally {
        out.close();
      }
      // After applyExifOrientation, resizedBitmap is either rotatedBitmap itself or already
      // recycled, so these checks skip bitmaps already freed.
      if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
        resizedBitmap.recycle();
      }
      if (!rotatedBitmap.isRecycled()) {
        rotatedBitmap.recycle();
      }
    } catch (IOException e) {
      e.printStackTrace();
      return imgFile;
    } catch (Exception e) {
      e.printStackTrace();
      return imgFile;
    }
    return (File) DefaultValues.firstNonNull(tempFile, imgFile);
  }


  /**
   * Decodes at half width and height, a quarter of the pixels; returns null when the stream cannot
   * be opened or decoded.
   */
  public Bitmap decodeSampledBitmap(Uri imageUri) {
    Bitmap imageBitmap = null;

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 2;
    try {
      InputStream in = AtlanSmart.appContext.getContentResolver().openInputStream(imageUri);
      try {
        imageBitmap = BitmapFactory.decodeStream(in, null, options);
      } finally {
        if (in != null) in.close();
      }
    } catch (Exception e) { e.printStackTrace(); }
    return imageBitmap;
  }

  /**
   * Requires loadBitmap to have filled bitmap. Returns false if no polygon is detected or anything
   * throws; on success bitmap becomes sharedBitmap and a new DocumentScanner is bound to the
   * views.
   */
  public boolean initScanner(FrameLayout baseReactView, PolygonView polygonView, ImageView imageView) {
    PolygonDetector detector = new PolygonDetector();
    try {
      if (detector.detect(bitmap) == null) return false;

      // The old shared bitmap is recycled only if it is a different object, so the photo just
      // checked is not destroyed.
      if (sharedBitmap != null && sharedBitmap != bitmap && !sharedBitmap.isRecycled()) {
        sharedBitmap.recycle();
        sharedBitmap = null;
      }
      sharedBitmap = bitmap;
      polygonScanner = new DocumentScanner(AtlanSmart.appContext, baseReactView, polygonView, imageView);
    }
    catch (Exception e)
    {
      return false;
    }
    return true;
  }

  /**
   * Returns silently without camera permission. The camera app writes the full-size photo to the
   * EXTRA_OUTPUT URI kept in imageUri, and the result reaches the activity's onActivityResult
   * under code 2003; appContext must be an Activity for the cast.
   */
  public void captureToDcim() {
    if (!PermissionActivity.checkCameraPermission()) return;

    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File photoFile = null;
    try {
      photoFile = createImageFile(true);
    } catch (IOException ex) {
      // Error occurred while creating the File
    }

    // Continue only if the File was successfully created
    if (photoFile != null) {
      imageUri = null;
      // The authority is the package name plus ".provider" and must match a declared FileProvider
      // for getUriForFile to succeed.
      imageUri = FileProvider.getUriForFile(AtlanSmart.appContext,
              AtlanSmart.appContext.getPackageName() + ".provider",
              photoFile);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      ((Activity) AtlanSmart.appContext).startActivityForResult(takePictureIntent, 2003);
    }
  }
  /**
   * Same flow as captureToDcim, but the file goes to the app's external Pictures directory and the
   * request code is 2001.
   */
  public void captureToPrivateDir() {
    if (!PermissionActivity.checkCameraPermission()) return;

    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File photoFile = null;
    try {
      photoFile = createImageFile(false);
    } catch (IOException ex) {
      // Error occurred while creating the File
    }

    // Continue only if the File was successfully created
    if (photoFile != null) {
      imageUri = null;
      imageUri = FileProvider.getUriForFile(AtlanSmart.appContext,
              AtlanSmart.appContext.getPackageName() + ".provider",
              photoFile);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      ((Activity) AtlanSmart.appContext).startActivityForResult(takePictureIntent, 2001);
    }
  }
}
