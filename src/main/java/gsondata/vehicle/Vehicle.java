package gsondata.vehicle;

/**
 * The member's vehicle in GetMemberVehicleResBody, with the options SetMemberVehicleReqBody sends.
 */
public class Vehicle {
    private int vehicleType;
    private int drivingOpt;
    private int truckSize;
    private float stowageWeight;
    private int stowageType;
    private String stowageType2;
    private int stowageOpt;
    private double loadingboxLen;
    private int loadablePaletteCnt;

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getDrivingOpt() {
        return drivingOpt;
    }

    public void setDrivingOpt(int drivingOpt) {
        this.drivingOpt = drivingOpt;
    }

    public int getTruckSize() {
        return truckSize;
    }

    public void setTruckSize(int truckSize) {
        this.truckSize = truckSize;
    }

    public float getStowageWeight() {
        return stowageWeight;
    }

    public void setStowageWeight(float stowageWeight) {
        this.stowageWeight = stowageWeight;
    }

    public int getStowageType() {
        return stowageType;
    }

    public void setStowageType(int stowageType) {
        this.stowageType = stowageType;
    }

    public String getStowageType2() {
        return stowageType2;
    }

    public void setStowageType2(String stowageType2) {
        this.stowageType2 = stowageType2;
    }

    public int getStowageOpt() {
        return stowageOpt;
    }

    public void setStowageOpt(int stowageOpt) {
        this.stowageOpt = stowageOpt;
    }

    public double getLoadingboxLen() {
        return loadingboxLen;
    }

    public void setLoadingboxLen(double loadingboxLen) {
        this.loadingboxLen = loadingboxLen;
    }

    public int getLoadablePaletteCnt() {
        return loadablePaletteCnt;
    }

    public void setLoadablePaletteCnt(int loadablePaletteCnt) {
        this.loadablePaletteCnt = loadablePaletteCnt;
    }
}
