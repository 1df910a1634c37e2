/*
 * Holds region-code lists for province-level and district-level areas, with a version and a match
 * flag, and converts each array into a list of manager objects.
 */
package gsondata;

import java.util.ArrayList;

import kr.cyretro.atlantruck.manager.DataManager;
import kr.cyretro.atlantruck.manager.AreaItem;

public class resultRegionCode {

    public int equal;				//클라이언트 리전코드와 새로운리전코드와 비교결과
    //0:불일치, 1:일치

    public int version;			//리전코드 버전
    public HCodeSidoItem[] sidoitems;		//시도 리전코드 항목
    public HCodeGunguItem[] gunguitems;		//구군 리전코드 항목
    public String errorcode;
    public int isok;

    public class HCodeGunguItem{
        public int regioncode;	//구군 리전코드

        public String gunguname;	//구군명
        public String sidoname;	//시도명

    }

    public class HCodeSidoItem{
        public int regioncode;	//시도 리전코드
        public int subitemcount;	//하위 구군리전코드수
        public int gunguindex;	//시작 구군리전코드 index
        public String sidoname;	//시도명
    }

    /**
     * Copies each district entry's code, province name and district name into a new DataManager,
     * keeping the array order; gunguitems must be non-null since its length is read directly. An
     * empty array returns the empty list, the same result the loop would give.
     */
    public ArrayList<DataManager> getHCodeGungu()
    {
        ArrayList<DataManager> hcodes = new ArrayList<DataManager>();

        int gungucount = gunguitems.length;

        if(gungucount == 0)
            return hcodes;

        for(int i=0;i<gungucount;i++){
            HCodeGunguItem gungu = gunguitems[i];

            DataManager hcodeitem = new DataManager();
            hcodeitem.regionCode = gungu.regioncode;
            hcodeitem.sidoName = gungu.sidoname;
            hcodeitem.gunguName = gungu.gunguname;

            hcodes.add(hcodeitem);
        }

        return hcodes;
    }

    /**
     * Copies each province entry's code, sub-item count, start index and name into a new AreaItem
     * in array order; sidoitems must be non-null, and an empty array returns an empty list.
     */
    public ArrayList<AreaItem> getHCodeSido()
    {
        ArrayList<AreaItem> hcodesido = new ArrayList<>();

        int sidocount = sidoitems.length;

        if(sidocount == 0)
            return hcodesido;

        for(int i=0;i<sidocount;i++){
            HCodeSidoItem sido = sidoitems[i];

            AreaItem item = new AreaItem();
            item.regionCode = sido.regioncode;
            item.subItemCount = sido.subitemcount;
            item.gunguIndex = sido.gunguindex;
            item.sidoName = sido.sidoname;

            hcodesido.add(item);
        }

        return hcodesido;
    }
}
