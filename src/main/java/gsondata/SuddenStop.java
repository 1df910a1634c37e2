package gsondata;

import android.annotation.SuppressLint;

/**
 * One sudden-braking event, with accessors for each field. Several accessor names differ from
 * their fields: getEventTime reads eventtime, getRPFlag reads sudstop_rp_flag, and getMMTime reads
 * mm_time. Field declarations are mixed in among the accessors.
 */
public class SuddenStop {
    private long mlinkid;
    private String eventtime; //Sudden Stop 이벤트 시점
    private long addrcode;
    private String addrname;
    private long sudstop_deltadist; //Sudden Stop 이벤트 발생 시 연쇄 급제동 건의 이동 거리

    private int sudstop_deltatime; //Sudden Stop 이벤트 발생 시 연쇄 급제동 발생 시 발생한 이동시간
    private int sudstop_deltaspeed; //Sudden Stop 이벤트 발생 시 감속된 속도 (이전 속도 - 다음 속도)
    private int sudstop_avgspeed; //Sudden Stop 이벤트 발생 시 연쇄 급제동 발생 시간 이전 10초의 평균 속도
    private int sudstop_finishspeed; //Sudden Stop 이벤트 발생 시 정지 상태에 도달했을 경우 0. 감속된 속도 (이전 속도 - 다음 속도)
    private int sudstop_finishdur; //Sudden Stop 이벤트 발생 시 정지 상태에 도달했을 경우 정지시간
    private int initspeed; //Sudden Stop 이벤트 발생 최초 속도
    private String roadname; //Sudden Stop 이벤트 발생위도 경도를 기반으로 하위 14레벨의 도로명
    private int roadcate; //Sudden Stop 이벤트 발생위도 경도를 기반으로 하위 14레벨의 도로명의 카테고리

    public String getMMTime() {
        return mm_time;
    }

    public void setMMTime(String mm_time) {
        this.mm_time = mm_time ;
    }

    public int getMMCondition() {
        return mm_condition;
    }

    public void setMMCondition( int mm_condition) {
        this.mm_condition = mm_condition;
    }

    private int mm_condition;
    private String mm_time;

    public int getLinkcate() {
        return linkcate;
    }

    public void setLinkcate(int linkcate) {
        this.linkcate = linkcate;
    }

    private int linkcate;

    /**
     * Returns the stored array itself, not a copy. Caller changes to its elements show up in this
     * object.
     */
    public double[] getPos() {
        return pos;
    }

    /**
     * Keeps a reference to the caller's array. Later changes by the caller are seen here.
     */
    public void setPos(double[] pos) {
        this.pos = pos;
    }

    public int getIsCmmEnable() {
        return is_cmm_enable;
    }

    public void setIsCmmEnable( int is_cmm_enable) {
        this.is_cmm_enable = is_cmm_enable;
    }

    private int is_cmm_enable;


    private double[] pos; //Sudden Stop 이벤트 위도 경도

    private int sudstop_rp_flag; //연쇄 급제동 발생 시 사용하는 플래그

    /**
     * Returns the stored two-dimensional array itself, so its rows can be changed from outside.
     */
    public double[][] getPosarr() {
        return posarr;
    }

    public void setPosarr(double[][] posarr) {
        this.posarr = posarr;
    }

    private double[][] posarr; //Sudden Stop 발생한 위도 경도

    public String getEventTime() {
        return eventtime;
    }

    public void setEventTime(String eventtime) {
        this.eventtime = eventtime;
    }

    public long getAddrcode() {
        return addrcode;
    }

    public void setAddrcode( long addrcode) {
        this.addrcode = addrcode;
    }

    public long getDeltaDist() {
        return sudstop_deltadist;
    }

    public void setDeltaDist(long sudstop_deltadist) {
        this.sudstop_deltadist = sudstop_deltadist;
    }

    public int getDeltaTime() {
        return sudstop_deltatime;
    }

    public void setDeltaTime(int sudstop_deltatime) {
        this.sudstop_deltatime = sudstop_deltatime;
    }

    public int getDeltaSpeed() {
        return sudstop_deltaspeed;
    }

    public void setDeltaSpeed(int sudstop_deltaspeed) {
        this.sudstop_deltaspeed = sudstop_deltaspeed;
    }

    public int getAvgSpeed() {
        return sudstop_avgspeed;
    }

    public void setAvgSpeed(int sudstop_avgspeed) {
        this.sudstop_avgspeed = sudstop_avgspeed;
    }

    public int getFinishSpeed() {
        return sudstop_finishspeed;
    }

    public void setFinishSpeed(int sudstop_finishspeed) {
        this.sudstop_finishspeed = sudstop_finishspeed ;
    }

    public int getFinishDur() {
        return sudstop_finishdur;
    }

    public void setFinishDur(int sudstop_finishdur) {
        this.sudstop_finishdur = sudstop_finishdur;
    }

    public int getInitSpeed() {
        return initspeed;
    }

    public void setInitSpeed(int initspeed) {
        this.initspeed = initspeed;
    }

    public String getRoadname() {
        return roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public int getRoadcate() {
        return roadcate;
    }

    public void setRoadcate(int roadcate) {
        this.roadcate = roadcate ;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    private int angle; //급감속 발생지점 각도


    public String getAddrname() {
        return addrname;
    }

    public void setAddrname(String addrname) {
        this.addrname = addrname;
    }

    public int getRPFlag() { return sudstop_rp_flag; }
    public void setRPFlag(int sudstop_rp_flag) { this.sudstop_rp_flag = sudstop_rp_flag; }

    public long getMlinkid() {
        return mlinkid;
    }

    public void setMlinkid(long mlinkid) {
        this.mlinkid = mlinkid;
    }

    /**
     * Only stored and returned here. No retry logic reads it in this class.
     */
    public int getSendRetry() {
        return send_retry;
    }

    public void setSendRetry(int send_retry) {
        this.send_retry = send_retry;
    }

    private int send_retry;


    /**
     * String.format without a Locale uses the device default locale for %d, which the lint
     * suppression accepts. The text leaves out the position, link and address fields.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format(
                "EventTime = %s, DeltaTime = %d, DeltaSpeed = %d, AvgSpeed = %d, FinishSpeed = %d, FinishDur = %d, InitSpeed = %d, RoadName = %s",
                eventtime, sudstop_deltatime, sudstop_deltaspeed, sudstop_avgspeed, sudstop_finishspeed, sudstop_finishdur, initspeed, roadname);
    }
}
