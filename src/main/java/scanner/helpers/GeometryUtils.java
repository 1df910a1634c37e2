/*
 * Static OpenCV point helpers: the cosine of the angle at a vertex, uniform scaling of a point
 * list, and conversion between float and integer point matrices. Each builds and returns a new
 * value and leaves its inputs unchanged.
 */
package scanner.helpers;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

public class GeometryUtils
{
    /**
     * Returns the cosine of the angle between vectors
     * with an inflection point at pt0. */
    public static double angleCosine(Point pt1, Point pt2, Point pt0) {
        double dx1 = pt1.x - pt0.x;
        double dy1 = pt1.y - pt0.y;
        double dx2 = pt2.x - pt0.x;
        double dy2 = pt2.y - pt0.y;
        // The 1e-10 keeps the denominator above zero when either vector has zero length; for pt0
        // (0,0), pt1 (1,0), pt2 (0,1) the dot product is 0, so the result is 0, a right angle.
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10);
    }
    /**
     * Multiplies both coordinates by ratio, e.g. (100,50) with ratio 0.5 becomes (50,25).
     */
    public static MatOfPoint2f scalePoints(MatOfPoint2f points, double ratio) {
        List<Point> listOfPoints = points.toList();

        List<Point> scaledPoints = new ArrayList<Point>();
        for (Point point : listOfPoints) {
            scaledPoints.add(new Point(point.x*ratio, point.y*ratio));
        }
        MatOfPoint2f scaledMat = new MatOfPoint2f();
        scaledMat.fromList(scaledPoints);
        return scaledMat;
    }
    public static MatOfPoint2f toFloatPoints(MatOfPoint matOfPoint) {
        MatOfPoint2f matOfPoint2f = new MatOfPoint2f();
        matOfPoint.convertTo(matOfPoint2f, CvType.CV_32FC2);
        return matOfPoint2f;
    }
    public static MatOfPoint toIntPoints(MatOfPoint2f matOfPoint2f) {
        MatOfPoint matOfPoint = new MatOfPoint();
        // convertTo keeps the two channels and rounds fractional coordinates to the nearest
        // integer.
        matOfPoint2f.convertTo(matOfPoint, CvType.CV_32S);
        return matOfPoint;
    }

}
