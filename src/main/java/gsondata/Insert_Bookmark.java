package gsondata;

/**
 * 북마크 추가 서버로 부터 온 응답 정의
 */
public class Insert_Bookmark {
    /**
     * These fields are package-private, so only gsondata classes can read them.
     */
    int isok;       //	1:OK
    int inputtype;  //	0:일반함수사용, 1:EventNum으로 요청
    String errcode; //	에러코드

    public String toString() {
        return "Insert_Bookmark{" +
                "isok=" + isok +
                ", inputtype=" + inputtype +
                ", errcode='" + errcode + '\'' +
                '}';
    }
}
