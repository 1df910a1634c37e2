/*
 * Holds the latest VMS reply as one process-wide instance and exposes its fields by event index,
 * so SearchVMS can read them without walking the reply structure. setVMSInfo replaces the whole
 * reply. The per-event getters read vmsInfo.vmsInfo.vmsList at the given index, and getVMSCnt
 * returns the count that the reply reports.
 */
package kr.cyretro.atlantruck.vms;

import gsondata.VMSInfo;

public class VMSData {
    private static VMSData singleton = null;
    private VMSInfo vmsInfo = null;

    public VMSData() {
        vmsInfo = new VMSInfo();
    }

    /**
     * Creates the shared instance on first use with double-checked locking; the inner check stops
     * two threads that both saw null from each creating an instance.
     */
    public static VMSData getInstance() {
        if(singleton == null) {
            synchronized(VMSData.class) {
                if(singleton == null) {
                    singleton = new VMSData();
                    return singleton;
                }
            }
        }
        return singleton;
    }

    /**
     * Replaces the reply wholesale, so callers reading by index must use the count from the same
     * reply.
     */
    public void setVMSInfo(VMSInfo vmsInfo) {
        this.vmsInfo = vmsInfo;
    }

    public String getResultCode() {
        return vmsInfo.resultCode;
    }

    public String getResultMsg() {
        return vmsInfo.resultMsg;
    }

    /**
     * Returns the count field of the reply rather than a measured list size, and callers index the
     * list up to this value.
     */
    public int getVMSCnt() {
        return vmsInfo.vmsInfo.vmsCnt;
    }

    public String getEventType(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).mainCause;
    }

    public String getEventCoordX(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).coordX;
    }

    public String getEventCoordY(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).coordY;
    }

    public String getEventTitle(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).eventTitle;
    }

    public String getEventLinkId(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).linkId;
    }

    public String getProviderCd(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).providerCd;
    }

    public String getEventID(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).eventId;
    }

    public String getRoadNo(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).roadNo;
    }

    public String getEventVer(int idx) {
        return vmsInfo.vmsInfo.vmsList.get(idx).eventVer;
    }
}
