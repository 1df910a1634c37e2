/*
 * Fetches the block-link file with Retrofit from the URL held in MgrConfig. On a background
 * AsyncTask, it writes the body to xlink.txt in the app files directory and passes the whole
 * file's bytes to the native parser. Network errors and unsuccessful responses are only logged,
 * and nothing is reported back to the caller.
 */
package kr.cyretro.atlantruck.manager;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.jni.Natives;

import network.ApiClientFactory;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XlinkDownloader {
    public void downloadXlink() {
        // enqueue returns at once; the result arrives later in one of the two callbacks.
        Call<ResponseBody> call = ApiClientFactory.create(MgrConfig.getInstance().blockLinkUrl).downloadXlinkFile();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-2xx status or missing body saves nothing, leaving any earlier xlink.txt in
                // place.
                if (response.isSuccessful() && response.body() != null) {
                    // Retrofit on Android delivers callbacks on the main thread, so writing and
                    // parsing move to an AsyncTask.
                    new BodySaveTask().execute(response.body());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void saveAndParse(ResponseBody body) {
        int count;
        byte data[] = new byte[4096];

        String filePath = AtlanSmart.appContext.getFilesDir().getAbsolutePath();

        // try-with-resources closes the body and both streams even when copying throws.
        try (body; InputStream input = new BufferedInputStream(body.byteStream(),8192);
             OutputStream output = new FileOutputStream(new File(filePath, "xlink.txt"))) {
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File f;
        byte info[] = null;

        // The file is read back even if writing failed, so whatever xlink.txt holds at this point
        // is what gets parsed.
        f = new File(filePath, "xlink.txt");
        if (f.exists()) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(f);
                count = (int) f.length();
                info = new byte[count];
                fin.read(info);
                fin.close();
                // An empty file is skipped, and the native parser runs only with at least one
                // byte.
                if (count > 0)
                    Natives.JNIParseBlockLinkData(info, count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /** @noinspection ALL*/
    class BodySaveTask extends AsyncTask<ResponseBody, Void, Void> {
        @Override
        protected Void doInBackground(ResponseBody... bodies) {
            // Only the first body is used; execute is always given exactly one.
            final ResponseBody resBody = bodies[0];
            XlinkDownloader.this.saveAndParse(resBody);
            return null;
        }
    }
}
