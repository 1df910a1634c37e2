/*
 * Detects sudden decelerations in a stream of location fixes and fills a shared SuddenStop record
 * with their details. makeValidDrivingData is the entry point: it picks the current fix, counts
 * calls that bring no new fix, keeps a bounded history of earlier positions and tracks a
 * facility-road state before handing the fix to checkDriverTypeSudStop. That method keeps a
 * sliding window of the last m_nSudStopDeltaTime + 1 samples. When the oldest speed minus the
 * newest reaches m_nSudStopDeltaSpeed, it copies the window into the sudStop queues and sets
 * m_bIsCheckedSudStop. It then gathers m_nSudStopFinishDur more samples and, if their average
 * speed is low enough and the vehicle stayed close to where that phase began, writes the event.
 * The queues and the event record sit in AppState and are reset through clearSudStopQueue.
 */
package gsondata;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.AtlanSmartService;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.LongBox;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.modulegps.ProbeDataManager;
import kr.cyretro.atlantruck.struct.PoiInfo;

public class DriverTypeLogManager
{
    /**
     * Scale for rounding GPS degrees to seven decimal places before they are stored as positions.
     */
    private static final double GPS_DECIMAL_ROUNDING_POSITION = 10000000.0D;

    /**
     * Lazily created by getInstance under a class lock; the constructor is public, so other
     * instances can still be made directly.
     */
    private static DriverTypeLogManager singleton;

    public AppState commonData;
    public MgrConfig mgrConfig;

    /**
     * Fixed-point position of the first sample taken after an event is detected; the finish check
     * measures distance from it, and clearSudStopQueue sets it back to null.
     */
    private FixedPoint sudstopCheckWP = null;

    /**
     * Set while the drive mode is non-zero; cleared only when a new fix arrives with mode 0. While
     * set, and while m_bSudStopCheckTunnel is on, detection is replaced by a queue reset.
     */
    private boolean isOnFacilityRoad = false;

    // Map Matching Type
    private static final int GPS_POINT = 0;
    private static final int MAPMATCHING_POINT = 1;

    /**
     * Latch so that clearAllEventQueue runs once per stretch of invalid service data, not on every
     * call.
     */
    private boolean isClearAllQueue = false;

    /**
     * Timestamp of the last fix processed; a fix with the same timestamp is treated as not
     * received.
     */
    private long beforeLocationTime = 0;

    private int notReceiveLocationCnt = 0;

    /**
     * Wall-clock time of the last call that saw map-match mode 1; stays -1 until then and is
     * reported as the event's MMTime.
     */
    private long lastMMGoodTime = -1;

    /**
     * Consecutive calls that brought no new fix; reset to zero whenever a new fix arrives.
     */
    private int sudstopGpsNotReceiveCnt = 0;
    /**
     * Length of the gap that ended at the latest new fix, i.e. the previous value of
     * sudstopGpsNotReceiveCnt, used to judge whether a speed drop only spans missing fixes.
     */
    private int sudstopGpsNotReceiveCntForDecelerate = 0;

    /**
     * Positions from the before-position history that precede the detection window, copied when an
     * event starts and prepended to the event's position array.
     */
    private LinkedList<double[]> tempSudStopBeforePosArr = new LinkedList<>();

    /**
     * Fixed-point position of the last recorded event; makeValidDrivingData measures from it to
     * decide when the recorded/sent flags may be cleared.
     */
    private FixedPoint sendSudstopWP = null;

    /**
     * Double-checked creation: the inner null test stops a second instance when two threads pass
     * the outer test together.
     */
    public static DriverTypeLogManager getInstance()
    {
        if( singleton == null )
        {
            synchronized( DriverTypeLogManager.class )
            {
                if( singleton == null )
                {
                    singleton = new DriverTypeLogManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Both fields are still null here, so the constructor always takes the shared MgrConfig and
     * AppState instances.
     */
    public DriverTypeLogManager()
    {
        if( mgrConfig == null )
        {
            mgrConfig = MgrConfig.getInstance();
        }

        if( commonData == null )
        {
            commonData = AppState.getInstance();
        }
    }

    /**
     * Moves a negative angle up by a single 360: -90 becomes 270, but -450 only becomes -90, and
     * non-negative values pass through unchanged.
     */
    public static int editAngle( int angle )
    {
        int reAngle = angle;

        if( angle < 0 )
            reAngle = angle + 360;

        return reAngle;
    }

    /**
     * Appends one position as a two-element array. When m_nSudStopMapMatchingFlag selects
     * map-matched points, it uses the map-match fixed-point X and Y divided by 524288.0; otherwise
     * it uses the fix's latitude and longitude rounded to seven decimals.
     */
    private void addLocationForSudStop( PoiInfo latestLocation, Queue<double[]> posQueue )
    {
        if( mgrConfig.m_nSudStopMapMatchingFlag == MAPMATCHING_POINT )
        {
            posQueue.offer( new double[] { ( mgrConfig.m_MapMatchInfo.position.getX() / 524288.0 ),
                                           ( mgrConfig.m_MapMatchInfo.position.getY() / 524288.0 ) } );
        }
        else
        {
            // For example, a latitude of 37.123456789 becomes 371234567.89, rounds to 371234568
            // and is divided back to 37.1234568.
            posQueue.offer( new double[] {
                Math.round( latestLocation.latitude * GPS_DECIMAL_ROUNDING_POSITION ) / GPS_DECIMAL_ROUNDING_POSITION,
                Math.round( latestLocation.longitude * GPS_DECIMAL_ROUNDING_POSITION ) / GPS_DECIMAL_ROUNDING_POSITION } );
        }
    }

    /**
     * Runs one step of the sudden-stop state machine per fix. The finish block runs before the
     * detection block, so the fix that triggers an event never counts toward its finish window.
     * Any failure ends the current check, and all queue resets happen at the end, after the
     * outcome is known.
     */
    @SuppressLint( "DefaultLocale" )
    private void checkDriverTypeSudStop( PoiInfo latestLocation )
    {
        if( !mgrConfig.m_bSudStopCheckFlag )
            return;

        boolean isFinishChecked = false;
        boolean isContinuousCurrentDecel = false;
        SuddenStop filledSuddenStop = null;

        try
        {
            // The timestamp here and the speed below, which is truncated to whole km/h (10.5 m/s
            // gives 37.8, stored as 37), are the values every queue in this method records.
            long beforeTimestamp = latestLocation.timestamp;

            // speed 는 m/s 이므로 km/h 로 변환
            int beforeSpeed = (int)( latestLocation.kind * 3.6 );

             // The recent window is fed only while it holds at most m_nSudStopDeltaTime + 1
             // entries. With m_nSudStopDeltaTime 3 it keeps four samples, spanning three
             // intervals.
             if( commonData.recentTimeQueue.size() <= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
            {
                // When the window is full, the oldest entry is dropped from all four queues so
                // that their indexes stay aligned.
                if( commonData.recentTimeQueue.size() >= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
                {
                    commonData.recentTimeQueue.poll();
                    commonData.recentSpeedQueue.poll();
                    commonData.recentPosQueue.poll();
                    commonData.recentAngleQueue.poll();
                }

                commonData.recentTimeQueue.offer( beforeTimestamp );
                commonData.recentSpeedQueue.offer( beforeSpeed );
                commonData.recentAngleQueue.offer( latestLocation.rank );
                addLocationForSudStop( latestLocation, commonData.recentPosQueue );
            }

            // Finish phase: it runs only after detection has set m_bIsCheckedSudStop and filled
            // the sudStop queues with at least one full window.
            if( ( commonData.sudStopTimeQueue.size() >= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
                && ( commonData.sudStopPosQueue.size() >= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
                && ( mgrConfig.m_bIsCheckedSudStop == true ) )
            {
                // Once m_nSudStopFinishDur samples have been gathered since detection, the event
                // is decided on this fix; otherwise this fix is added to the finish window.
                if( commonData.sudStopFinishTimeQueue.size() >= mgrConfig.m_nSudStopFinishDur )
                {
                    int avgSpeed = 0;
                    int minSpeed = Integer.MAX_VALUE;
                    Iterator<Integer> avgSpeedIte = commonData.sudStopFinishSpeedQueue.iterator();
                    while( avgSpeedIte.hasNext() )
                    {
                        int intItem = avgSpeedIte.next();
                        avgSpeed += intItem;
                        if( minSpeed > intItem )
                                minSpeed = intItem;
                    }

                    // Integer average that truncates: finish speeds 12, 8 and 5 sum to 25 and give
                    // 8. This queue cannot be empty here unless m_nSudStopFinishDur is zero or
                    // less.
                    avgSpeed = avgSpeed / commonData.sudStopFinishSpeedQueue.size();

                    /* 평균속도가 기준보다 높으면 이벤트 확인 종료 */
                    if( avgSpeed > mgrConfig.m_nSudStopAvgSpeed )
                    {
                        isFinishChecked = true;
                    }
                    else
                    {
                        // The event is kept only if map-matching conditions hold. With valid
                        // service data and guidance status 0, the map-match status must be 0, the
                        // flags must not be 6 or 7, the route name must be non-empty and the
                        // rest-area rule must not exclude it. Any other guidance status, or
                        // invalid service data, passes without these checks.
                        boolean isMapMatchGood = false;
                        boolean isOverDistance = false;
                        long distance = -1;

                        if( mgrConfig.getValidServiceData() == 1 )
                        {
                            if( mgrConfig.m_stDriveInfo.guidance.status == 0 )
                            {
                                if( mgrConfig.m_MapMatchInfo.status == 0 )
                                {
                                    if( ( mgrConfig.m_MapMatchInfo.flags != 6 )
                                        && ( mgrConfig.m_MapMatchInfo.flags != 7 ) )
                                    {
                                        if( !mgrConfig.m_stDriveInfo.route.name.isEmpty() )
                                        {
                                            // 휴게소 안내중일때는 급감속 이벤트 수집 제외
                                            if( !mgrConfig.GetIsRestArea()
                                                || !mgrConfig.m_bSuddenSituationCheckRestArea )
                                            {
                                                isMapMatchGood = true;
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                isMapMatchGood = true;
                            }
                        }
                        else
                        {
                            isMapMatchGood = true;
                        }

                        if( isMapMatchGood )
                        {
                            // Distance from the point where the finish phase began to the current
                            // fix, both in the same fixed-point scale. If sudstopCheckWP were
                            // still null, the result comes from ModuleDraw.
                            distance = ModuleDraw.getInstance().getChapterMapValue(
                                sudstopCheckWP,
                                new FixedPoint( (int)( latestLocation.latitude * 524288.0f ),
                                                (int)( latestLocation.longitude * 524288.0f ) ) );

                            // 이벤트 수집 기준 거리 체크
                            if( distance <= mgrConfig.m_nSudStopDeltaDist )
                                isOverDistance = true;
                        }

                        // isOverDistance is true only when that distance is at most
                        // m_nSudStopDeltaDist, so the vehicle must have stayed near the first
                        // finish sample.
                        if( isOverDistance )
                        {
                            // The first and last speeds of the detection window; element() throws
                            // on an empty queue, which the outer catch turns into a finished
                            // check.
                            Integer initSpeed = commonData.sudStopSpeedQueue.element();
                            Iterator<Integer> deltaSpeedIte = commonData.sudStopSpeedQueue.iterator();
                            Integer targetInitSpeed = null;
                            while( deltaSpeedIte.hasNext() )
                            {
                                targetInitSpeed = deltaSpeedIte.next();
                            }

                            if( initSpeed != null && targetInitSpeed != null )
                            {
                                // For example, a window of 80, 75, 65 and 55 gives initSpeed 80,
                                // targetInitSpeed 55 and deltaSpeed 25.
                                int deltaSpeed = initSpeed - targetInitSpeed;

                                commonData.suddenStop.setEventTime( translateDate( commonData.sudStopTimeQueue.element() ) );
                                commonData.suddenStop.setDeltaTime( mgrConfig.m_nSudStopDeltaTime );
                                commonData.suddenStop.setDeltaSpeed( deltaSpeed );
                                commonData.suddenStop.setInitSpeed( initSpeed );
                                commonData.suddenStop.setFinishDur( mgrConfig.m_nSudStopFinishDur );
                                // The finish speed written here is the last speed of the detection
                                // window, not a speed from the finish window.
                                commonData.suddenStop.setFinishSpeed( targetInitSpeed );
                                commonData.suddenStop.setAvgSpeed( avgSpeed );
                                commonData.suddenStop.setDeltaDist( distance );

                                commonData.suddenStop.setPos( commonData.sudStopPosQueue.element() );

                                // A positive flag means this many leading positions of
                                // sudStopPosQueue follow the earlier positions. With the flag at 2
                                // and five earlier positions, the array has seven rows.
                                if( mgrConfig.m_nSudStopPosArrFlag > 0 ) // 급감속 이벤트 발생 전 위치 정보 + 급감속 이벤트 발생 위치 정보
                                {
                                    int beforePosCount = tempSudStopBeforePosArr.size();
                                    double[][] posArr = new double[mgrConfig.m_nSudStopPosArrFlag + beforePosCount][2];

                                    for( int i = 0; i < beforePosCount; i++ )
                                    {
                                        // Polling empties tempSudStopBeforePosArr into the array
                                        // in oldest-first order.
                                        posArr[i] = tempSudStopBeforePosArr.poll();
                                    }

                                    for( int i = 0; i < mgrConfig.m_nSudStopPosArrFlag; i++ )
                                    {
                                        // poll returns null once the queue runs out, so a flag
                                        // larger than the queue leaves null rows.
                                        double[] tempPositionArr = commonData.sudStopPosQueue.poll();
                                        posArr[beforePosCount + i] = tempPositionArr;
                                    }

                                    commonData.suddenStop.setPosarr( posArr );
                                }
                                else if( mgrConfig.m_nSudStopPosArrFlag < 0 )
                                {
                                    // A negative flag takes every earlier position plus every
                                    // queued event position, including those added during the
                                    // finish phase.
                                    LinkedList<double[]> tempBList = new LinkedList<double[]>();
                                    tempBList.addAll( tempSudStopBeforePosArr );
                                    tempBList.addAll( commonData.sudStopPosQueue );
                                    double[][] posArr = new double[tempBList.size()][2];
                                    commonData.suddenStop.setPosarr( tempBList.toArray( posArr ) );
                                }
                                else
                                {
                                    // A flag of zero sends an empty position array.
                                    double[][] posArr = new double[0][2];
                                    commonData.suddenStop.setPosarr( (double[][])posArr );
                                }

                                // The GPS status also decides where the link id comes from and is
                                // stored as the event's IsCmmEnable value.
                                int gpsStatus = ServerConfig.getGpsStatus();
                                if( mgrConfig.getValidServiceData() == 1 )
                                {
                                    if( mgrConfig.m_stDriveInfo.guidance.status == 0 )
                                    {
                                        commonData.suddenStop.setRoadcate( mgrConfig.m_MapMatchInfo.status );
                                        commonData.suddenStop.setLinkcate( mgrConfig.m_MapMatchInfo.flags );
                                        commonData.suddenStop.setRoadname(
                                            mgrConfig.m_stDriveInfo.route.name );

                                        // With GPS status 1 the map-match link id is used;
                                        // otherwise the id stored by makeValidDrivingData from
                                        // GetMappersID is used.
                                        if( gpsStatus == 1 )
                                        {
                                            commonData.suddenStop.setMlinkid( mgrConfig.m_MapMatchInfo.linkId );
                                        }
                                        else
                                        {
                                            commonData.suddenStop.setMlinkid(
                                                AppState.getInstance().mapMatchedLinkId ); // Map Matching 된 Mlinkid 설정
                                        }

                                        commonData.suddenStop.setRPFlag( 1 );
                                        commonData.suddenStop.setMMCondition( mgrConfig.m_MapMatchInfo.mode );
                                        // If map-match mode 1 was never seen, lastMMGoodTime is
                                        // still -1 and formats as the instant one millisecond
                                        // before the epoch.
                                        commonData.suddenStop.setMMTime( translateDate( lastMMGoodTime ) );
                                    }
                                    else
                                    {
                                        // Without guidance status 0, the road fields get sentinel
                                        // values: -1, an empty string and RPFlag 0.
                                        commonData.suddenStop.setRoadcate( -1 );
                                        commonData.suddenStop.setLinkcate( -1 );
                                        commonData.suddenStop.setRoadname( "" );
                                        commonData.suddenStop.setMlinkid( -1L );
                                        commonData.suddenStop.setRPFlag( 0 );
                                        commonData.suddenStop.setMMCondition( -1 );
                                        commonData.suddenStop.setMMTime( "" );
                                    }
                                }
                                else
                                {
                                    // Same sentinels when the service data is not valid.
                                    commonData.suddenStop.setRoadcate( -1 );
                                    commonData.suddenStop.setLinkcate( -1 );
                                    commonData.suddenStop.setRoadname( "" );
                                    commonData.suddenStop.setMlinkid( -1L );
                                    commonData.suddenStop.setRPFlag( 0 );
                                    commonData.suddenStop.setMMCondition( -1 );
                                    commonData.suddenStop.setMMTime( "" );
                                }

                                commonData.suddenStop.setAngle( commonData.sudStopAngle );
                                commonData.suddenStop.setSendRetry( 0 );
                                commonData.suddenStop.setIsCmmEnable( gpsStatus );

                                LongBox box = new LongBox();

                                // Note the argument order, longitude before latitude; the address
                                // code comes back through the LongBox.
                                ServerConfig.fillLocationResult( latestLocation.longitude, latestLocation.latitude, box );

                                // 급감속 발생 지점 주소코드 set
                                commonData.suddenStop.setAddrcode( box.value );
                                // 급감속 발생 지점 주소명 set
                                commonData.suddenStop.setAddrname( getCurrentAddress() );
                                // Kept aside because the reset at the end of this method replaces
                                // commonData.suddenStop with a new object.
                                filledSuddenStop = commonData.suddenStop;

                                // Only with valid service data is the event marked as recorded,
                                // and only then is its position saved for the re-arm distance
                                // check in makeValidDrivingData.
                                if( MgrConfig.getInstance().getValidServiceData() == 1 )
                                {
                                    AppState.getInstance().isSudStopRecorded = true;
                                    // the drive screen offers SOS after a recorded sudden stop (SpeedWarningView)
                                    AppState.getInstance().suddenStopEnabled = true;

                                    // 이전 데이터와 비교를 위해 급감속 위경도 저장
                                    sendSudstopWP = new FixedPoint( (int)( latestLocation.latitude*524288.0 ),
                                        (int)( latestLocation.longitude*524288.0 ) );
                                }
                            }
                        }

                        // Reached whether or not an event was written, so a low average speed
                        // always ends the check after one decision.
                        isFinishChecked = true;
                    }
                }
                else
                {
                     // Each finish-phase fix adds its timestamp and speed to the finish window and
                     // its position to the event position queue.
                     commonData.sudStopFinishTimeQueue.offer( beforeTimestamp );
                     commonData.sudStopFinishSpeedQueue.offer( beforeSpeed );

                    addLocationForSudStop( latestLocation, commonData.sudStopPosQueue );
                    // Only the first finish-phase fix sets the anchor, so the distance test
                    // measures from where the vehicle was just after detection.
                    if( sudstopCheckWP == null )
                    {
                        sudstopCheckWP = new FixedPoint( (int)( latestLocation.latitude * 524288.0f ),
                            (int)( latestLocation.longitude * 524288.0f));
                    }
                }
            }

            // Detection runs only when the recent window is full and this call did not just end a
            // check.
            if( ( commonData.recentTimeQueue.size() >= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
                && ( commonData.recentPosQueue.size() >= ( mgrConfig.m_nSudStopDeltaTime + 1 ) )
                && ( isFinishChecked == false ) )
            {
                // A drop is found when the oldest speed in the window minus the current speed
                // reaches m_nSudStopDeltaSpeed, e.g. 80 down to 55 with a threshold of 20.
                if( ( commonData.recentSpeedQueue.element() - beforeSpeed ) >= mgrConfig.m_nSudStopDeltaSpeed )
                {
                    // If fixes were missed just before this one, the drop is checked again to see
                    // whether it only spans the gap; if so, isContinuousCurrentDecel is set and
                    // everything is reset instead.
                    if( sudstopGpsNotReceiveCntForDecelerate > 0 )
                    {
                        int beforeUnitDeltaTimeIndex = 0; /* 속도 비교 기준 인덱스 */
                        try
                        {
                            // When the window is long enough, the speed at index
                            // sudstopGpsNotReceiveCntForDecelerate is compared against the full
                            // threshold; with a gap of 1 and four entries, index 1 is used.
                            if( ( commonData.recentSpeedQueue.size() - 2 ) >= sudstopGpsNotReceiveCntForDecelerate )
                            {
                                beforeUnitDeltaTimeIndex = sudstopGpsNotReceiveCntForDecelerate;

                                if( ( ( (LinkedList<Integer>) commonData.recentSpeedQueue ).get( beforeUnitDeltaTimeIndex ) - beforeSpeed ) < mgrConfig.m_nSudStopDeltaSpeed )
                                    isContinuousCurrentDecel = true;
                            }
                            else
                            {
                                // Otherwise the previous sample, at index size - 2, is compared
                                // against a threshold prorated to the gap: with DeltaSpeed 20,
                                // DeltaTime 3 and a gap of 4, round(20 / 3 * 5) gives 33.
                                int defaultBeforeUnitDeltaTimeSpeed = ( (LinkedList<Integer>) commonData.recentSpeedQueue ).get( ( commonData.recentSpeedQueue.size() - 2 ) );
                                /* 수신 누락 구간을 감안한 기준 감속량과 비교 */
                                if( defaultBeforeUnitDeltaTimeSpeed - beforeSpeed < Math.round(( mgrConfig.m_nSudStopDeltaSpeed / ( mgrConfig.m_nSudStopDeltaTime * 1.0 ) * ( sudstopGpsNotReceiveCntForDecelerate + 1 ) ) ) )
                                    isContinuousCurrentDecel = true;
                            }
                        }
                        catch( Exception e )
                        {
                             // Any failure here, including a window that is not a LinkedList, is
                             // treated as a drop across the gap, so nothing is recorded.
                             e.printStackTrace();
                            isContinuousCurrentDecel = true;
                        }
                    }

                    if( !isContinuousCurrentDecel )
                    {
                        // Passing true resets the event queues but keeps the recent window, which
                        // is copied in next; a new drop during a check restarts the check.
                        clearSudStopQueue( true );
                        mgrConfig.m_bIsCheckedSudStop = true;

                         // The whole recent window becomes the start of the event, and the angle
                         // of its oldest sample is kept as the event angle.
                         commonData.sudStopTimeQueue.addAll( commonData.recentTimeQueue );
                         commonData.sudStopSpeedQueue.addAll( commonData.recentSpeedQueue );
                         commonData.sudStopPosQueue.addAll( commonData.recentPosQueue );
                        commonData.sudStopAngle = commonData.recentAngleQueue.element();

                        // 급감속 이벤트 발생 전 특이사항 발생 위치 정보 (급감속 이벤트 발생 위치 정보 제외)
                        tempSudStopBeforePosArr.addAll( commonData.beforePosQueue );

                        // The before-position history also holds the fixes now in the window, so
                        // the last m_nSudStopDeltaTime + 1 entries are dropped. With nine entries
                        // and DeltaTime 3, the five oldest remain.
                        if( tempSudStopBeforePosArr.size() > mgrConfig.m_nSudStopDeltaTime + 1 )
                        {
                            for( int i = 0; i < ( mgrConfig.m_nSudStopDeltaTime + 1 ); i++ )
                                tempSudStopBeforePosArr.removeLast();
                        }
                        else
                        {
                            tempSudStopBeforePosArr.clear();
                        }

                        // After a gap, the recent window is restarted so that samples from before
                        // the gap cannot trigger another drop.
                        if( sudstopGpsNotReceiveCntForDecelerate > 0 )
                        {
                            commonData.recentTimeQueue.clear();
                            commonData.recentTimeQueue = new LinkedList<>();

                            commonData.recentSpeedQueue.clear();
                            commonData.recentSpeedQueue = new LinkedList<>();

                            commonData.recentPosQueue.clear();
                            commonData.recentPosQueue = new LinkedList<>();

                            commonData.recentAngleQueue.clear();
                            commonData.recentAngleQueue = new LinkedList<>();
                        }
                    }
                }
                else if( sudstopGpsNotReceiveCntForDecelerate > 0 )
                {
                    // A new fix after a gap with no qualifying drop also resets every window at
                    // the end, including an event that is still being followed.
                    isContinuousCurrentDecel = true;
                }
            }
        }
        catch( Exception e )
        {
             // Any unexpected failure in the steps above ends the current check with a full reset.
             e.printStackTrace();
            isFinishChecked = true;
        }

        // Ends the check: all queues, including the recent window, are reset and
        // m_bIsCheckedSudStop is cleared. A filled event is put back after the reset so that it is
        // not replaced by a new empty record.
        if( isFinishChecked || isContinuousCurrentDecel )
        {
            clearSudStopQueue( false );
            mgrConfig.m_bIsCheckedSudStop = false;
            if( filledSuddenStop != null )
                commonData.suddenStop = filledSuddenStop;
        }
    }

    /**
     * Replaces the event record and the sudStop, finish and earlier-position queues, and clears
     * the check anchor. With isDecelerate false it also clears the recent window.
     */
    private void clearSudStopQueue( boolean isDecelerate )
    {
        commonData.suddenStop = null;
        commonData.suddenStop = new SuddenStop();

        // Each list is emptied before it is replaced, so any code still holding the old reference
        // sees it empty as well.
        commonData.sudStopTimeQueue.clear();
        commonData.sudStopTimeQueue = new LinkedList<>();

        commonData.sudStopSpeedQueue.clear();
        commonData.sudStopSpeedQueue = new LinkedList<>();

        commonData.sudStopPosQueue.clear();
        commonData.sudStopPosQueue = new LinkedList<>();

        commonData.sudStopFinishTimeQueue.clear();
        commonData.sudStopFinishTimeQueue = new LinkedList<>();

        commonData.sudStopFinishSpeedQueue.clear();
        commonData.sudStopFinishSpeedQueue = new LinkedList<>();

        // 급감속 이벤트 발생 전 특이사항 발생 위치 정보 (급감속 이벤트 발생 위치 정보 제외)
        tempSudStopBeforePosArr.clear();
        tempSudStopBeforePosArr = new LinkedList<>();

        // -1 marks that no event angle is held.
        commonData.sudStopAngle = -1;

        sudstopCheckWP = null;

        // Detection passes true so that the recent window survives and can be copied into the new
        // event.
        if( !isDecelerate )
        {
             commonData.recentTimeQueue.clear();
             commonData.recentTimeQueue = new LinkedList<>();

             commonData.recentSpeedQueue.clear();
             commonData.recentSpeedQueue = new LinkedList<>();

             commonData.recentPosQueue.clear();
             commonData.recentPosQueue = new LinkedList<>();

             commonData.recentAngleQueue.clear();
             commonData.recentAngleQueue = new LinkedList<>();
        }
    }

    /**
     * Full reset, including the earlier-position history that clearSudStopQueue leaves alone.
     */
    public void clearAllEventQueue()
    {
        clearSudStopQueue( false );
        commonData.beforePosTimeQueue.clear();

        // 급감속 이벤트 발생 전 특이사항 발생 위치 정보 (급감속 이벤트 발생 위치 정보 제외)
        commonData.beforePosQueue.clear();
    }

    /**
     * Per-call driver for sudden-stop tracking: it gates on service state, works out whether a new
     * fix arrived, handles gaps and re-arming, updates the shared histories and then runs the
     * check.
     */
    public void makeValidDrivingData()
    {
        // With invalid service data and the safe camera service off, nothing is tracked; the
        // queues are cleared once on entering that state.
        if( ( MgrConfig.getInstance().getValidServiceData() == 0 )
            && !MgrConfig.getInstance()
                                    .m_bSafeCameraSVC )
        {
            if( !isClearAllQueue )
            {
                clearAllEventQueue();
                isClearAllQueue = true;
            }
            return;
        }

        // Re-arms the one-time clear for the next stretch of invalid service data.
        if( isClearAllQueue )
            isClearAllQueue = false;

        PoiInfo currentLocation = null;
        // In offline mode the last raw location is converted to a record; otherwise the matched
        // position is used.
        if( AppConstants.isOfflineMode )
        {
            currentLocation = ProbeDataManager.getInstance()
                                                  .toGpsRecord( AtlanSmartService.lastLocation,
                                                          255 );
        }
        else
        {
            currentLocation = AtlanSmartService.matchedPosition;
        }

        // A different timestamp means a new fix. The gap counter moves into
        // sudstopGpsNotReceiveCntForDecelerate: after three empty calls it becomes 3, and after
        // none it is 0.
        if( currentLocation != null && currentLocation.timestamp != beforeLocationTime )
        {
            if( sudstopGpsNotReceiveCntForDecelerate > 0 )
            {
                sudstopGpsNotReceiveCntForDecelerate = 0;
            }

            if( sudstopGpsNotReceiveCnt > 0 )
            {
                sudstopGpsNotReceiveCntForDecelerate = sudstopGpsNotReceiveCnt;
            }
            sudstopGpsNotReceiveCnt = 0;
            // Facility-road state ends only on a new fix while the drive mode is back to 0.
            if( isOnFacilityRoad && mgrConfig.m_stDriveInfo.mode == 0 )
                isOnFacilityRoad = false;
        }
        else
        {
            // A missing or repeated fix counts as not received outside offline mode. A repeated
            // non-null fix is still processed below; a null one stops here.
            if( AppConstants.isOfflineMode )
                return;
            else
            {
                sudstopGpsNotReceiveCnt++;

                if( currentLocation == null )
                    return;
            }
        }

        // After a recorded event has been sent, the recorded, checked and sent flags stay set
        // until the distance from the event position reaches 1000.
        if( AppState.getInstance().isSudStopRecorded )
        {
            if( AppState.getInstance().isSudStopSent )
            {
                long distance = ModuleDraw.getInstance().getChapterMapValue(
                    sendSudstopWP,
                    new FixedPoint( (int)( currentLocation.latitude*524288.0 ),
                                    (int)( currentLocation.longitude*524288.0 ) ) );
                if( distance >= 1000 )
                {
                    // 운전자타입 데이터 유효성 검사 초기화
                    AppState.getInstance().isSudStopRecorded = false;
                    AppState.getInstance().isSudStopChecked = false;
                    AppState.getInstance().isSudStopSent = false;
                }
            }
        }

        boolean isClearSudStopQueue = false;
        // A gap that is too long resets tracking. The limit is
        // m_nSudStopGpsNotReceiveTimeForDecelerate before detection and
        // m_nSudStopGpsNotReceiveTimeForWaiting during a check. Because a new fix zeroes the
        // counter first, only calls without a new fix reach these limits.
        if( ( sudstopGpsNotReceiveCnt
              >= mgrConfig.m_nSudStopGpsNotReceiveTimeForDecelerate )
            && ( mgrConfig.m_bIsCheckedSudStop == false ) )
        {
            sudstopGpsNotReceiveCnt = 0;
            clearSudStopQueue( false );
            isClearSudStopQueue = true;
        }
        else if( ( sudstopGpsNotReceiveCnt
                 >= mgrConfig.m_nSudStopGpsNotReceiveTimeForWaiting )
                 && ( mgrConfig.m_bIsCheckedSudStop == true ) )
        {
            sudstopGpsNotReceiveCnt = 0;
            clearSudStopQueue( false );
            isClearSudStopQueue = true;
        }

        // Recorded even for a repeated fix, since it carries the same timestamp.
        beforeLocationTime = currentLocation.timestamp;

        // lastMMGoodTime uses the device clock, not the fix timestamp.
        if( mgrConfig.m_MapMatchInfo.mode == 1 )
        {
            lastMMGoodTime = System.currentTimeMillis();
        }

        // 급감속 이벤트 발생 전 특이사항 발생 위치 정보 (급감속 이벤트 발생 위치 정보 제외)
        if( mgrConfig.m_nSudStopBeforePosTime > 0 )
        {
            // The history is capped by polling once before each offer. With BeforePosTime 5 and
            // DeltaTime 3, a queue of nine drops to eight and grows back to nine.
            if( commonData.beforePosTimeQueue.size() > ( mgrConfig.m_nSudStopBeforePosTime
                                               + mgrConfig.m_nSudStopDeltaTime ) )
            {
                commonData.beforePosTimeQueue.poll();
                commonData.beforePosQueue.poll();
            }
            commonData.beforePosTimeQueue.offer( currentLocation.timestamp );

            // Positions use the same source and scaling as addLocationForSudStop.
            if( mgrConfig.m_nSudStopMapMatchingFlag == MAPMATCHING_POINT )
            {
                commonData.beforePosQueue.offer(
                    new double[] { ( mgrConfig.m_MapMatchInfo.position.getX()
                                     / 524288.0 ),
                                   ( mgrConfig.m_MapMatchInfo.position.getY()
                                     / 524288.0 ) } );
            }
            else
            {
                commonData.beforePosQueue.offer( new double[] {
                    Math.round( currentLocation.latitude
                                * GPS_DECIMAL_ROUNDING_POSITION )
                        / GPS_DECIMAL_ROUNDING_POSITION,
                    Math.round( currentLocation.longitude
                                * GPS_DECIMAL_ROUNDING_POSITION )
                        / GPS_DECIMAL_ROUNDING_POSITION } );
            }
        }

        // Outside guidance type 1 and when not routing, the link id taken from the camera id is
        // stored for events reported without GPS status 1.
        if( mgrConfig.m_stDriveInfo.guidance.type != 1
            && !mgrConfig.IsRouting() )
        {
            int mapMatchingEventLinkID = mgrConfig.GetMappersID(
                mgrConfig.m_stDriveInfo.camera.id );

            commonData.mapMatchedLinkId = mapMatchingEventLinkID;
        }

        // While the drive mode is non-zero the wait counter stays at 0. Once it returns to 0, the
        // counter runs until it exceeds m_nSudStartTime, then the waiting flag drops.
        if( mgrConfig.m_stDriveInfo.mode == 0 )
        {
            if( commonData.isFacilityRoadWaiting )
            {
                if( commonData.facilityRoadWaitCount <= mgrConfig.m_nSudStartTime )
                {
                    commonData.facilityRoadWaitCount++;
                }
                else
                {
                    commonData.isFacilityRoadWaiting = false;
                }
            }
        }
        else
        {
            commonData.isFacilityRoadWaiting = true;
            commonData.facilityRoadWaitCount = 0;
            isOnFacilityRoad = true;
        }

        // The check is skipped on the call that just reset for a gap, so a fix right after a reset
        // starts with empty windows.
        if( !isOnFacilityRoad || !mgrConfig.m_bSudStopCheckTunnel )
        {
            if( !isClearSudStopQueue )
            {
                checkDriverTypeSudStop( currentLocation );
            }
        }
        else
        {
            // On a facility road with the tunnel check on, all sudden-stop windows are held empty.
            clearSudStopQueue( false );
        }
    }

    /**
     * Asks the native map module, with request code 3, to write the current address into a
     * 260-byte buffer, then decodes its first 256 bytes.
     */
    public static String getCurrentAddress()
    {
        ByteBuffer address;
        address = ByteBuffer.allocate( 260 );
        address.clear();

        // The native call writes into the buffer's backing array, which is why the buffer is
        // rewound and read afterwards.
        Natives.JNIChapterMap( null,
            3,
            address.array() );

        address.position( 0 );

        byte[] arr = new byte[256];
        Arrays.fill( arr, (byte)0 );
        // Copies exactly 256 bytes; any bytes the native side left unused stay zero.
        address.get( arr, 0, 256 );
        String outStr = "";
        try
        {
            // Trailing zero bytes decode to U+0000, which trim removes along with spaces; an
            // encoding failure leaves an empty string.
            outStr = new String( arr, "utf-8" );
            outStr = outStr.trim();
        }
        catch( UnsupportedEncodingException e )
        {
             e.printStackTrace();
        }

        return outStr;
    }

    /**
     * Formats milliseconds since the epoch as seconds-resolution local time, with a literal T
     * between date and time and no zone.
     */
    public static String translateDate( long currentMillisecond )
    {
        // A new formatter on each call keeps the non-thread-safe SimpleDateFormat out of shared
        // use.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" );
        return dateFormat.format( new Date( currentMillisecond ) );
    }
}
