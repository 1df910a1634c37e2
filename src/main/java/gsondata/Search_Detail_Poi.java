/*
 * Holds the detail record of one point of interest in public fields, split into nested section
 * objects, and flattens it into a PoiDetail through CopyToDetailPoiItem. That method parses the
 * string-typed numeric fields and maps the fuel price rows and the close-state code to typed
 * PoiDetail fields. It hands the nested item arrays and Biz to the result by reference, not by
 * copy. Every section except ParkingLot must be non-null before CopyToDetailPoiItem or toString
 * runs. The nested classes are non-static inner classes, so each instance needs an enclosing
 * instance.
 */
package gsondata;

import androidx.annotation.Nullable;

import java.util.Arrays;

import kr.cyretro.atlantruck.scenario.PoiDetail;

public class Search_Detail_Poi {

    public int PoiId;
    /**
     * Kept as text; CopyToDetailPoiItem turns an empty string into 0, and anything else must parse
     * as an int or a NumberFormatException is thrown.
     */
    public String Distance;
    public Search_Detail_Poi_Basic Basic;
    public Search_Detail_Poi_Biz Biz;
    public Search_Detail_Poi_Park Park;
    public Search_Detail_Poi_Conv Conv;
    public Search_Detail_Poi_Discount Discount;
    public Search_Detail_Poi_Menu Menu;
    public Search_Detail_Poi_ParkEx ParkEx;
    public Search_Detail_Poi_Opi Opi;
    /**
     * The only section CopyToDetailPoiItem accepts as null; its counts stay strings on both sides.
     */
    public Search_Detail_Poi_ParkingInfo ParkingLot;
    /**
     * These package-private fields are readable only inside gsondata; PoiX through EPoiY are
     * parsed as doubles, with an empty string giving 0.0.
     */
    String PoiStr;
    String CateID;
    String PoiX, PoiY;
    String EPoiX, EPoiY;
    String LHCodeNm;
    String NAddrStr, NPostcode;
    String JIbunStr;
    String TelNum;

    /**
     * Builds a new PoiDetail field by field; Basic.Item, Park.Item, Conv.Item, Discount.Item,
     * Menu.Item, ParkEx.Item and the Biz object are assigned by reference, so a later change
     * through either object shows in the other. Any null string that is parsed or compared, or any
     * null section other than ParkingLot, throws NullPointerException.
     */
    @Nullable
    public PoiDetail CopyToDetailPoiItem() {
        PoiDetail detailPoiItem = new PoiDetail();
        detailPoiItem.poiId = PoiId;
        // The empty check comes first because Integer.parseInt rejects ""; for example "" gives 0
        // and "1250" gives 1250, while " 12" or "12.5" still throw.
        detailPoiItem.distance = Distance.equals("") ? 0 : Integer.parseInt(Distance);
        detailPoiItem.poiStr = PoiStr;
        detailPoiItem.cateId = CateID.equals("") ? 0 : Integer.parseInt(CateID);
        // Double.parseDouble("") would throw, hence the same empty check; "127.05" gives 127.05.
        detailPoiItem.poiX = PoiX.equals("") ? 0.0 : Double.parseDouble(PoiX);
        detailPoiItem.poiY = PoiY.equals("") ? 0.0 : Double.parseDouble(PoiY);
        detailPoiItem.ePoiX = EPoiX.equals("") ? 0.0 : Double.parseDouble(EPoiX);
        detailPoiItem.ePoiY = EPoiY.equals("") ? 0.0 : Double.parseDouble(EPoiY);
        detailPoiItem.lhCodeNm = LHCodeNm;
        detailPoiItem.nAddrStr = NAddrStr;
        detailPoiItem.nPostcode = NPostcode;
        detailPoiItem.jibunStr = JIbunStr;
        detailPoiItem.telNum = TelNum;
        detailPoiItem.basicCount = Basic.Cnt;
        detailPoiItem.basicItems = Basic.Item;
        detailPoiItem.businessCount = Biz.Cnt;
        // The whole Biz object is handed over, so its Status, Memo and Item travel with it.
        detailPoiItem.businessInfo = Biz;
        detailPoiItem.parkingCount = Park.Cnt;
        detailPoiItem.parkingItems = Park.Item;
        detailPoiItem.etcCount = Conv.Cnt;
        detailPoiItem.etcInfos = Conv.Item;
        // Discount.Cnt has no access modifier, but the outer class can still read it.
        detailPoiItem.noticeCount = Discount.Cnt;
        detailPoiItem.notices = Discount.Item;
        detailPoiItem.menuCount = Menu.Cnt;
        detailPoiItem.menus = Menu.Item;
        detailPoiItem.parkExCount = ParkEx.Cnt;
        detailPoiItem.parkExItems = ParkEx.Item;
        // Same rule as Distance: "" gives 0 and a non-numeric id throws.
        detailPoiItem.gasStationId = Opi.gasStationId.equals("") ? 0 : Integer.parseInt(Opi.gasStationId);
        detailPoiItem.opiInputTime = Opi.inputTime;
        detailPoiItem.oilBrand = Opi.oilBrand;
        detailPoiItem.gasBrand = Opi.gasBrand;
        detailPoiItem.gasStationName = Opi.gasStationName;
        // Only an exact "Y" yields true; "y", "N" and "" give false, and a null value throws.
        detailPoiItem.carWash = Opi.cwsh_yn.equals("Y");
        detailPoiItem.convenienceStore = Opi.cvs_yn.equals("Y");
        detailPoiItem.hasRepairShop = Opi.maint_yn.equals("Y");
        // Maps clo_yn to closeState as "Y" to 0, "N" to 1, "C" to 2, "U" to 3 and "T" to 4. Any
        // other value also gives 0, so "Y" and an unknown code end up the same.
        if (Opi.clo_yn.equals("Y")) {
            detailPoiItem.closeState = 0;
        } else if (Opi.clo_yn.equals("N")) {
            detailPoiItem.closeState = 1;
        } else if (Opi.clo_yn.equals("C")) {
            detailPoiItem.closeState = 2;
        } else if (Opi.clo_yn.equals("U")) {
            detailPoiItem.closeState = 3;
        } else if (Opi.clo_yn.equals("T")) {
            detailPoiItem.closeState = 4;
        } else {
            detailPoiItem.closeState = 0;
        }
        // Unlike carWash and the other two flags above, these are copied as raw strings without
        // comparison.
        detailPoiItem.lpg = Opi.lpg_yn;
        detailPoiItem.selfService = Opi.self_yn;
        detailPoiItem.sel24 = Opi.sel24_yn;
        detailPoiItem.truckPreferential = Opi.truck_yn;
        // The loop relies on oilPrices having at least oilCount rows, each with at least two ints;
        // a shorter array throws ArrayIndexOutOfBoundsException.
        detailPoiItem.gasCount = Opi.oilCount;
        // each entry is {oil type code, price}
        for (int idx = 0; idx < Opi.oilCount; idx++) {
            int[] oilPrice = Opi.oilPrices[idx];
            int gType = oilPrice[0];
            int gPrice = oilPrice[1];
            // Codes 1, 2, 4 and 129 each select one price field, and any other code is ignored. If
            // a code repeats, the last row wins: rows {2,1600}, {1,1700}, {2,1650} leave
            // dieselPrice at 1650 and gasolinePrice at 1700. Unmatched price fields keep
            // PoiDetail's initial values.
            switch (gType) {
                case 1:
                    detailPoiItem.gasolinePrice = gPrice;
                    break;
                case 2:
                    detailPoiItem.dieselPrice = gPrice;
                    break;
                case 4:
                    detailPoiItem.premiumPrice = gPrice;
                    break;
                case 129:
                    detailPoiItem.lpgPrice = gPrice;
                    break;
            }
        }
        // Menu.Item was assigned to menus above, so both refer to the same array, and this
        // rewrite also changes the Name of each Menu.Item entry. Every "amp" substring is removed;
        // for example, "A&amp;B" becomes "A&;B". Menu.Cnt must not exceed Menu.Item.length, and
        // every Name in that range must be non-null.
        for (int i = 0; i < Menu.Cnt; i++) {
            detailPoiItem.menus[i].Name = Menu.Item[i].Name.replace("amp", "");
        }

        // Without a ParkingLot section, these five PoiDetail fields keep their initial values.
        if (ParkingLot != null) {
            detailPoiItem.parkingId = ParkingLot.ParkingId;
            detailPoiItem.inputTime = ParkingLot.inputTime;
            detailPoiItem.totalCount = ParkingLot.totalCnt;
            detailPoiItem.usingCount = ParkingLot.usingCnt;
            detailPoiItem.availCount = ParkingLot.availCnt;
        }
        return detailPoiItem;
    }

    @Override
    public String toString() {
        // Calls toString on Basic, Biz, Park, Conv, Discount and Menu directly, so none of them
        // may be null. ParkEx, Opi and ParkingLot are left out of the text.
        return "Search_Detail_Poi :: {PoiId="+ PoiId + "Distance="+ Distance +
                Basic.toString() + Biz.toString() + Park.toString() +
                Conv.toString() + Discount.toString() + Menu.toString() + ", PoiStr='" + PoiStr + '\'' + ", CateID='" + CateID + '\'' + ", PoiX='" + PoiX + '\'' + ", PoiY='" + PoiY + '\'' + ", EPoiX='" + EPoiX + '\'' +
                ", EPoiY='" + EPoiY + '\'' + ", LHCodeNm='" + LHCodeNm + '\'' + ", NAddrStr='" + NAddrStr + '\'' + ", NPostcode='" + NPostcode + '\'' + ", JIbunStr='" + JIbunStr + '\'' + ", TelNum='" + TelNum + '\'' + '}';
    }

    /**
     * Cnt is a separate count from Item.length, and nothing here checks that the two agree.
     */
    public class Search_Detail_Poi_Basic {
        public int Cnt;
        public Search_Detail_Poi_Basic_Item[] Item;

        @Override
        public String toString() {
            // Arrays.toString prints "null" for a null array and otherwise calls each element's
            // toString.
            return ", Search_Detail_Poi_Basic {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }

        public class Search_Detail_Poi_Basic_Item {
            public int Type;
            public String Keys, Seat, URL, Loc, Brief, Desc, Foods, Cate;
            public int TV;
            /**
             * TV is stored beside the TVInfo array, and no code here ties one to the other.
             */
            public Search_Detail_Poi_Basic_Item_TVInfo[] TVInfo;

            @Override
            public String toString() {
                return "Search_Detail_Poi_Basic_Item {" +
                        "Type=" + Type +
                        ",Keys=" + Keys +
                        ",Seat=" + Seat +
                        ",URL=" + URL +
                        ",Loc=" + Loc +
                        ",Brief=" + Brief +
                        ",Desc=" + Desc +
                        ",Foods=" + Foods +
                        ",Cate=" + Cate +
                        ",TV=" + TV +
                        "TVInfo=" + Arrays.toString(TVInfo) +
                        '}';
            }

            public class Search_Detail_Poi_Basic_Item_TVInfo {
                public String B, P, E, D;

                @Override
                public String toString() {
                    return "Search_Detail_Poi_Basic_Item_TVInfo {" +
                            "B=" + B +
                            "P=" + P +
                            "E=" + E +
                            "D=" + D +
                            '}';
                }
            }
        }
    }

    public class Search_Detail_Poi_Biz {
        public String Status;
        public String Memo;
        public int Cnt;
        /**
         * Item is turned into text only by toString; Cnt is not checked against its length.
         */
        public String[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Biz {" +
                    "Status=" + Status +
                    ",Memo=" + Memo +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }
    }

    public class Search_Detail_Poi_Park {
        public int Cnt;
        public Search_Detail_Poi_Park_Item[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Park {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }

        public class Search_Detail_Poi_Park_Item {
            /**
             * Capa is an int here but a String in the ParkEx item.
             */
            public int Capa;
            public String Type;
            public String Cost;
            public String CMemo;
            public String LMemo;

            @Override
            public String toString() {
                return ", Search_Detail_Poi_Park_Item {" +
                        "Capa=" + Capa +
                        ",Type=" + Type +
                        ",Cost=" + Cost +
                        ",CMemo=" + CMemo +
                        ",LMemo=" + LMemo +
                        '}';
            }
        }
    }

    public class Search_Detail_Poi_Conv {
        public int Cnt;
        public String[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Conv {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }
    }

    public class Search_Detail_Poi_Discount {
        /**
         * Unlike the other counts, Cnt has no access modifier, so only gsondata code can read it.
         */
        int Cnt;
        public Search_Detail_Poi_Discount_Item[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Discount {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }

        public class Search_Detail_Poi_Discount_Item {
            public String Info;

            @Override
            public String toString() {
                return "Search_Detail_Poi_Discount_Item {" +
                        "Info=" + Info +
                        '}';
            }
        }
    }

    public class Search_Detail_Poi_Menu {
        public int Cnt;
        public Search_Detail_Poi_Menu_Item[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Menu {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }

        public class Search_Detail_Poi_Menu_Item {
            public String Name;
            public String Prc;
            public int Main;

            @Override
            public String toString() {
                return "Search_Detail_Poi_Menu_Item {" +
                        "Name=" + Name +
                        ",Prc=" + Prc +
                        ",Main=" + Main +
                        '}';
            }
        }
    }

    public class Search_Detail_Poi_ParkEx {
        public int Cnt;
        public Search_Detail_Poi_ParkEx_Item[] Item;

        @Override
        public String toString() {
            return "Search_Detail_Poi_ParkEx {" +
                    "Cnt=" + Cnt +
                    ",Item=" + Arrays.toString(Item) +
                    '}';
        }

        public class Search_Detail_Poi_ParkEx_Item {
            public String  Group, Capa, Type, Grade,TCnt,
                    Credit, Resident, DC, Off, Remark;
            public String[] TItems, FItems;
            public int FCnt;

            @Override
            public String toString() {
                return  "Search_Detail_Poi_Park_Item {" +
                        "Group=" + Group +
                        ",Capa=" + Capa +
                        ",Type=" + Type +
                        ",Grade=" + Grade +
                        ",TCnt=" + TCnt +
                        ",TItems=" + Arrays.toString(TItems) +
                        ",FCnt=" + FCnt +
                        ",FItems=" + Arrays.toString(FItems) +
                        ",Credit=" + Credit +
                        ",Resident=" + Resident +
                        ",DC=" + DC +
                        ",Off=" + Off +
                        ",Remark=" + Remark +
                        '}';
            }
        }
    }

    /**
     * Only gasStationId is public. CopyToDetailPoiItem compares the *_yn fields with single-letter
     * codes, so every field it reads must be non-null.
     */
    public class Search_Detail_Poi_Opi {
        public String gasStationId;
        String inputTime;
        String oilBrand;
        String gasBrand;
        String gasStationName;
        String cwsh_yn;
        String maint_yn;
        String cvs_yn;
        String clo_yn;
        String lpg_yn;
        String self_yn;
        String sel24_yn;
        String truck_yn;
        int oilCount;
        /**
         * Each row is {type code, price}, read up to oilCount rows by CopyToDetailPoiItem.
         */
        int[][] oilPrices;

        @Override
        public String toString() {
            return "Search_Detail_Poi_Opi {" +
                    "gasStationId='" + gasStationId + '\'' +
                    ", inputTime='" + inputTime + '\'' +
                    ", oilBrand='" + oilBrand + '\'' +
                    ", gasBrand='" + gasBrand + '\'' +
                    ", gasStationName='" + gasStationName + '\'' +
                    ", cwsh_yn='" + cwsh_yn + '\'' +
                    ", maint_yn='" + maint_yn + '\'' +
                    ", cvs_yn='" + cvs_yn + '\'' +
                    ", clo_yn='" + clo_yn + '\'' +
                    ", lpg_yn='" + lpg_yn + '\'' +
                    ", self_yn='" + self_yn + '\'' +
                    ", sel24_yn='" + sel24_yn + '\'' +
                    ", truck_yn='" + truck_yn + '\'' +
                    ", oilCount='" + oilCount + '\'' +
                    ", oilPrices=" + Arrays.toString(oilPrices) +
                    " }";
        }
    }

    public class Search_Detail_Poi_ParkingInfo {
        public String ParkingId, inputTime;
        /**
         * Counts stay strings and are copied unchanged into PoiDetail.
         */
        public String totalCnt, usingCnt, availCnt;
        @Override
        public String toString() {
            return "Search_Detail_Poi_ParkingInfo{" +
                    "ParkingId='" + ParkingId + '\'' +
                    ", inputTime='" + inputTime + '\'' +
                    ", totalCnt=" + totalCnt +
                    ", usingCnt=" + usingCnt +
                    ", availCnt=" + availCnt +
                    '}';
        }
    }
}
