/*
 * Plane geometry on FixedPoint coordinates. It gives the signed distance from a point to the line
 * through two points, the foot of the perpendicular on that line, and a double rounded to a number
 * of decimal places as text. Vertical and horizontal lines are handled as separate cases, so the
 * slope math never divides by zero.
 */
package kr.cyretro.atlantruck.utils;

import kr.cyretro.atlantruck.common.FixedPoint;

public class GeometryUtils {
    /**
     * 시작점과 끝점을 지나는 직선에서 한 점까지의 부호 있는 수직 거리를 계산한다.
     * @param startPoint 직선의 시작점
     * @param endPoint   직선의 한 끝점
     * @param mapPoint   거리를 잴 점
     * @return           직선과 점 사이의 부호 있는 거리
     */
    public static double signedDistance(FixedPoint startPoint, FixedPoint endPoint, FixedPoint mapPoint) {
        // For axis-parallel lines the result is a plain coordinate difference, and its sign does
        // not depend on the direction from start to end. Equal start and end points also land
        // here.
        if (startPoint.getX() == endPoint.getX()) return mapPoint.getX() - startPoint.getX();
        if (startPoint.getY() == endPoint.getY()) return mapPoint.getY() - startPoint.getY();

        double diffX = endPoint.getX() - startPoint.getX();
        double diffY = endPoint.getY() - startPoint.getY();
        // Cross product of the line direction and the point offset, divided by the line length.
        // Start (0,0), end (2,2) and point (0,2) give 4 / sqrt(8), about 1.414, which is positive
        // on the left of start-to-end.
        double distance = (diffX * (mapPoint.getY()) - diffY * (mapPoint.getX()) + diffY * startPoint.getX()
                - diffX * startPoint.getY()) / Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));

        return distance;
    }

    public static FixedPoint projectPoint(FixedPoint startPoint, FixedPoint endPoint, FixedPoint mapPoint) {
        double projectedX, projectedY;

        if (startPoint.getX() == endPoint.getX()) {
            projectedX = startPoint.getX();
            projectedY = mapPoint.getY();
        } else if (startPoint.getY() == endPoint.getY()) {
            projectedX = mapPoint.getX();
            projectedY = startPoint.getY();
        } else {
            double slope = (endPoint.getY() - startPoint.getY()) / (double) (endPoint.getX() - startPoint.getX());
            double intercept = startPoint.getY() - slope * startPoint.getX();
            double normalSlope = -1 / slope;
            double normalIntercept = mapPoint.getY() - normalSlope * mapPoint.getX();
            // Intersects the line with its normal through mapPoint. For (0,0)-(2,2) and point
            // (0,2), slope 1 and normal slope -1 give x = 2/2 = 1, so the result is (1,1).
            projectedX = (normalIntercept - intercept) / (slope - normalSlope);
            projectedY = slope * projectedX + intercept;
        }

        // The int casts truncate toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
        return new FixedPoint((int) projectedX, (int) projectedY);
    }

    public enum RoundMode {
        MATH_CEIL,
        MATH_ROUND,
        MATH_FLOOR
    }

    /**
     * pos is the number of decimal places kept, and a negative pos rounds to tens, hundreds and so
     * on. With MATH_FLOOR and 123.456, pos 1 gives "123.4" and pos -1 gives "120.0". Any mode
     * other than MATH_CEIL or MATH_FLOOR, null included, uses Math.round.
     */
    public static String formatRounded(RoundMode mode, double val, int pos) {
        double dValue;
        if (mode == RoundMode.MATH_CEIL) {
            if (pos >= 0) {
                dValue = Math.ceil((val * Math.pow(10, pos))) / Math.pow(10, pos);
            } else {
                dValue = Math.ceil((val / Math.pow(10, -pos))) * Math.pow(10, -pos);
            }
        }
        else if (mode == RoundMode.MATH_FLOOR) {
            if (pos >= 0) {
                dValue = Math.floor((val * Math.pow(10, pos))) / Math.pow(10, pos);
            } else {
                dValue = Math.floor((val / Math.pow(10, -pos))) * Math.pow(10, -pos);
            }
        }
        else {
            if (pos >= 0) {
                dValue = Math.round((val * Math.pow(10, pos))) / Math.pow(10, pos);
            } else {
                dValue = Math.round((val / Math.pow(10, -pos))) * Math.pow(10, -pos);
            }
        }
        // String.valueOf always prints a double form such as "120.0", and it uses exponent
        // notation for very large or very small magnitudes.
        return String.valueOf(dValue);
    }
}
