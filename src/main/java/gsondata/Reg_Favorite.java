package gsondata;

public class Reg_Favorite{
    public String isok;
    public String errcode;
    public String last_update;
    public String myplace_id;
    /**
     * This code is a String, so compare it with "1", "2" or "3".
     */
    public String ishomecom;	//1:집 2:회사 3:집&회사
    public String EvSid;	//null일 경우에는 0으로 null로 들어올경우 검색하면 못찾음
}
