/*
 * Declares eight wave type constants and maps integer codes to them: fromInteger subtracts 1000
 * and picks the constant at that declaration position, so 1000 gives TYPE_EXT_WAVE_CROSS and 1005
 * gives TYPE_EXT_WAVE_RGSUMMARY.
 */
package kr.cyretro.atlantruck.jni;

enum ExtWaveType {
    TYPE_EXT_WAVE_CROSS,
    TYPE_EXT_WAVE_DIRECTION,
    TYPE_EXT_WAVE_FACILITY,
    TYPE_EXT_WAVE_ROAD,
    TYPE_EXT_WAVE_VMS,
    TYPE_EXT_WAVE_RGSUMMARY,
    TYPE_EXT_WAVE_SPECIAL,
    TYPE_EXT_WAVE_DISTANCE;

    public static ExtWaveType fromInteger(int x) {
        int categoryNameNumber = x - 1000;
        switch(categoryNameNumber) {
            case 0:
                return TYPE_EXT_WAVE_CROSS;
            case 1:
                return TYPE_EXT_WAVE_DIRECTION;
            case 2:
                return TYPE_EXT_WAVE_FACILITY;
            case 3:
                return TYPE_EXT_WAVE_ROAD;
            case 4:
                return TYPE_EXT_WAVE_VMS;
            case 5:
                return TYPE_EXT_WAVE_RGSUMMARY;
            case 6:
                return TYPE_EXT_WAVE_SPECIAL;
            case 7:
                return TYPE_EXT_WAVE_DISTANCE;
        }

        // Codes outside 1000..1007 end here; DBmanager treats this null like any non-summary type.
        return null;
    }
}
