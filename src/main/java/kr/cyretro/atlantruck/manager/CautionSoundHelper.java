/*
 * Picks the sound names and alerts that warn a driver about speed limits and enforcement cameras.
 * It reads either the current guide section of a NavState (the entry at index heading) or a
 * SafeCameraServiceData record, and combines it with settings read from the MgrConfig singleton,
 * shared preferences and native calls. Results come back as sound-name strings, as 0/1/-1 codes,
 * or through IntBox and BooleanBox out-parameters. Static fields carry state between calls: the
 * camera alert alternation, a ten-second timer for camera code 4, the section-camera pending flag,
 * and a three-second toggle that switches between two section voices.
 */
package kr.cyretro.atlantruck.manager;

import android.annotation.SuppressLint;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.SafeCameraServiceData;
import kr.cyretro.atlantruck.struct.TripStats;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.SectionInfo;

public class CautionSoundHelper {

    private static final int DEFAULT_DELAY = 50;

    // 상태 코드
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_ACTIVE = 2;


    /**
     * Time in milliseconds when camera code 4 first asked for a sound, or 0 when unset;
     * resolveSafeCameraSound returns null once after 10 s have passed, then restarts the window.
     */
    private static long  speedGreenStartTime  = 0;

    /**
     * Upper bound on m_GpsInfo.accuracy used by checkGpsSpeedLimit.
     */
    private static final int MAX_GPS_ACCURACY     = 300;

    /**
     * Set when a kind 10 record arrives in getSectionCamSound, and cleared on the first later call
     * whose distance is larger than the stored one.
     */
    private static boolean sectionCamPending = false;  // 구간 카메라 감지 대기 상태 여부

    /**
     * Millisecond time of the last toggle step; resolveSectionVoice and getToggledSectionSound
     * share it, and resetToggle sets it back to 0.
     */
    private static long lastToggleTime = 0;

    private static boolean toggleState = false;   // 구간 안내음 출력 상태 저장 변수
    /**
     * The first window that expires only arms the toggle without flipping it; resetToggle does not
     * clear this flag, so after a reset the first expired window flips at once if it was already
     * armed.
     */
    private static boolean toggleArmed = false;

    /**
     * Starts true, so for codes 2, 8 and 601 the first over-limit alert is playAlert(4), the next
     * playAlert(3), and so on.
     */
    private static boolean alternateFlag = true;

    /**
     * The native call fills a 4-byte array that is read back as a little-endian int; only the
     * exact value 1 counts as a sound playing.
     */
    private static boolean isPlaySound(){
        boolean bResult = false;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        Natives.IsPlaySound(buffer.array());
        if(buffer.getInt() == 1)
            bResult = true;

        return bResult;
    }

    /**
     * Asks the native config for entry 172; any positive value means enabled, and a failed read
     * leaves the result false.
     */
    public static boolean isVoiceEnabled() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        boolean enabled = false;
        buffer.position(0);
        Natives.JNIMgrConfig(null, 172, buffer.array());
        try {
            if (buffer.getInt() > 0) {
                enabled = true;
            }
        } catch (Exception ignore) {
        }
        return enabled;
    }

    /**
     * Plays at most one alert per call, and only when the limit is positive, spd is strictly above
     * it and no sound is playing; for example limit 80 and spd 85 fires, while spd 80 does not.
     */
    public static void playCameraAlert(int spd, SafeCameraServiceData current, SafeCameraServiceData next) {
        // 1. 기본 조건 및 오디오 상태 확인
        if( AppState.getInstance().suspended )
            return;

        // Nothing plays when the drive mode is non-zero or the school-zone display count is
        // positive; playSpeedAlert uses the same guard.
        if(MgrConfig.getInstance().m_stDriveInfo.mode != 0 || MgrConfig.getInstance().m_nShowSchoolZone > 0)
            return;

        // Read once before branching, so each call makes a single native query.
        boolean isAudioPlaying = isPlaySound();
        int currentSpeedLimit = current.limit;

        // 2. 단속 종류(Code)별 분기 처리
        switch (current.code) {
            case 2:
            case 8:
            case 601:
                if (currentSpeedLimit > 0 && spd > currentSpeedLimit && !isAudioPlaying) {
                    // 교차 안내
                    if (alternateFlag) {
                        ServerConfig.getServiceManager().playAlert(4);
                    } else {
                        ServerConfig.getServiceManager().playAlert(3);
                    }
                    alternateFlag = !alternateFlag; // 플래그 전환
                }
                break;

            case 600:
                if (currentSpeedLimit > 0 && spd > currentSpeedLimit && !isAudioPlaying) {
                    ServerConfig.getServiceManager().playAlert(3);
                }
                break;

            case 4:
            case 5:
            // Codes 4, 5 and any unlisted code share this branch, which chooses the alert from
            // next.kind, so next must not be null here.
            default:
                if (currentSpeedLimit > 0 && spd > currentSpeedLimit && !isAudioPlaying) {
                    // 다음 카메라의 kind가 600인 경우
                    if (next.kind == 600) {
                        ServerConfig.getServiceManager().playAlert(3);
                    }
                    else {
                        ServerConfig.getServiceManager().playAlert(4);
                    }
                }
                break;
        }
    }

    /**
     * Fires only when currentSpeed is strictly above speedLimit and no sound is playing;
     * useNegativeRange picks playAlert(4) over playAlert(3).
     */
    public static void playSpeedAlert(boolean useNegativeRange, int currentSpeed, int speedLimit) {
        if (MgrConfig.getInstance().m_stDriveInfo.mode != 0
                || MgrConfig.getInstance().m_nShowSchoolZone > 0) {
            return;
        }

        if (currentSpeed > speedLimit) {
            boolean isPlaying = isPlaySound();
            Log.e("navdebug", "isPlaySound : [" + isPlaying + "]");
            if (!isPlaying) {
                if (useNegativeRange) {
                    ServerConfig.getServiceManager().playAlert(4);
                } else {
                    ServerConfig.getServiceManager().playAlert(3);
                }
            }
        }
    }

    /**
     * 현재 주행로에서 유도안내 사운드명을 문자열로 반환한다.
     * 속도가 0이거나 반환할 안내가 없으면 null을 반환한다.
     */
    public static String getCautionSound(NavState nav) {
        // A zero speed returns null before any guide is read.
        if (nav.speed == 0) {
            return null;
        }
        int nHeading = nav.heading;
        // Only headings 0 to 3 can produce a sound.
        if (nHeading >= 4) {
            return null;
        }
        try {
            // When total is non-zero, a guide with a non-zero flag is silenced; any exception
            // while reading it, such as an index past the array end, also gives null.
            if (nav.total != 0 && 0 != nav.guides[nHeading].flag) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        int nStatus = nav.status;
        // The heading must also be below status; for example status 2 with heading 2 returns null.
        if (nHeading >= nStatus) {
            return null;
        }

        SectionInfo guide = nav.guides[nHeading];
        return resolveCautionSound(guide);
    }

    // 현재 주행 heading 위치의 제한속도
    public static int getCurrentSpeedLimit(NavState nav) {
        int speedLimit = 0;
        try {
            // An out-of-range heading falls back to 0.
            speedLimit = nav.guides[nav.heading].value;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getStackTrace();
        }
        return speedLimit;
    }

    @SuppressLint("DefaultLocale")
    public static String formatSpeedLimit(NavState nav) {
        // For types 40 and 41 with LCS on and a positive nLCSSpeed, that speed is shown instead of
        // the guide value; for example nLCSSpeed 60 and guide value 80 gives "60". A heading past
        // the array end gives "".
        if(nav.guides.length > nav.heading && (nav.guides[nav.heading].type == 40 || nav.guides[nav.heading].type == 41)) {
            if (MgrConfig.getInstance().isLCS && MgrConfig.getInstance().nLCSSpeed > 0) {
                //LCS 속도 표시
                return String.format("%d", MgrConfig.getInstance().nLCSSpeed);
            }
        }
        if (nav.guides.length > nav.heading) {
            return String.format("%d", nav.guides[nav.heading].value);
        }
        return "";
    }

    /** 유도 안내 타입별 동적 업데이트 대상 설정  */
    public static void setAlertFlags(NavState nav, BooleanBox vibrate, BooleanBox autoSpeedUp) {
        // No bounds check here: heading must index guides, or the array access throws.
        int type = nav.guides[nav.heading].type;

        // Every path writes both boxes; type 2 sets both, the listed types set only vibrate, and
        // any other type clears both.
        switch(type) {
            case 0:
            case 1:
            case 3:
            case 7:
            case 8:
            case 36:
            case 40:
            case 41:
                vibrate.value = true;
                autoSpeedUp.value = false;
                break;

            case 2:
                vibrate.value = true;
                autoSpeedUp.value = true;
                break;
            default:
                vibrate.value = false;
                autoSpeedUp.value = false;
                break;
        }
    }

    /**
     * Returns the guide weight with negatives clamped to 0 (weight -5 gives 0) for the listed
     * types, and -1 for other types or an out-of-range heading.
     */
    public static int getCautionDistance(NavState nav) {
        final int guideType;
        final int weight;
        try {
            SectionInfo g = nav.guides[nav.heading];
            guideType = g.type;
            weight = g.weight;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return -1;
        }


        if (guideType != 0
                && guideType != 1
                && guideType != 2
                && guideType != 7
                && guideType != 8
                && guideType != 3
                && guideType != 40
                && guideType != 41) {
            return -1;
        }

        return (weight < 0) ? 0 : weight;
    }

    /**
     * Same as getCautionDistance except that type 3 is not accepted and returns -1.
     */
    public static int getCautionDistanceAlt(NavState nav) {
        final int guideType;
        final int weight;
        try {
            SectionInfo g = nav.guides[nav.heading];
            guideType = g.type;
            weight = g.weight;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return -1;
        }

        if (guideType != 0
                && guideType != 1
                && guideType != 2
                && guideType != 7
                && guideType != 8
                && guideType != 40
                && guideType != 41) {
            return -1;
        }

        return (weight < 0) ? 0 : weight;
    }

    // 유도안내 타입별 사운드명 변환
    private static String resolveCautionSound(SectionInfo guide) {
        String sound;
        int value = guide.value;

        switch (guide.type) {
            case 0:
                sound = (value >= 10 && value <= 130) ? "speed_blue" : null;
                break;
            case 1:
                if (value >= 10 && value <= 130) {
                    // For example type 1 with value 80 gives speed_box when variant is 1 or 2 and
                    // speed_red otherwise, while value 140 gives null.
                    sound = guide.variant == 1 || guide.variant == 2 ? "speed_box" : "speed_red";
                } else {
                    sound = null;
                }
                break;
            case 2:
                sound = (value >= 10 && value <= 130) ? "speed_signal" : null;
                break;
            case 3:
                sound = (value >= 10 && value <= 130) ? "speed_green" : null;
                break;
            case 4:
                sound = "caution_05";
                break;
            case 5:
                sound = "caution_06";
                break;
            case 6:
                sound = "caution_07";
                break;
            case 7:
            case 8:
                sound = (value >= 10 && value <= 130) ? getSectionSound() : null;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                sound = "caution_27";
                break;
            case 13:
            case 14:
                sound = "caution_04";
                break;
            case 16:
            case 45:
            case 46:
                sound = "caution_13";
                break;
            case 17:
                sound = "caution_11";
                break;
            case 18:
                sound = "caution_17";
                break;
            case 19:
                sound = "caution_20";
                break;
            case 20:
            case 21:
                sound = "caution_25";
                break;
            case 22:
                sound = "caution_26";
                break;
            case 23:
                sound = "caution_14";
                break;
            case 24:
                sound = "caution_18";
                break;
            case 25:
                sound = "caution_10";
                break;
            case 26:
                sound = "caution_16";
                break;
            case 27:
                sound = "caution_29";
                break;
            case 28:
                sound = "caution_28";
                break;
            case 29:
                sound = "caution_30";
                break;
            case 31:
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_32" : "en_caution_32";
                break;
            case 32:
                sound = "caution_33";
                break;
            case 38:
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_34" : "en_caution_34";
                break;
            case 40:
            case 41:
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_36" : "en_caution_36";
                break;
            case 48:
                sound = "caution_40";
                break;
            case 49:
                sound = "caution_41";
                break;
            case 50:
                sound = "caution_accident";
                break;
            default:
                sound = null;
                break;
        }

        return sound;
    }

    /**
     * Language 0 gives "section"; any other language gives "en_section".
     */
    private static String getSectionSound() {
        return (MgrConfig.getInstance().getLanguage() == 0) ? "section" : "en_section";
    }

    /**
     * The limit is the guide value plus the "limitspeedrange" preference (default 0), and the
     * speed must be strictly above it; with value 80 and range 10, speed 91 stores 80 in
     * alertSpeed and returns 1, while 90 returns 0 and leaves alertSpeed unchanged.
     */
    public static int checkOverLimit(NavState nav, int currrentSpeed, IntBox alertSpeed) {
        // 1. total 기준 과속 판정
        if (nav.total != 0 && nav.heading < nav.status) {
            SectionInfo sectionInfo = nav.guides[nav.heading];
            int type = sectionInfo.type;

            if (type == 7 || type == 8 || type == 36) {
                if (currrentSpeed > nav.guides[nav.heading].value + AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0)) {
                    alertSpeed.value = nav.guides[nav.heading].value;
                    return 1;
                }
            }
            else if(type == 40 || type == 41) {
                // The LCS check applies only when nLCSSpeed is positive; the stored alert speed is
                // nLCSSpeed, not the guide value.
                int nLCSSpeed = MgrConfig.getInstance().nLCSSpeed;
                if (nLCSSpeed > 0 && currrentSpeed > AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0) + nLCSSpeed) {
                    alertSpeed.value = nLCSSpeed;
                    return 1;
                }
            }
        }

        // 2. speed 기준 과속 판정
        if (nav.speed != 0 && nav.heading < nav.status) {
            SectionInfo sectionInfo = nav.guides[nav.heading];
            int type = sectionInfo.type;

            if (type == 1
                    || type == 2
                    || type == 7
                    || type == 8
                    || type == 36) {
                if (currrentSpeed > nav.guides[nav.heading].value + AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0)) {
                    alertSpeed.value = nav.guides[nav.heading].value;
                    return 1;
                }
            }
            else if(type == 40 || type == 41) {
                int nLCSSpeed = MgrConfig.getInstance().nLCSSpeed;
                if (nLCSSpeed > 0 && currrentSpeed > AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0) + nLCSSpeed) {
                    alertSpeed.value = nLCSSpeed;
                    return 1;
                }
            }
        }
        return 0;
    }



    // --- SafeCameraServiceData / 카메라 경고 로직 ------------------------------

    /** 단속 카메라까지의 거리를 보정한다. (음수면 0, 2000 초과 또는 대상 코드가 아니면 -1) */
    public static int clampCameraLimit(SafeCameraServiceData cam) {
        // Accepts codes 2, 5, 8, 600 and 601; the value returned is the distance field, so
        // distance -3 gives 0, 2000 gives 2000 and 2001 gives -1.
        int speedLimit = -1;

        int code = cam.code;
        int distance = cam.distance;

        if (code != 2
                && code != 8
                && code != 5
                && code != 600
                && code != 601) {
            return -1;
        }

        if (distance < 0) {
            speedLimit = 0;
        } else if (distance > 2000) {
            speedLimit = -1;
        } else {
            speedLimit = distance;
        }
        return speedLimit;
    }

    /** 단속 카메라 제한속도를 문자열로 변환한다. */
    public static String toSpeedString(SafeCameraServiceData cam) {
        // The limit is printed as stored, with no range check, so 0 or a negative value is shown
        // as well.
        return Integer.toString(cam.limit);
    }

    /** GPS 속도 기준 단속 카메라 제한속도 초과 여부를 계산한다.
     * @return 초과 시 1 (alertSpeed에 제한속도 기록), 초과가 아니면 0*/
    public static int checkGpsSpeedLimit(SafeCameraServiceData cam, int gpsSpeed, IntBox alertSpeed) {
        // Unlike checkOverLimit, no tolerance is added and code 600 is not checked; with limit
        // 100, a GPS speed of 101 returns 1.
        TripStats gpsInfo = MgrConfig.getInstance().m_GpsInfo;
        // No result is given while speed or bearing is negative, or accuracy exceeds MAX_GPS_ACCURACY
        // (300).
        if (gpsInfo.bearing < 0 || gpsInfo.speed < 0 || gpsInfo.accuracy > MAX_GPS_ACCURACY)
            return 0;

        int code = cam.code;
        if (code == 2 || code == 5
                || code == 8 || code == 601) {
            int limit = cam.limit;
            if (gpsSpeed > limit) {
                alertSpeed.value = limit;
                return 1;
            }
        }
        return 0;
    }

    /** 단속 카메라 안내 사운드명을 반환한다. */
    public static String getCautionSoundFor(SafeCameraServiceData cam) {
        // For code 4 this call also advances the shared ten-second timer, so calling it has side
        // effects.
        return resolveSafeCameraSound(cam);
    }

    /** 단속 카메라 타입별 동적 UI 업데이트 대상 설정 */
    public static void setCameraFlags(SafeCameraServiceData cam, BooleanBox vibrate, BooleanBox autoSpeedUp) {
        // Code 8 sets both flags, the other listed codes set only vibrate, and every other code
        // clears both.
        int code = cam.code;

        switch(code) {
            case 2:
            case 4:
            case 5:
            case 600:
            case 601:
                vibrate.value = true;
                autoSpeedUp.value = false;
                break;

            case 8:
                vibrate.value = true;
                autoSpeedUp.value = true;
                break;

            default:
                vibrate.value = false;
                autoSpeedUp.value = false;
                break;
        }
    }

    // SafeCameraServiceData 타입별 사운드명 변환
    private static String resolveSafeCameraSound(SafeCameraServiceData camera) {

        // 현재 구간의 제한속도 미리 추출
        int value = camera.limit;
        // Kinds 11 and 12 return null before the code is read, so they never touch the code 4
        // timer.
        int kind = camera.kind;

        if (kind == 11 || kind == 12)
            return null;

        switch (camera.code) {
            case 2:
                return (value >= 10 && value <= 130) ? "speed_red" : null;
            case 3:
                return "caution_05";
            case 4:
                // The first code 4 call starts the timer; later calls inside 10 s give speed_green
                // if the limit is in range.
                if (speedGreenStartTime == 0)
                    speedGreenStartTime = System.currentTimeMillis();
                else {
                    // For example a start at 0 ms means a call at 10001 ms resets the timer and
                    // returns null, and the call after that starts a new window.
                    if (speedGreenStartTime+(1000*10) < System.currentTimeMillis()) {
                        speedGreenStartTime = 0;
                        return null; //10초 이후 부터
                    }
                }

                return (value >= 10 && value <= 130) ? "speed_green" : null;
            case 5:
            case 600:
            case 601:
                // Codes 5, 600 and 601 use the language-dependent section sound when the limit is
                // in range.
                return (value >= 10 && value <= 130) ? getSectionSound() : null;
            case 6:
                return "caution_27";
            case 7:
                return "caution_07";
            case 8:
                return (value >= 10 && value <= 130) ? "speed_signal" : null;

            case 23:
                return "caution_06";
            case 903:
                return "caution_27";
            case 908:
            case 910:
                return "caution_04";
            case 911:
                return "caution_06";
            case 912:
                return "caution_07";

            case 29:
            case 38:
                return (MgrConfig.getInstance().getLanguage() == 0) ? "caution_34" : "en_caution_34";
            default:
                return null;
        }
    }

    // 구간 카메라 감지 시 사용되는 별도 처리 함수
    public static String getSectionCamSound(SafeCameraServiceData current, IntBox limitSpeed) {

        //아직 시작되지 않았고 구간 카메라 데이터 코드가 600이 아니면 리턴
        if (!MgrConfig.getInstance().sectionCamStartedInSafeMode) {
            // Processing goes on only when the section has already started or the stored
            // in-section record has code 600.
            if (MgrConfig.getInstance().m_stSafeCameraServiceDataInSection.code != 600)
                return null;
        }

        // Only code 5 drives the distance tracking; for any other code, the section sound is
        // returned while the section is marked started.
        if (current.code == 5) {
            int kind = current.kind;
            boolean shouldPlay = true;
            boolean returnSection = false;

            // 1. 감지 시작
            if (kind == 10) {
                // limitSpeed holds a distance here, not a speed, so the caller must keep the same
                // box between calls for the comparisons below to work.
                limitSpeed.value = current.distance;
                sectionCamPending = true; // 감지 대기 상태로 전환
                shouldPlay = false;
            }
            // 2. 감지 유지 중
            else {
                // With a stored 500 and a new 450 the box becomes 450 quietly; with a stored 450
                // and a new 800 while pending, the section starts, two alerts play and the box
                // becomes 800.
                int previous = limitSpeed.value;
                int distance = current.distance;
                if (previous > distance) {
                    // 새 거리로 업데이트
                    limitSpeed.value = distance;
                    shouldPlay = false;
                } else if (previous < distance && sectionCamPending) {
                    // 감지 매칭 성공 -> 대기 해제
                    MgrConfig.getInstance().sectionCamStartedInSafeMode = true;
                    limitSpeed.value = current.distance;
                    sectionCamPending = false;
                    ServerConfig.getServiceManager().playAlert(467);
                    ServerConfig.getServiceManager().playAlert(479);
                } else if (previous >= distance) {
                    shouldPlay = false;
                }
            }

            // 3. 감지 종료 여부에 따른 처리
            int endKind = current.kind;
            // Kinds 11 and 12 end the section: the ID and started flag are cleared and null is
            // returned. Any other kind also runs playCameraAlert, using m_GpsInfo.speed as the
            // speed.
            if (endKind != 11 && endKind != 12) {
                MgrConfig instance = MgrConfig.getInstance();
                // The stored in-section record is passed as current and m_stSafeCameraServiceData
                // as next; playCameraAlert applies its own suspend, mode and limit checks.
                playCameraAlert(instance.m_GpsInfo.speed, instance.m_stSafeCameraServiceDataInSection, instance.m_stSafeCameraServiceData);
                // The section sound is returned only when no branch above cleared shouldPlay.
                returnSection = shouldPlay;
            } else {
                MgrConfig.getInstance().sectionCamID = 0;
                MgrConfig.getInstance().sectionCamStartedInSafeMode = false;
            }

            // 4. 안내 사운드 반환
            if (returnSection) {
                return getSectionSound();
            }
        }
        else{

            // Outside code 5 records, the section sound repeats for as long as the started flag
            // stays set.
            if (MgrConfig.getInstance().sectionCamStartedInSafeMode) {
                return getSectionSound();
            }
        }

        return null;
    }

    /**
     * Any non-zero total counts as active.
     */
    public static int isActive(NavState nav) {
        return nav.total == 0 ? 0 : 1;
    }

    // 진입/후보/통과 상태 결정
    public static String getSectionStateSound(NavState nav) {
        // total 2 uses the toggling voice with a negative distance; any other non-zero total uses
        // the plain section sound.
        if (nav.total == 0) {
            return null;
        }

        if (nav.total == 2) {
            return resolveSectionVoice(-1);
        }
        return getSectionSound();
    }

    @SuppressLint("DefaultLocale")
    public static String getSectionValueText(NavState nav) {
        if (nav.total == 0) {
            return null;
        }
        // summary must be non-null whenever total is non-zero.
        return String.format("%d", nav.summary.value);
    }

    /** 구간 단속 음성 사운드명 반환 */
    public static String getDefaultSectionSound() {
        // Passing -1 selects the caution_36/caution_37 pair rather than section_02.
        return resolveSectionVoice(-1);
    }

    /**
     * toggleArmed keeps its value, so only the timing window and the current voice are reset.
     */
    public static void resetToggle() {
        lastToggleTime = 0;
        toggleState = false;
    }

    /**
     * With voice disabled nothing toggles: a negative disDistance gives caution_37, otherwise
     * section_02. With voice enabled, toggleState picks between caution_36 (or section_02) and
     * caution_37.
     */
    public static String resolveSectionVoice(int disDistance) {
        String sound = "section_02";

        if (!isVoiceEnabled()) {
            if (disDistance < 0) {
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_37" : "en_caution_37";
            } else {
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "section_02" : "en_section_02";
            }
        } else {
            if (!toggleState) {
                if (disDistance < 0) {
                    sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_36" : "en_caution_36";
                } else {
                    sound = (MgrConfig.getInstance().getLanguage() == 0) ? "section_02" : "en_section_02";
                }
            } else {
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_37" : "en_caution_37";
            }

            // The sound is chosen before this step, so a flip affects only the next call; for
            // example the first call arms the toggle, and a call 3001 ms later flips it, so later
            // calls return caution_37.
            if (System.currentTimeMillis() > lastToggleTime + 3000) {
                if (toggleArmed) {
                    toggleState = !toggleState;
                }
                lastToggleTime = System.currentTimeMillis();
                toggleArmed = true;
            }
        }
        return sound;
    }

    /**
     * Same toggle as resolveSectionVoice, and it shares that state, so calls to either method move
     * one sequence forward; here a negative nLCSSpeed, not a distance, selects caution_36 over
     * section_02.
     */
    public static String getToggledSectionSound() {
        String sound;
        if (!toggleState){
            if(MgrConfig.getInstance().nLCSSpeed < 0){
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_36" : "en_caution_36";
            }else{
                sound = (MgrConfig.getInstance().getLanguage() == 0) ? "section_02" : "en_section_02";
            }
        } else {
            sound = (MgrConfig.getInstance().getLanguage() == 0) ? "caution_37" : "en_caution_37";
        }

        if (System.currentTimeMillis() > lastToggleTime + 3000) {
            if (toggleArmed) {
                toggleState = !toggleState;
            }
            lastToggleTime = System.currentTimeMillis();
            toggleArmed = true;
        }
        return sound;
    }

    // -----------------------------------------------------------------------------

    public static boolean isSectionCode(int code) {
        // Matches the guide types that checkOverLimit treats as limit-bearing sections: 7, 8 and
        // 36, plus the LCS types 40 and 41.
        return code == 7
                || code == 8
                || code == 36
                || code == 40
                || code == 41;
    }
}
