package scanner.libraries;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import scanner.helpers.ImageCaptureHelper;

/**
 * Shows the captured picture (ImageCaptureHelper.sharedBitmap) with the crop outline over it,
 * starting from the detected document edges, and cuts the outlined area out as a flat,
 * upright picture.
 */
public class DocumentScanner
{
    private final Bitmap source;
    private final PolygonView polygonView;
    /** Bitmap pixels per view pixel, as the picture is fitted to the holder's width. */
    private final float scale;

    public DocumentScanner(Context context, FrameLayout holder, PolygonView polygonView, ImageView imageView) {
        // A copy, because the helper recycles its shared bitmap before asking for the result.
        this.source = ImageCaptureHelper.sharedBitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.polygonView = polygonView;
        int width = holder.getWidth() > 0 ? holder.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        this.scale = source.getWidth() / (float) width;
        int height = Math.round(source.getHeight() / scale);

        imageView.setImageBitmap(source);
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.width = width;
        imageParams.height = height;
        imageView.setLayoutParams(imageParams);
        ViewGroup.LayoutParams polygonParams = polygonView.getLayoutParams();
        polygonParams.width = width;
        polygonParams.height = height;
        polygonView.setLayoutParams(polygonParams);

        Point[] corners = new PolygonDetector().detect(source);
        if (corners == null) {
            corners = new Point[] {new Point(0, 0), new Point(source.getWidth(), 0),
                    new Point(source.getWidth(), source.getHeight()), new Point(0, source.getHeight())};
        }
        PointF[] points = new PointF[4];
        for (int i = 0; i < 4; i++) points[i] = new PointF((float) (corners[i].x / scale), (float) (corners[i].y / scale));
        polygonView.setPoints(points);
    }

    /** The outlined area, warped to a rectangle as wide and tall as its longer opposite sides. */
    public Bitmap getResultBitmap() {
        PointF[] points = polygonView.getPoints();
        Point[] src = new Point[4];
        for (int i = 0; i < 4; i++) src[i] = new Point(points[i].x * scale, points[i].y * scale);
        double width = Math.max(distance(src[0], src[1]), distance(src[3], src[2]));
        double height = Math.max(distance(src[0], src[3]), distance(src[1], src[2]));
        if (width < 1 || height < 1) return source.copy(Bitmap.Config.ARGB_8888, false);
        Point[] dst = {new Point(0, 0), new Point(width - 1, 0), new Point(width - 1, height - 1), new Point(0, height - 1)};

        Mat transform = Imgproc.getPerspectiveTransform(new MatOfPoint2f(src), new MatOfPoint2f(dst));
        Mat result = new Mat();
        Imgproc.warpPerspective(PolygonDetector.toArgb(source), result, transform, new Size(width, height));
        return PolygonDetector.toBitmap(result);
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
