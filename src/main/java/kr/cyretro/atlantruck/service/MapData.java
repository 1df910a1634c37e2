/*
 * Gathers map and route state into one object of public fields. Most array fields come with a
 * count field beside them. The constructor sets those counts to 0 and the arrays to null, while
 * the single-object fields are created up front. Code that fills an array must also set its count,
 * and readers should check the count or test for null before indexing.
 */
package kr.cyretro.atlantruck.service;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.struct.TextEntry;

public class MapData
{
    public static	final int	MODE_NONE	= 0;
    public static final int	MODE_ALL	= 1;

    public int			mapId;					///< 맵 ID
    public int			mapType;				///< 맵 타입
    public int			scaleLevel;				///< 축적 레벨
    public int			dirty;					///< 갱신 여부
    /**
     * Starts null, so a ColumnArrays of the needed row count must be assigned before any column is
     * used.
     */
    public ColumnArrays	header;					///< 맵 헤더
    public int			pointCount;				///< 점 개수
    public FixedPoint	origin;					///< 원점
    public FixedPoint	extent;					///< 범위
    public FixedPoint[] corners;
    public Point2f	viewBounds;				///< 화면 범위
    public Point2f	bounds;					///< 주변 범위
    public Point2f		boundList[];				///< 주변 범위 리스트
    public ConfigRecord scale;						///< 축척
    public int			zoom;					///< 줌
    /**
     * Like the other array fields here, it starts null with its count at 0, and the array and its
     * count are set separately.
     */
    public StateRecord layers[];	///< Layer
    public int				layerCount;				///< layer 개수

	public NameRecord names[];		///< 지명
	public int				nameCount;

	public RouteHeader	routes[];						           	    ///< 도로
	public int				routeCount;              //도로 개수

    public StatusRecord		pois[];   	                    ///< poi
    public int				poiCount;                //poi 개수

    public PointRecord		points[];
    public RecordSummary mapInfo;

    public int				mapCount;					///< 맵 개수
    public TruckLimitCateData	streets[];

    public TextEntry		textRecords[];
    public int				textCount;

    public SectionInfo2		sections[];
    public int				sectionCount;

    public int				poiTotal;
    public int				indexTable[];
    public PoiRecord		poiRecords[];
    public int				poiRecordCount;

    public HeaderRecord		queries[];
    public int				queryCount;

    public int				dataSize;
    public String           title;
    /**
     * Created at declaration, so these four objects exist before the constructor body runs and are
     * non-null on every new instance.
     */
    public TpegRouteData    tpeg = new TpegRouteData();
    public RouteTotals      summary = new RouteTotals();
    /** Distance (m) to the next turn within which turn guidance shows. */
    public int              guideRange;
    public TollInfo         tollInfo = new TollInfo();
    public GuidePoints      guide = new GuidePoints();

    /**
     * Fields not set here keep Java defaults: textRecords, sections, indexTable, poiRecords,
     * queries and title start null, and their counts, poiTotal, dataSize and guideRange start at
     * 0. Note that title is therefore null, not an empty string.
     */
    public	MapData()
    {
        mapId       = 0;
        mapType     = 0;
        scaleLevel  = 0;
        dirty       = 0;
        header      = null;
        pointCount  = 0;
        origin      = new FixedPoint( 0, 0 );
        extent      = new FixedPoint( 0, 0 );
        corners     = null;
        viewBounds  = new Point2f();
        bounds      = new Point2f();
        boundList   = null;
        scale       = new ConfigRecord();
        zoom        = 0;
        layers      = null;
        layerCount  = 0;
        names       = null;
        nameCount   = 0;
        routes		= null;
        routeCount = 0;
        pois        = null;
        poiCount    = 0;
        points      = null;
        mapInfo     = new RecordSummary();
        mapCount    = 0;
        streets = null;
    }



}
