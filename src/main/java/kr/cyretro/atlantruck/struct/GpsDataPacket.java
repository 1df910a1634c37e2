/*
 * Decodes a fixed-layout binary GPS record into public fields, then decides whether its trailing
 * double (dovValue) and heading are copied into the AppState singleton as lastDov and lastHeading.
 * readFrom rewinds to position zero and reads fields strictly in sequence, so their order must
 * match the producer's layout. The copy decision depends on the navigator state id, the simulation
 * mode, the source string cached by AtlanSmartService, its cameraActive flag, the fix status in
 * MgrConfig and the provider of the last Location. lastSource persists between calls, so a change
 * of source forces one unconditional update.
 */
package kr.cyretro.atlantruck.struct;

import android.location.Location;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmartService;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import navigation.AppNavigator;

public class GpsDataPacket {
    public int mode = 0;
    public FixedPoint position = new FixedPoint();
    public double speed = 0.0;
    public int heading = -1;
    public int satellites = 0;
    public int status = 0;
    public int flags = 0;
    public int accuracy = 0;
    public int altitude = 0;
    public int course = 0;
    public int fixType = 0;
    /**
     * Remembers the cached source string seen at the last source-triggered update; the state-3 and
     * state-117 blocks both read and write it.
     */
    private String lastSource = "";
    public long timestamp = 0L;
    public int quality = 0;

    /**
     * Layout in the buffer's byte order: int mode, int X, int Y, two skipped floats, double speed,
     * eight ints from heading to fixType, long timestamp, int quality, two skipped ints and a
     * double, for 88 bytes in all; fewer remaining bytes throw BufferUnderflowException.
     */
    public void readFrom(ByteBuffer byteBuffer)
    {
        ((Buffer) byteBuffer).position(0);
        this.mode = byteBuffer.getInt();
        this.position.setX(byteBuffer.getInt());
        this.position.setY(byteBuffer.getInt());
        // These two floats are consumed only to advance the position, so speed is read from offset
        // 20.
        byteBuffer.getFloat();
        byteBuffer.getFloat();
        this.speed = byteBuffer.getDouble();
        this.heading = byteBuffer.getInt();
        this.satellites = byteBuffer.getInt();
        this.status = byteBuffer.getInt();
        this.flags = byteBuffer.getInt();
        this.accuracy = byteBuffer.getInt();
        this.altitude = byteBuffer.getInt();
        this.course = byteBuffer.getInt();
        this.fixType = byteBuffer.getInt();
        this.timestamp = byteBuffer.getLong();
        this.quality = byteBuffer.getInt();
        // Two more skipped ints, putting dovValue at offset 80.
        byteBuffer.getInt();
        byteBuffer.getInt();
        double dovValue = byteBuffer.getDouble();

        // A zero X or Y bypasses every filter below, and the values are stored unconditionally.
        if (this.position.getX() == 0 || this.position.getY() == 0) {
            AppState.getInstance().lastDov = dovValue;
            AppState.getInstance().lastHeading = this.heading;
        } else {
            // In state 3 with simulation mode other than 1, a changed source stores at once;
            // otherwise, with the camera active, the fix status picks the threshold, and with the
            // camera inactive the values are stored.
            if(AppNavigator.getInstance().getCurrentStateId() == 3 && MgrConfig.getInstance().GetSimulationMode() != 1) {
                if(!this.lastSource.equals(AtlanSmartService.getCachedString())) {
                    AppState.getInstance().lastDov = dovValue;
                    AppState.getInstance().lastHeading = this.heading;
                    this.lastSource = AtlanSmartService.getCachedString();
                } else if(AtlanSmartService.cameraActive) {
                    // With fixStatus 0 only a heading change of at least 1 is taken: a new heading
                    // of 91 against a stored 90 stores, 90 against 90 does not.
                    if(MgrConfig.getInstance().m_GpsInfo.fixStatus == 0) {
                        if (Math.abs(this.heading - AppState.getInstance().lastHeading) >= 1.0D) {
                            AppState.getInstance().lastDov = dovValue;
                            AppState.getInstance().lastHeading = this.heading;
                        }
                    } else if (dovValue >= 1.0D) {
                        AppState.getInstance().lastDov = dovValue;
                        AppState.getInstance().lastHeading = this.heading;
                    }
                } else {
                    AppState.getInstance().lastDov = dovValue;
                    AppState.getInstance().lastHeading = this.heading;
                }
            }

            // A separate if rather than an else-if, so it is evaluated after the state-3 block
            // with a fresh getCurrentStateId call.
            if (AppNavigator.getInstance().getCurrentStateId()==117) {
                // Because lastSource was possibly just updated by the state-3 block, a source
                // change is consumed by whichever block sees it first.
                if(!this.lastSource.equals(AtlanSmartService.getCachedString())) {
                    AppState.getInstance().lastDov = dovValue;
                    AppState.getInstance().lastHeading = this.heading;
                    this.lastSource = AtlanSmartService.getCachedString();
                } else if(AtlanSmartService.cameraActive) {
                    // small changes are only taken over when the last location came from the network
                    boolean accept = (dovValue >= 1.0D) || (Math.abs(this.heading - AppState.getInstance().lastHeading) >= 1.0D);
                    // Below both thresholds, for example dovValue 0.5 and an unchanged heading,
                    // the update is still accepted when the last known location came from the
                    // network provider.
                    if (!accept) {
                        Location lastLoc = AtlanSmartService.lastLocation;
                        if (lastLoc != null && lastLoc.getProvider().equals("network")) {
                            accept = true;
                        }
                    }
                    if (accept) {
                        AppState.getInstance().lastDov = dovValue;
                        AppState.getInstance().lastHeading = this.heading;
                    }
                } else {
                    AppState.getInstance().lastDov = dovValue;
                    AppState.getInstance().lastHeading = this.heading;
                }
            }
        }
    }

}
