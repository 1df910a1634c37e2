/*
 * Background task that asks the server for the lane speed data of one LCS number and stores a
 * single speed in the shared MgrConfig. doInBackground only enqueues the request, so the result is
 * handled later in the Retrofit callback. When the lanes checked all agree, their speed goes to
 * nLCSSpeed and isLCSCompare is set. Every other outcome writes -1 and false.
 */
package kr.cyretro.atlantruck.utils;

import android.os.AsyncTask;

import gsondata.LCSInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import network.ApiClientFactory;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LcsSpeedTask extends AsyncTask<Integer, Void, Void> {
    /**
     * MgrConfig singleton shared with the rest of the app; only nLCSSpeed and isLCSCompare are
     * written here.
     */
    private MgrConfig config = MgrConfig.getInstance();

    @Override
    protected Void doInBackground(Integer... voids) {
        // Only the first argument is used, so execute must pass at least one Integer or this
        // throws.
        requestLcsSpeed(voids[0]);
        return null;
    }

    public void requestLcsSpeed(int lcsNo) {
        try {
            Call<LCSInfo> lcsCall = ApiClientFactory.create(ServerConfig.getDcsUrl()).getLcsList("1385472343", 1, String.valueOf(lcsNo));
            lcsCall.enqueue(new Callback<LCSInfo>() {
                @Override
                public void onResponse(@NotNull Call<LCSInfo> call, @NotNull Response<LCSInfo> response) {
                    LCSInfo lcsInfo = response.body();
                    if (response.isSuccessful() && null != lcsInfo) {
                        // Only resultCode "00" goes on to read the lane list, and only this path
                        // updates the native side.
                        if (null != lcsInfo.resultCode && lcsInfo.resultCode.equals("00")) {
                            int lcsSpeed = 0;

                            if ( null != lcsInfo.lcsList && lcsInfo.lcsList.size() > 0 && null != lcsInfo.lcsList.get(0) && null != lcsInfo.lcsList.get(0).laneSpeed &&
                                    lcsInfo.lcsList.get(0).laneCnt == lcsInfo.lcsList.get(0).laneSpeed.length ) {
                                boolean equal = false;
                                // Compares each lane, from the last down to index 2, with the one
                                // before it, so lane 0 is never checked. Four lanes with speeds
                                // {80,100,100,100} store 100. With two lanes or fewer the loop
                                // does not run and the result is -1.
                                for ( int i = lcsInfo.lcsList.get(0).laneCnt - 1; i > 1; i-- ) {
                                    if (lcsInfo.lcsList.get(0).laneSpeed[i] == lcsInfo.lcsList.get(0).laneSpeed[i - 1]) {
                                        equal = true;
                                        lcsSpeed = lcsInfo.lcsList.get(0).laneSpeed[i];
                                    }
                                    else {
                                        equal = false;
                                        break;
                                    }
                                }

                                if( equal ) {
                                    config.nLCSSpeed = lcsSpeed;
                                    config.isLCSCompare = true;
                                }
                                else {
                                    config.nLCSSpeed = -1;
                                    config.isLCSCompare = false;
                                }
                            }
                            else {
                                config.nLCSSpeed = -1;
                                config.isLCSCompare = false;
                            }

                            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            // A -1 is sent as 0. The value goes to the native call as four
                            // little-endian bytes with code 157.
                            if(config.nLCSSpeed < 0)
                                byteBuffer.putInt(0);
                            else
                                byteBuffer.putInt(config.nLCSSpeed);
                            Natives.JNIMgrConfig(byteBuffer.array(), 157, null);
                        }
                        else {
                            config.nLCSSpeed = -1;
                            config.isLCSCompare = false;
                        }
                    }
                    else {
                        config.nLCSSpeed = -1;
                        config.isLCSCompare = false;
                    }
                }

                @Override
                public void onFailure(@NotNull Call<LCSInfo> call, @NotNull Throwable t) {
                    config.nLCSSpeed = -1;
                    config.isLCSCompare = false;
                }
            });
        }
        catch (IllegalArgumentException e) {
            // Thrown while building the call, before any request is sent, and it gets the same -1
            // result as a failed response.
            config.nLCSSpeed = -1;
            config.isLCSCompare = false;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
