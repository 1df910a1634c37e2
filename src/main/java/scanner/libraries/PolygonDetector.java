package scanner.libraries;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

import scanner.helpers.GeometryUtils;

/**
 * Finds a document's outline in a picture: the largest convex four-cornered contour whose corners
 * are close to right angles.
 */
public class PolygonDetector
{
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /** Contours smaller than this share of the picture are not taken for a document. */
    private static final double MIN_AREA_RATIO = 0.1;
    /** The largest |cos| allowed at a corner (about 72 to 108 degrees). */
    private static final double MAX_CORNER_COSINE = 0.3;

    /**
     * The four corners in bitmap pixels, ordered top-left, top-right, bottom-right, bottom-left,
     * or null when no such outline is found.
     */
    public Point[] detect(Bitmap bitmap) {
        if (bitmap == null) return null;
        Mat gray = toGray(bitmap);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        Imgproc.dilate(edges, edges, new Mat());

        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        double minArea = bitmap.getWidth() * (double) bitmap.getHeight() * MIN_AREA_RATIO;
        Point[] best = null;
        double bestArea = 0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = GeometryUtils.toFloatPoints(contour);
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, Imgproc.arcLength(curve, true) * 0.02, true);
            if (approx.total() != 4) continue;
            double area = Math.abs(Imgproc.contourArea(approx));
            if (area < minArea || area <= bestArea) continue;
            if (!Imgproc.isContourConvex(GeometryUtils.toIntPoints(approx))) continue;
            Point[] corners = approx.toArray();
            double maxCosine = 0;
            for (int i = 2; i < 5; i++) {
                maxCosine = Math.max(maxCosine, Math.abs(GeometryUtils.angleCosine(corners[i % 4], corners[i - 2], corners[i - 1])));
            }
            if (maxCosine > MAX_CORNER_COSINE) continue;
            best = corners;
            bestArea = area;
        }
        return best == null ? null : order(best);
    }

    /** Orders four corners as top-left, top-right, bottom-right, bottom-left. */
    public static Point[] order(Point[] corners) {
        Point[] ordered = new Point[4];
        double minSum = Double.MAX_VALUE, maxSum = -Double.MAX_VALUE;
        double minDiff = Double.MAX_VALUE, maxDiff = -Double.MAX_VALUE;
        for (Point p : corners) {
            double sum = p.x + p.y, diff = p.x - p.y;
            if (sum < minSum) { minSum = sum; ordered[0] = p; }
            if (sum > maxSum) { maxSum = sum; ordered[2] = p; }
            if (diff > maxDiff) { maxDiff = diff; ordered[1] = p; }
            if (diff < minDiff) { minDiff = diff; ordered[3] = p; }
        }
        return ordered;
    }

    /** The bitmap as an 8-bit grey Mat (no OpenCV Android bridge on this class path). */
    static Mat toGray(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] grey = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000);
        }
        Mat mat = new Mat(h, w, CvType.CV_8UC1);
        mat.put(0, 0, grey);
        return mat;
    }

    /** The bitmap as a Mat of 4 channels (A, R, G, B bytes). */
    static Mat toArgb(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] bytes = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            bytes[i * 4] = (byte) (c >>> 24);
            bytes[i * 4 + 1] = (byte) (c >> 16);
            bytes[i * 4 + 2] = (byte) (c >> 8);
            bytes[i * 4 + 3] = (byte) c;
        }
        Mat mat = new Mat(h, w, CvType.CV_8UC4);
        mat.put(0, 0, bytes);
        return mat;
    }

    /** A 4-channel Mat made by toArgb back into a bitmap. */
    static Bitmap toBitmap(Mat mat) {
        int w = mat.cols(), h = mat.rows();
        byte[] bytes = new byte[w * h * 4];
        mat.get(0, 0, bytes);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = ((bytes[i * 4] & 0xff) << 24) | ((bytes[i * 4 + 1] & 0xff) << 16)
                    | ((bytes[i * 4 + 2] & 0xff) << 8) | (bytes[i * 4 + 3] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
