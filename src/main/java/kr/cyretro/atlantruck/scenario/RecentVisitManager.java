/*
 * Keeps a history of visited places in the recentVisitInfo2 table, storing every field except the
 * row id and place id as encrypted hex text, and mirrors it in memory as VisitGroup entries split
 * into weekday and weekend visits. saveVisit writes one row and updates the in-memory groups at
 * once. loadRecentVisits first prunes old rows through deleteExpiredVisits, then rebuilds groups
 * from the table. Both paths bump weekdayVisitCount on matching FavoriteManager recentDests
 * entries, which resetCounters zeroes before each reload. sortAndLimit ranks a SearchPoi list so
 * up to three most-visited entries lead, and reorderGroups orders groups by timeStamp within each
 * group value.
 */
package kr.cyretro.atlantruck.scenario;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Locale;

import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class RecentVisitManager {

    /**
     * Opened when the singleton is built. loadRecentVisits and saveVisit reopen it if it is null,
     * but deleteExpiredVisits uses it as is.
     */
    private SQLiteDatabase database = ScenarioDatabase.getInstance().openDatabase();

    /**
     * volatile so the double-checked locking in getInstance does not hand another thread a
     * reference to a half-built object.
     */
    private static volatile RecentVisitManager instance;

    /**
     * Shared and mutable: loadRecentVisits clears and rebuilds it, saveVisit appends to it, and
     * callers read it directly. Each group stores the point's x in latitude and its y in
     * longitude.
     */
    public ArrayList<VisitGroup> groups = new ArrayList();
    /**
     * Read from MgrConfig once, at construction. Every encrypted column is block-padded before ECB
     * encryption or decryption.
     */
    AesCipher cipher = MgrConfig.getInstance().m_cipher;

    /**
     * Set by sortAndLimit to the number of entries pinned at the head of its last result: 0 for
     * lists shorter than five, otherwise 3.
     */
    public int topCount = 0;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static RecentVisitManager getInstance() {

        if(instance == null ) {
            synchronized (RecentVisitManager.class) {
                if(instance == null ) {
                    instance = new RecentVisitManager();
                }
            }
        }

        return instance;

    }

    public RecentVisitManager() {
    }

    /**
     * A place and its visits, keyed by type (the place id) or, when the id is 0, by coordinates
     * plus name. Because it is a non-static inner class, creating one needs an enclosing manager.
     */
    public class VisitGroup {
        public int type = 0;
        public double latitude = 0;
        public double longitude = 0;
        public String placeName = "";
        public int group = 0;
        public long timeStamp = 0;

        public ArrayList<FavoritePoint> weekdayVisits= new ArrayList();
        public ArrayList<FavoritePoint> weekendVisits= new ArrayList();

        /**
         * Copies the scalar fields and fills fresh lists with copy() of each point, so adding to
         * or removing from the copy's lists leaves this group's lists as they were.
         */
        public RecentVisitManager.VisitGroup copy() {
            RecentVisitManager.VisitGroup copy = new RecentVisitManager.VisitGroup();

            copy.type = this.type;
            copy.latitude = this.latitude;
            copy.longitude = this.longitude;
            copy.placeName = this.placeName;
            copy.group = this.group;
            copy.timeStamp = this.timeStamp;
            for (int i=0 ; i<this.weekdayVisits.size() ; i++)
                copy.weekdayVisits.add(this.weekdayVisits.get(i).copy());
            for (int i=0 ; i<this.weekendVisits.size() ; i++)
                copy.weekendVisits.add(this.weekendVisits.get(i).copy());
            return copy;
        }

        /**
         * Both visit lists are cleared before being refilled from src. If src were this group,
         * they would be empty when read, so reorderGroups passes copies made beforehand.
         */
        public void copyFrom(RecentVisitManager.VisitGroup src) {
            this.type = src.type;
            this.latitude = src.latitude;
            this.longitude = src.longitude;
            this.placeName = src.placeName;
            this.group = src.group;
            this.timeStamp = src.timeStamp;
            this.weekdayVisits.clear();
            this.weekendVisits.clear();
            for (int i=0 ; i<src.weekdayVisits.size() ; i++)
                this.weekdayVisits.add(src.weekdayVisits.get(i).copy());
            for (int i=0 ; i<src.weekendVisits.size() ; i++)
                this.weekendVisits.add(src.weekendVisits.get(i).copy());
        }

    }

    /**
     * Packs the current GPS position and one point of the favorite into a 16-byte little-endian
     * buffer, passes it to JNIChapterMap with argument 11, and returns the int the native side
     * writes into the 4-byte output. With end set it sends entX and entY, otherwise x and y.
     */
    private int chapterIndexOf(FavoritePoint point, boolean end) {
        ByteBuffer buf_ptInp = ByteBuffer.allocate(4 * 4);
        ByteBuffer buf_ptOut = ByteBuffer.allocate(4);
        buf_ptInp = ByteBuffer.allocate(4 * 4);
        buf_ptOut = ByteBuffer.allocate(4);
        buf_ptInp.order(ByteOrder.LITTLE_ENDIAN);
        buf_ptOut.order(ByteOrder.LITTLE_ENDIAN);
        buf_ptInp.clear();
        buf_ptOut.clear();

        // Values go in as fixed point with 19 fractional bits: each is multiplied by 524288 and
        // truncated toward zero, so 0.5 becomes 262144. The order is current longitude, current
        // latitude, then the target's two values.
        buf_ptInp.putInt((int)(MgrConfig.getInstance().m_GpsInfo.longitude * (1<<19)));
        buf_ptInp.putInt((int)(MgrConfig.getInstance().m_GpsInfo.latitude * (1<<19)));
        if (end) {
            buf_ptInp.putInt((int) (point.entX * (1 << 19)));
            buf_ptInp.putInt((int) (point.entY * (1 << 19)));
        } else {
            buf_ptInp.putInt((int) (point.x * (1 << 19)));
            buf_ptInp.putInt((int) (point.y * (1 << 19)));
        }

        Natives.JNIChapterMap(buf_ptInp.array(), 11, buf_ptOut.array());

        buf_ptOut.position(0);
        return buf_ptOut.getInt();
    }

    /**
     * Expects pois already ordered by weekdayVisitCount, so equal counts sit next to each other.
     * It tracks each run of equal counts as start..last and exchange-sorts only that run by
     * visitTime, newest first. Lists with fewer than two entries pass through unchanged.
     */
    private void sortTiedByTimeStamp(ArrayList<SearchPoi> pois) {
        int start = -1;
        int last = start;

        // Example: counts 5,3,3,3,1 with visitTimes 10,30,20 at indices 1 to 3. The run becomes
        // start 1, last 3. At i 3 the counts differ, so the run is sorted: swapping 1 and 2 gives
        // 30,10,20, then swapping 2 and 3 gives 30,20,10.
        for (int i = 0; i < (pois.size() - 1); i++) {
            if (pois.get(i).weekdayVisitCount == pois.get(i + 1).weekdayVisitCount) {
                last = i + 1;
                if (start == -1)
                    start = i;
                // The final pair has no later neighbour to close the run, so a run reaching the
                // end is sorted here instead.
                if (i == (pois.size() - 2)) {
                    for (int x = start; x <= last; x++)
                        for (int y = start; y <= last; y++)
                            if ((x < y) && (pois.get(x).visitTime < pois.get(y).visitTime))
                                Collections.swap(pois, x, y);
                }
            }
            else {
                if (start != -1) {
                    for (int x = start; x <= last; x++)
                        for (int y = start; y <= last; y++)
                            if ((x < y) && (pois.get(x).visitTime < pois.get(y).visitTime))
                                Collections.swap(pois, x, y);
                }
                // Only start is reset. last is reassigned as soon as the next run begins, before
                // it is read again.
                start = -1;
            }
        }
    }

    /**
     * Returns true when the table had at least one row and every row parsed, and false on any
     * failure. It keeps Saturday and Sunday rows of any age, plus weekday rows whose visitTime is
     * later than 30 days ago.
     */
    public boolean loadRecentVisits() {
        if (database == null)
            database = ScenarioDatabase.getInstance().openDatabase();
        long nowTime = System.currentTimeMillis();
        // 30 days is 2,592,000,000 milliseconds.
        long oneMonthTime = nowTime - (1000L * 60L * 60L * 24L * 30L);

        // Pruning runs first, so rows it deletes are never loaded.
        deleteExpiredVisits();

        Cursor c = null;
        try {
            // Columns follow saveVisit's insert: 0 is the row id, 1 the place id, 2 and 3 are x
            // and y, 4 and 5 are read as entX and entY, 6 is the name, 7 the start time and 8 the
            // visit time.
            c = database.rawQuery("SELECT * FROM recentVisitInfo2", null);

            // Counters and groups are reset before the row check, so an empty table leaves none
            // of the old values behind.
            resetCounters();
            groups.clear();

            if (!c.moveToFirst()) {
                c.close();
                return false;
            }

            // One calendar is reused for every row and reset to that row's visitTime before
            // DAY_OF_WEEK is read. It uses the default time zone.
            Calendar today = new GregorianCalendar(Locale.KOREA);
            while (!c.isAfterLast()) {
                FavoritePoint point = new FavoritePoint();

                try {
                    point.poiId = c.getInt(1);

                    // Each encrypted column is padded, decrypted, trimmed and parsed. A null or
                    // empty column leaves the FavoritePoint field as constructed, and a parse
                    // failure lands in the per-row catch below.
                    String x = c.getString(2);
                    if (x != null && !x.equals(""))
                        point.x = Double.parseDouble(String.valueOf(cipher.decryptEcb(cipher.padToBlock(x))).trim());

                    String y = c.getString(3);
                    if (y != null && !y.equals(""))
                        point.y = Double.parseDouble(String.valueOf(cipher.decryptEcb(cipher.padToBlock(y))).trim());

                    String entranceX = c.getString(4);
                    if (entranceX != null && !entranceX.equals(""))
                        point.entX = Double.parseDouble(String.valueOf(cipher.decryptEcb(cipher.padToBlock(entranceX))).trim());

                    String entranceY = c.getString(5);
                    if (entranceY != null && !entranceY.equals(""))
                        point.entY = Double.parseDouble(String.valueOf(cipher.decryptEcb(cipher.padToBlock(entranceY))).trim());

                    String poiName = c.getString(6);
                    if (poiName != null && !poiName.equals(""))
                        point.name = String.valueOf(cipher.decryptEcb(cipher.padToBlock(poiName))).trim();

                    String start = c.getString(7);
                    if (start != null && !start.equals(""))
                        point.startTime = Long.parseLong(String.valueOf(cipher.decryptEcb(cipher.padToBlock(start))).trim());

                    String time = c.getString(8);
                    if (time != null && !time.equals(""))
                        point.visitTime = Long.parseLong(String.valueOf(cipher.decryptEcb(cipher.padToBlock(time))).trim());

                    today.setTimeInMillis(point.visitTime);
                    int day = today.get(Calendar.DAY_OF_WEEK);

                    if (day == Calendar.SATURDAY || day == Calendar.SUNDAY || point.visitTime > oneMonthTime) {  // SATURDAY = 7, SUNDAY = 1
                        boolean bFind = false;
                        // The counter bumped is weekdayVisitCount even for weekend rows. Because
                        // resetCounters zeroed it, after a complete reload each count equals the
                        // number of kept rows matching that entry.
                        for (int i = 0; i < FavoriteManager.getInstance().recentDests.size(); i++) {
                            if (point.poiId == 0) { // ID가 0이면 X,Y좌표와 이름까지 같아야 한다.
                                if (point.poiId == FavoriteManager.getInstance().recentDests.get(i).poiId && point.x == FavoriteManager.getInstance().recentDests.get(i).poiX && point.y == FavoriteManager.getInstance().recentDests.get(i).poiY && point.name.equals(FavoriteManager.getInstance().recentDests.get(i).poiName)) {
                                    FavoriteManager.getInstance().recentDests.get(i).weekdayVisitCount++;
                                    break;
                                }
                            } else {
                                if (point.poiId == FavoriteManager.getInstance().recentDests.get(i).poiId) {
                                    FavoriteManager.getInstance().recentDests.get(i).weekdayVisitCount++;
                                    break;
                                }
                            }
                        }

                        // loc is only read when a match set bFind.
                        int loc = 0;
                        for (int i = 0; i < groups.size(); i++) {
                            if (point.poiId == 0) {   // ID가 0이면 X,Y좌표와 이름까지 같아야 한다.
                                if (point.poiId == groups.get(i).type && point.x == groups.get(i).latitude && point.y == groups.get(i).longitude && point.name.equals(groups.get(i).placeName)) {
                                    loc = i;
                                    bFind = true;
                                    break;
                                }
                            } else {
                                if (point.poiId == groups.get(i).type) {
                                    loc = i;
                                    bFind = true;
                                    break;
                                }
                            }
                        }

                        // A new group takes its key and name from the first point that carries
                        // them.
                        if (bFind == true) {
                            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                                groups.get(loc).weekendVisits.add(point);
                            } else {
                                groups.get(loc).weekdayVisits.add(point);
                            }
                        } else {
                            RecentVisitManager.VisitGroup group = new RecentVisitManager.VisitGroup();
                            group.type = point.poiId;
                            group.latitude = point.x;
                            group.longitude = point.y;
                            group.placeName = point.name;
                            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                                group.weekendVisits.add(point);
                            } else {
                                group.weekdayVisits.add(point);
                            }
                            groups.add(group);
                        }
                    }
                    c.moveToNext();
                } catch (Exception e) {
                    // One bad row aborts the whole load: groups are emptied and false is returned.
                    // Counts already bumped in recentDests for earlier rows stay.
                    c.close();
                    groups.clear();
                    return false;
                }
            }
        } catch (SQLiteException e) {
            if (c != null) {
                c.close();
            }
            return false;
        } catch (IllegalStateException e) {
            // 테이블을 지우고 다시 만든다.
            try {
                // Reached only for an IllegalStateException thrown outside the per-row handler,
                // which catches its own. The table is recreated empty, so every stored visit is
                // lost, and failures of this rebuild are ignored.
                database.execSQL("DROP TABLE recentVisitInfo2");
                database.execSQL(ScenarioDatabase.getInstance().recentVisitInfo2TableSql());
                database.setVersion(23);
            } catch (SQLiteException ef) {
            }
            return false;
        } catch (NullPointerException e) {
            return false;
        } finally {
            // Runs on every exit, including the early returns that already closed the cursor.
            if (c != null) {
                c.close();
            }
        }
        return true;
    }

    /**
     * Writes one row, then updates recentDests and groups in memory without reading the table
     * back. An insert failure is swallowed, so memory can hold a visit the table lacks.
     */
    public void saveVisit(SearchPoi poi) {
        if (this.database == null)
            this.database = ScenarioDatabase.getInstance().openDatabase();

        try {   // 방문지를 DB에 저장한다.
            // Column order matters to loadRecentVisits: startPoiX and startPoiY land in the
            // columns it reads back as entX and entY. The place id is written as plain text.
            database.execSQL("INSERT INTO recentVisitInfo2 VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] {
                    String.valueOf(poi.poiId),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Double.toString(poi.poiX)))),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Double.toString(poi.poiY)))),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Double.toString(poi.startPoiX)))),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Double.toString(poi.startPoiY)))),
                    cipher.encryptEcbHex(cipher.padToBlock(poi.poiName)),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Long.toString(poi.startTime)))),
                    cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(Long.toString(poi.visitTime))))
            });


        } catch (Exception e) {}

        // 최신방문지 리스트에 추가
        long nowTime = System.currentTimeMillis();

        // The weekday or weekend bucket comes from the current clock, not from poi.visitTime.
        Calendar today = new GregorianCalendar(Locale.KOREA);
        today.setTimeInMillis(nowTime);
        int day = today.get(Calendar.DAY_OF_WEEK);

        boolean bFind = false;

        for( int i=0; i< FavoriteManager.getInstance().recentDests.size(); i++ ) {
            if( poi.poiId == 0 ) {  // ID가 0이면 X,Y좌표와 이름까지 같아야 한다.
                if (poi.poiId == FavoriteManager.getInstance().recentDests.get(i).poiId && poi.poiX == FavoriteManager.getInstance().recentDests.get(i).poiX && poi.poiY == FavoriteManager.getInstance().recentDests.get(i).poiY && poi.poiName.equals(FavoriteManager.getInstance().recentDests.get(i).poiName)) {
                    FavoriteManager.getInstance().recentDests.get(i).weekdayVisitCount++;
                    bFind = true;
                    break;
                }
            }
            else {
                if (poi.poiId == FavoriteManager.getInstance().recentDests.get(i).poiId ) {
                    FavoriteManager.getInstance().recentDests.get(i).weekdayVisitCount++;
                    bFind = true;
                    break;
                }
            }
        }

        // Group matching mirrors loadRecentVisits: the place id alone, or for id 0 an exact == on
        // x and y plus an equal name.
        bFind = false;
        int loc = 0;
        for( int i=0; i< groups.size(); i++ ) {
            if( poi.poiId == 0 ) {  // ID가 0이면 X,Y좌표와 이름까지 같아야 한다.
                if (poi.poiId == groups.get(i).type && poi.poiX == groups.get(i).latitude && poi.poiY == groups.get(i).longitude && poi.poiName.equals(groups.get(i).placeName)) {
                    loc = i;
                    bFind = true;
                    break;
                }
            }
            else {
                if (poi.poiId == groups.get(i).type ) {
                    loc = i;
                    bFind = true;
                    break;
                }
            }
        }

        if( bFind == true ){
            if ( day == Calendar.SATURDAY || day == Calendar.SUNDAY)
                groups.get(loc).weekendVisits.add(poi.toFavoritePoint());  // 주말 방문
            else
                groups.get(loc).weekdayVisits.add(poi.toFavoritePoint());  // 평일 방문
        }
        else {
            RecentVisitManager.VisitGroup group = new RecentVisitManager.VisitGroup();
            group.type = poi.poiId;
            group.latitude = poi.poiX;
            group.longitude = poi.poiY;
            group.placeName = poi.poiName;
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                group.weekendVisits.add(poi.toFavoritePoint());
            } else {
                group.weekdayVisits.add(poi.toFavoritePoint());
            }
            groups.add( group );
        }
    }

    /**
     * Walks rows from last to first and stops at the first whose decrypted column 7 value is at or
     * before 30 days ago. It then deletes every row whose id is at or below that row's id,
     * whatever their own values, so this relies on ids growing with time. Database errors are
     * ignored, and other exceptions are printed.
     */
    public void deleteExpiredVisits() {
        long nowTime = System.currentTimeMillis();
        Cursor c = null;

        try {
            c = database.rawQuery("SELECT * FROM recentVisitInfo2", null);

            if( c.moveToFirst() == true ){
                c.moveToLast();
                while( c.isBeforeFirst() == false ) {

                    if ( c.getString(7) != null && !c.getString(7).equals("") ) {
                        if ( Long.parseLong(String.valueOf(cipher.decryptEcb(cipher.padToBlock(c.getString(7))) ).trim()) <= nowTime - ( 1000L * 60L * 60L * 24L * 30L )) {
                            database.execSQL("DELETE FROM recentVisitInfo2 WHERE RecentVisitInfo2_id <= '"+ String.valueOf(c.getInt(0)) + "'");
                            break;
                        }
                    }
                    c.moveToPrevious();
                }
            }

        } catch (SQLiteException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null ) {
                c.close();
            }
        }
    }

    /**
     * Zeroes both counters on each recentDests entry, so a reload recounts from scratch instead of
     * adding to earlier totals.
     */
    public void resetCounters() {
        for( int i=0; i< FavoriteManager.getInstance().recentDests.size(); i++ ) {
            FavoriteManager.getInstance().recentDests.get(i).weekendVisitCount = 0;
            FavoriteManager.getInstance().recentDests.get(i).weekdayVisitCount = 0;
        }

    }

    /**
     * Orders by startTime, largest first.
     */
    public Comparator<FavoritePoint> visitTimeComparator = new Comparator<FavoritePoint>() {
        @Override
        public int compare(FavoritePoint lhs, FavoritePoint rhs) {
            return lhs.startTime > rhs.startTime ? -1 : lhs.startTime == rhs.startTime ? 0 : 1;
        }
    };

    /**
     * Orders by group value, highest first, ignoring timeStamp.
     */
    public Comparator<RecentVisitManager.VisitGroup> typeDescComparator = new Comparator<RecentVisitManager.VisitGroup>() {
        @Override
        public int compare(RecentVisitManager.VisitGroup lhs, RecentVisitManager.VisitGroup rhs) {
            return lhs.group > rhs.group ? -1 : lhs.group == rhs.group ? 0 : 1;
        }
    };

    /**
     * Orders by timeStamp, newest first, only when both groups share a group value. Groups with
     * different values compare as equal.
     */
    public Comparator<RecentVisitManager.VisitGroup> groupTimeComparator = new Comparator<RecentVisitManager.VisitGroup>() {
        @Override
        public int compare(RecentVisitManager.VisitGroup lhs, RecentVisitManager.VisitGroup rhs) {
            if( lhs.group == rhs.group )
                return lhs.timeStamp > rhs.timeStamp ? -1 : lhs.timeStamp == rhs.timeStamp ? 0 : 1;

            // 그룹 소속이 다르면 위치를 바꾸지 않는다.
            return 0;
        }
    };

    /**
     * Largest weekdayVisitCount first.
     */
    public Comparator<SearchPoi> visitCountComparator = new Comparator<SearchPoi>() {
        @Override
        public int compare(SearchPoi lhs, SearchPoi rhs) {
            return lhs.weekdayVisitCount > rhs.weekdayVisitCount ? -1 : lhs.weekdayVisitCount == rhs.weekdayVisitCount ? 0 : 1;
        }
    };

    /**
     * Largest weekendVisitCount first.
     */
    public Comparator<SearchPoi> hitCountComparator = new Comparator<SearchPoi>() {
        @Override
        public int compare(SearchPoi lhs, SearchPoi rhs) {
            return lhs.weekendVisitCount > rhs.weekendVisitCount ? -1 : lhs.weekendVisitCount == rhs.weekendVisitCount ? 0 : 1;
        }
    };

    /**
     * Newest visitTime first.
     */
    public Comparator<SearchPoi> timeStampComparator = new Comparator<SearchPoi>() {
        @Override
        public int compare(SearchPoi lhs, SearchPoi rhs) {
            return lhs.visitTime > rhs.visitTime ? -1 : lhs.visitTime == rhs.visitTime ? 0 : 1;
        }
    };

    /**
     * Reorders leaves in place and returns the same list. Synchronized on the manager, so
     * concurrent calls cannot interleave their list work or their writes to topCount.
     */
    public synchronized ArrayList<SearchPoi> sortAndLimit( ArrayList<SearchPoi> leaves) {

        if (leaves.size() < 5) {
            Collections.sort(leaves, FavoriteManager.BY_TIME_DESC);
            topCount = 0;
        }
        else {
            ArrayList<SearchPoi> tempList = new ArrayList();

            try {
                leaves.sort(FavoriteManager.BY_VISIT_COUNT);
            } catch (Exception e) {
                // The list comes back as the failed sort left it, and topCount keeps its previous
                // value.
                e.printStackTrace();
                return leaves;
            }

            sortTiedByTimeStamp(leaves);

            // With five or more entries tempList always gets exactly three. For seven entries
            // ranked A to G, A, B and C are pinned, D to G are re-sorted by time, and the result
            // is A, B, C followed by them, with topCount 3.
            for ( int i = 0; i < leaves.size(); i++ ) {
                if (tempList.size() < 3)
                    tempList.add(leaves.get(i));
                else
                    break;
            }

            // Removing from the highest index down keeps the lower indices from shifting under the
            // loop.
            for (int i = tempList.size()-1; i >= 0; i--)
                leaves.remove(i);

            leaves.sort(FavoriteManager.BY_TIME_DESC);

            // Inserting at index 0 from the last pinned entry backward restores their ranked
            // order.
            for( int i = tempList.size()-1; i >= 0; i-- )
                leaves.add(0, tempList.get(i));

            topCount = tempList.size();
        }

        return leaves;
    }

    /**
     * Moves contents through copyFrom, not list entries, so each VisitGroup object stays at its
     * index and anyone holding a reference to it sees the new contents.
     */
    public void reorderGroups(ArrayList<VisitGroup> groups) {

        VisitGroup otherCopy = new VisitGroup();
        VisitGroup currentCopy = new VisitGroup();
        VisitGroup current = new VisitGroup();

        for (int i = 0; i < groups.size(); i++) {
            // current is the same object as groups.get(i). After a swap, later comparisons for
            // i use the timestamp that was just moved in. The result is an exchange sort, newest
            // timeStamp first, among groups with equal group values. Groups with other group
            // values keep their place.
            current = groups.get(i);
            for (int j = 0; j < groups.size(); j++) {
                if( i != j ) {
                    if (i < j) {
                        if (current.group == groups.get(j).group) {  // 같은 그룹이라면
                            if (current.timeStamp < groups.get(j).timeStamp) {   // 시간 비교 수행
                                // Both copies are taken before either copyFrom runs, because
                                // copyFrom clears its target's lists and would otherwise destroy
                                // data still needed for the other side.
                                otherCopy = groups.get(j).copy();
                                currentCopy = current.copy();
                                groups.get(i).copyFrom(otherCopy);
                                groups.get(j).copyFrom(currentCopy);
                            }
                        }
                    }
                }
            }
        }
    }
}
