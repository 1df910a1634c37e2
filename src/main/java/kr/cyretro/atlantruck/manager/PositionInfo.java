/*
 * Holds one position record, with a name, code, label, x and y coordinates and a timestamp, as a
 * mutable bean with plain getters and setters and an all-fields constructor.
 */
package kr.cyretro.atlantruck.manager;

public class PositionInfo {
    private String name;            // 명칭
    private int code;               // 코드
    private String label;
    /**
     * Coordinates and timestamp start at 0, while name and label stay null after the no-argument
     * constructor.
     */
    private double xCoord = 0;      // x 좌표
    private double yCoord = 0;      // y 좌표
    private long timestamp = 0;     // timestamp

    public PositionInfo(){

    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }
    public double getXCoord(){
        return this.xCoord;
    }
    public double getYCoord(){
        return this.yCoord;
    }


    public int getCode(){return this.code;}

    public long getTimestamp() { return this.timestamp; }

    public void setName(String data){
        this.name = data;
    }

    public void setLabel(String data){
        this.label = data;
    }

        public void setXCoord(double data){
        this.xCoord= data;
    }

    public void setYCoord(double data){
        this.yCoord= data;
    }

    public void setCode(int data){
        this.code = data;
    }

    public void setTimestamp(long data){ this.timestamp = data; }

    /**
     * xc and yc are boxed Doubles unboxed into the fields, so passing null for either throws
     * NullPointerException.
     */
    public PositionInfo(String name, int code, String label, Double xc, Double yc, long timestamp){
        this.name=name;
        this.code=code;
        this.label=label;
        this.xCoord=xc;
        this.yCoord=yc;
        this.timestamp = timestamp;
    }


}
