/*
 * Copies every asset in the APK's db folder into AppPaths.rootCopy on a background AsyncTask and
 * reports the result to an optional callback on the UI thread. For each copied file,
 * doInBackground also rewrites swversion.txt with the program version from MgrConfig. When the
 * file is Atlan3D.zip, it hands the zip to ZipExtractor with the shared listener and then deletes
 * it. Failures are counted rather than thrown, and only an error-free run deletes
 * AppPaths.atlan3dDir and returns true.
 */
package kr.cyretro.atlantruck.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

public class AssetCopier {
    public interface CopyCallback {
        public void onCopyFinished(boolean success);
    }

    /**
     * Shared by all tasks: each progress value from ZipExtractor goes to AtlanSmart.showProgress,
     * and each status type is passed straight to AtlanSmart.setMaxProgress.
     */
    static ZipExtractor.ExtractionListener listener = new ZipExtractor.ExtractionListener() {
        @Override
        public void onFileExtracted(int progress) {
            AtlanSmart.showProgress(true, progress);
        }

        @Override
        public void onStatusChanged(int type) {
            AtlanSmart.setMaxProgress(type);
        }
    };

    private static class CopyAssetsTask extends AsyncTask<String, String, Boolean> {
        private final CopyCallback callback;
        private final Context context;

        CopyAssetsTask(@NonNull Context context, @Nullable CopyCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(String... args) {
			AssetManager assets = context.getAssets();
            String[] files = null;

            try {
                files = assets.list("db");
            } catch (IOException e) {
                DebugLog.logDebug(e.getMessage());
            }

            // An IOException from list leaves files null, so the task returns false and the
            // callback still receives a failure.
            if (files == null)
                return false;

			int error = 0;
            // Extraction and zip deletion run once, after Atlan3D.zip is copied; the version file
            // write runs for each listed asset. Any exception for a file counts as one error.
            for (String filename : files) {
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = assets.open("db/" + filename);
                    DebugLog.logDebugTagged("Splash::CopyAssets()", "files[] = " + filename);

					StorageUtils.makeDirectory(AppPaths.rootCopy);

                    os = new FileOutputStream(AppPaths.rootCopy + filename);
                    StorageUtils.copyStream(is, os);

					// The copy is closed before extraction so Atlan3D.zip is fully written when
					// ZipExtractor opens it; the finally block closes both streams again.
					is.close();
                    os.flush();
                    os.close();

					if ("Atlan3D.zip".equals(filename)) {
						ZipExtractor zipExtractor = new ZipExtractor("Atlan3D.zip", AppPaths.rootCopy);
						zipExtractor.setListener(listener);
						String extractedList = zipExtractor.extract();

						// An empty extraction result counts as one error, but the zip below is
						// deleted either way.
						if (extractedList.isEmpty())
							error++;

						File file = new File(AppPaths.rootCopy + "Atlan3D.zip");
						file.delete();
					}

					Writer writer = null;
					try {
						// The file is reopened and overwritten for each asset, so it ends up
						// holding only the version number.
						writer = new OutputStreamWriter(new FileOutputStream(AppPaths.rootCopy + "swversion.txt"), "UTF8");
						writer.write(String.valueOf(MgrConfig.getInstance().m_nProgramVersion));
					} catch (FileNotFoundException e) {
						error++;
						e.printStackTrace();
					} catch (IOException e) {
						error++;
						e.printStackTrace();
					} finally {
						if (writer != null) {
							try {
								writer.flush();
								writer.close();
							} catch (IOException e) {
								error++;
								e.printStackTrace();
							}
						}
					}
                } catch (Exception e) {
					error++;
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
            }

			// Any error skips the cleanup. For example, one asset that fails to open makes error
			// 1, so false is returned and atlan3dDir is left in place.
			if (error > 0)
				return false;

			File del = new File(AppPaths.atlan3dDir);
			if (del.exists())
				StorageUtils.deleteRecursively(del);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // onPostExecute runs on the UI thread; a null callback just skips the notification.
            if (callback != null)
				callback.onCopyFinished(success);
            super.onPostExecute(success);
        }
    }

    public void copyAssets(@NonNull Context context, @Nullable CopyCallback callback) {
        new CopyAssetsTask(context, callback).execute();
    }
}
