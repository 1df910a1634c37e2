package gsondata;

/**
 * mid를 받는 구조체
 */
public class MID {
    /**
     * Both fields are Strings that start as "0" before assignment.
     */
    public String rspcode = "0";
    public String mid = "0";

    MID() {
    }
}
