/*
 * Holds a saved place as an id, a name, a main x,y point, a separate entrance point and two long
 * time values, all public and also reachable through getters and setters. It is filled by copyFrom
 * or copyFromWithName from a SearchPoi, or built by SearchPoi.toFavoritePoint, and copy makes an
 * independent duplicate.
 */
package kr.cyretro.atlantruck.scenario;

public class FavoritePoint {
    public int poiId = 0;
    public double x = 0.0;
    public double y = 0.0;
    public double entX;
    public double entY;
    public String name = "";
    public long startTime = 0;
    public long visitTime = 0;

    /**
     * Takes the id, poiX/poiY as x/y and both times; name, entX and entY keep their current
     * values, whereas copyFromWithName also takes poiName.
     */
    public void copyFrom(SearchPoi data) {
        this.poiId = data.poiId;
        this.x = data.poiX;
        this.y = data.poiY;
        this.startTime = data.startTime;
        this.visitTime = data.visitTime;
    }

    /**
     * Assigns every field, and each one is a primitive or an immutable String, so the duplicate
     * shares nothing changeable with this object.
     */
    public FavoritePoint copy() {
        FavoritePoint data = new FavoritePoint();
        data.poiId = this.poiId;
        data.x = this.x;
        data.y = this.y;
        data.entX = this.entX;
        data.entY = this.entY;
        data.name = this.name;
        data.startTime = this.startTime;
        data.visitTime = this.visitTime;
        return data;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getVisitTime() {
        return this.visitTime;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public double getEntX() {
        return this.entX;
    }

    public double getEntY() {
        return this.entY;
    }

    public String getName() {
        return this.name;
    }

    public void copyFromWithName(SearchPoi data) {
        this.poiId = data.poiId;
        this.x = data.poiX;
        this.y = data.poiY;
        this.name = data.poiName;
        this.startTime = data.startTime;
        this.visitTime = data.visitTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setEntX(double entX) {
        this.entX = entX;
    }

    public void setEntY(double entY) {
        this.entY = entY;
    }

    public void setName(String name) {
        this.name = name;
    }
}
