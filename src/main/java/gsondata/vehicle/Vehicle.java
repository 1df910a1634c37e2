/*
 * Holds one vehicle's settings in private fields, each with a plain getter and setter; no field
 * depends on another.
 */
package gsondata.vehicle;

/**
 * The member's vehicle as the server sends it, and as MgrConfig keeps it. The field names are the
 * JSON keys. -1 in the type, size and weight means not registered.
 */
public class Vehicle {
    /**
     * The starting values describe a vehicle with nothing set: -1 for type, size, weight and load
     * type, 0 for the options, box length and pallet count, and an empty, not null, second load
     * type.
     */
    private int vehicleType = -1;
    private int drivingOpt = 0;
    private int truckSize = -1;
    /**
     * This is a float, so its unset mark is -1f and a fractional weight such as 2.5 fits.
     */
    private float stowageWeight = -1f;
    private int stowageType = -1;
    private String stowageType2 = "";
    private int stowageOpt = 0;
    private float loadingboxLen = 0f;
    private int loadablePaletteCnt = 0;

    public int getVehicleType() { return vehicleType; }
    /**
     * The setters accept any value, including -1, so a field can be set back to unregistered.
     */
    public void setVehicleType(int vehicleType) { this.vehicleType = vehicleType; }
    public int getDrivingOpt() { return drivingOpt; }
    public void setDrivingOpt(int drivingOpt) { this.drivingOpt = drivingOpt; }
    public int getTruckSize() { return truckSize; }
    public void setTruckSize(int truckSize) { this.truckSize = truckSize; }
    public float getStowageWeight() { return stowageWeight; }
    public void setStowageWeight(float stowageWeight) { this.stowageWeight = stowageWeight; }
    public int getStowageType() { return stowageType; }
    public void setStowageType(int stowageType) { this.stowageType = stowageType; }
    public String getStowageType2() { return stowageType2; }
    public void setStowageType2(String stowageType2) { this.stowageType2 = stowageType2; }
    public int getStowageOpt() { return stowageOpt; }
    public void setStowageOpt(int stowageOpt) { this.stowageOpt = stowageOpt; }
    public float getLoadingboxLen() { return loadingboxLen; }
    public void setLoadingboxLen(float loadingboxLen) { this.loadingboxLen = loadingboxLen; }
    public int getLoadablePaletteCnt() { return loadablePaletteCnt; }
    public void setLoadablePaletteCnt(int loadablePaletteCnt) { this.loadablePaletteCnt = loadablePaletteCnt; }
}
