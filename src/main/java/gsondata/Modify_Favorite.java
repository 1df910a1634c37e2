package gsondata;

/**
 * 서버에서 받은 즐겨찾기관련 데이터 정의된 응답
 */
public class Modify_Favorite {
    /**
     * Every field is a String, including isok. Compare it with "1", not 1.
     */
    public String isok;	    //1:OK
    public String errcode;
    public String last_update;
    public String visittime;
    public String client_regtime;
}
