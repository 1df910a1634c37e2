/*
 * Gathers the live navigation state into one object of public fields. The constructor creates
 * every object field and both fixed arrays, two segments and four guides, with each slot filled,
 * so no member is null on a new instance and every int starts at 0.
 */
package kr.cyretro.atlantruck.service;

public class NavState {
    /**
     * Fixed at two entries, both created in the constructor, so only indices 0 and 1 exist.
     */
    public	SegmentInfo	segments[];
    public int	mode;
    public NameInfo	route;
    public GuidanceInfo cursor;
    public int	speed;
    public RoadInfo roadInfo;
    public LinkInfo linkInfo;
    public RoutePos routePos;
    public SectionSpeedInfo sectionInfo;
    /** Set by the engine once the VMS events of the expressway ahead are indexed; 0 until then. */
    public int expresswayIndex;
    public int	heading;
    public int	status;
    /**
     * Four entries, each created in the constructor, so indices 0 to 3 can be used without null
     * checks.
     */
    public SectionInfo	guides[];
    public int count;
    public int total;
    public MetricRecord	summary;
    public ZoneInfo guidance;
    public TrackRecord	camera;
    public DriveInfo location;
    /** Nonzero while a caution (camera, zone) is announced; the speed warning then stays hidden. */
    public int cautionFlag;
    public SatState gpsState;
    /** Display options of the turn panels; m_nNtbtAlwaysOn 1 keeps the next-turn panel shown. */
    public final DisplayInfo m_stDisplayInfo = new DisplayInfo();

    /**
     * Static nested class, so it can be created without a NavState instance.
     */
    public static class DisplayInfo {
        public int m_nNtbtAlwaysOn;
    }
    public LabelSet labels;
    public NameInfo	destination;
    public RestAreaInfo timer;
    public MeasureRecord alerts;
    public int	currentIndex;
    public int previousIndex;
    public EventList eventList;


    /**
     * cautionFlag is not assigned here and keeps its default 0. m_stDisplayInfo is already set at
     * declaration.
     */
    public	NavState()
    {
        segments    =new SegmentInfo[    2 ];
        for(int i=0; i< 2; i++) segments[i]= new SegmentInfo();
        mode        = 0;
        route       = new NameInfo();
        cursor      = new GuidanceInfo();
        speed       = 0;
        roadInfo    = new RoadInfo();
        linkInfo    = new LinkInfo();
        routePos    = new RoutePos();
        sectionInfo = new SectionSpeedInfo();
        expresswayIndex = 0;
        heading     = 0;
        status      = 0;
        guides      = new SectionInfo[    4 ];
        for(int i=0; i< 4; i++) guides[i]= new SectionInfo();

        count	    = 0;
        total	    = 0;
        summary     = new MetricRecord();
        guidance    = new ZoneInfo();
        camera      = new TrackRecord();
        location    = new DriveInfo();
        gpsState    = new SatState();
        labels	    = new LabelSet();
        destination = new NameInfo();
        timer       = new RestAreaInfo();
        eventList   = new EventList();

        currentIndex    = 0;
        previousIndex   = 0;
        alerts      = new MeasureRecord();
    }

}
