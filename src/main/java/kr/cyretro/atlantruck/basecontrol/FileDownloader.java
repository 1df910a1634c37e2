/*
 * Downloads files over HTTP to local storage in three ways: a blocking stream copy to a path, a
 * background fetch from the server base URL that can unzip or rename the result and then calls
 * into the native layer, and a resumable map download. The resumable path appends to the bytes the
 * local file already holds, asks for the rest with a Range header, and reports progress and
 * failure through the shared SessionState singleton, whose per-slot flag can stop the copy between
 * chunks. The background fetch and rename build paths by plain concatenation, so their folder
 * arguments must end with a separator.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.preference.SessionState;
import kr.cyretro.atlantruck.utils.ZipExtractor;

public class FileDownloader {

	/**
	 * Chunk size in bytes for downloadFile's copy loop; the other two download paths use their own
	 * 8 KB buffers.
	 */
	static final int BUFFER_SIZE = 1024;

	
	/**
	 * Drops the eight characters before the first dot along with the extension and appends .BIN,
	 * so ABCD12345678.zip (dot at 12, keep 0..4) becomes ABCD.BIN. A dot index below 8 makes
	 * substring throw, and a failed rename is only logged, since true is returned either way.
	 */
	private boolean renameToBin(String fileName, String targetPath) {
		int dotIndex = fileName.indexOf(".");

		File BTNcurrentFile = new File(targetPath + fileName);
		File BTNnewFile = new File(targetPath + fileName.substring(0, dotIndex-8) + ".BIN");

		boolean success = BTNcurrentFile.renameTo(BTNnewFile);
		if (!success) {
			Log.e("AtlanSmart", "이름 변경 에러!!!");
		}
		return true;
	}

	/**
	 * Extracts the archive at targetPath+fileName through ZipExtractor, then deletes it; the
	 * delete result is not checked and true is always returned.
	 */
	private boolean unzipAndDelete(String fileName, String targetPath) {
		ZipExtractor extractor = new ZipExtractor(fileName, targetPath);

		extractor.extract();
		File file = new File(targetPath + fileName);
		file.delete();

		return true;
	}

	/**
	 * File joins folder and name, so no trailing separator is needed here; downloadFile's success
	 * flag is discarded.
	 */
	public static void downloadTo(String address, String filePath, String localFileName) {
		downloadFile(address, new File(filePath, localFileName).getPath());
	}

	/**
	 * Copies the response body to the local path in BUFFER_SIZE chunks and returns false on any
	 * exception, including a bad URL or an unreachable host.
	 */
	public static boolean downloadFile(String address, String localFileName) {
		OutputStream out = null;
		URLConnection conn = null;
		InputStream in = null;
		try {

			Log.e("downloader", "-------Download Start------");
			URL url = new URL(address);
			// FileOutputStream creates or truncates the target before the connection opens, so a
			// failed request can leave an empty file.
			out = new BufferedOutputStream(new FileOutputStream(localFileName));
			conn = url.openConnection();
			in = conn.getInputStream();
			byte[] buffer = new byte[BUFFER_SIZE];
			int numRead;
			int numWritten = 0;
			while ((numRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, numRead);
				numWritten += numRead;
			}
			Log.e("downloader", "Download Successfully.");
			Log.e("downloader", "File name : " + localFileName);
			Log.e("downloader", "of bytes  : " + numWritten);
			Log.e("downloader", "-------Download End--------");
		} catch (Exception exception) {
			exception.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		// Errors while closing the streams are only printed and do not change the true result.
		return true; // 정상적 종료
	}

	// URL 위치의 컨텐츠를 읽어들이고 파일로 다운로드 한다.
	private void fetchAndSave(String fileUrl, String targetFileName, String targetPath, boolean isZip, boolean isBTN) {
		URL url = null;
		HttpURLConnection url_connection = null;
		BufferedInputStream bis = null;

		try {
			// Any response other than 200, and any exception, ends the method with nothing written
			// and no notification.
			url = new URL(ServerConfig.getAumServerUrl() + fileUrl + targetFileName);
			url_connection = (HttpURLConnection) url.openConnection();
			url_connection.setRequestMethod("GET");
			url_connection.setRequestProperty("connection", "close");

			url_connection.connect();

			if (url_connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// The whole body is buffered in memory first so an empty body can be detected and
				// skipped before any file is created.
				bis = new BufferedInputStream(url_connection.getInputStream(), 8192);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				int bytesRead;
				while ((bytesRead = bis.read(buf)) >= 0) {
					baos.write(buf, 0, bytesRead);
				}

				byte[] readData = baos.toByteArray();

				if (readData.length <= 0) {
					Log.e("AtlanSmart", "읽어낸 데이터 크기가 0 보다 작다. ");
					return;
				}

				// 데이터를 파일에 저장 시작
				File currentFile = null;
				String savePath = targetPath + targetFileName;
				currentFile = new File(savePath);
				// Parent folders are created only when the target file does not already exist; an
				// existing file is overwritten.
				if (!currentFile.exists()) {
					File absoluteFile = currentFile.getAbsoluteFile();
					StorageUtils.makeDirectory(absoluteFile.getParent());
				}
				try (FileOutputStream fos = new FileOutputStream(currentFile)) {
					fos.write(readData);
					fos.flush();
				}

				// Unzip runs before the rename, and both use the same downloaded file name.
				if (isZip == true)
					StorageUtils.unzipAndDelete(targetFileName, targetPath);
				if(isBTN == true)
					renameToBin(targetFileName,targetPath);

				// The native call happens only after a non-empty body has been saved.
				Natives.SetSafeCamSVC();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 스트림을 닫지 못하면 연결 해제는 건너뛴다
			try {
				if (bis != null) {
					bis.close();
				}
				if (url_connection != null) {
					url_connection.disconnect();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}

	}

	public void downloadInBackground(String saveFolder, String urlFolder, String zipFile, int slot, boolean isZip,
			boolean isBTN) {
		// Arguments are reordered for fetchAndSave: urlFolder is the URL part, zipFile the name,
		// saveFolder the local folder. The call returns at once and the thread's outcome is not
		// reported.
		Thread thread = new Thread(() -> fetchAndSave(urlFolder, zipFile, saveFolder, isZip, isBTN));
		thread.start();
	}

	public boolean resumeMapDownload(String fileName, String filePath, int updateNum) {

		URL url = null;
		HttpURLConnection conn = null;
		int totalDownloaded = 0;
		RandomAccessFile output = null;
		BufferedInputStream bis = null;

		try {
			// This is a process-wide property, so it affects every later HttpURLConnection, not
			// just this one.
			System.setProperty("http.keepAlive", "false");

			output = new RandomAccessFile(filePath, "rw");

			// The existing file length is the resume offset: a 3000-byte partial file is appended
			// from 3000 and the request asks for bytes=3000-. Files of 2 GB or more do not fit in
			// the int.
			totalDownloaded = (int) output.length();
			output.seek(totalDownloaded);

			ServerConfig.getMapPath();
			url = new URL(ServerConfig.getMapPath() + String.format("/DETAIL_MAP/%s", fileName));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("connection", "close");
			conn.setRequestMethod("GET");

			// 이미 받은 크기 이후부터 이어서 요청한다
			if (totalDownloaded > 0) {
				conn.addRequestProperty("Range", "bytes=" + totalDownloaded + "-");
			}

			conn.setConnectTimeout(5000);
			conn.connect();

			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
				// A 200 despite a Range header means the server sent the whole file, so the
				// partial data is discarded and writing restarts at zero.
				if (responseCode == HttpURLConnection.HTTP_OK && totalDownloaded > 0) {
					output.setLength(0);
					totalDownloaded = 0;
				}
				byte buffer[] = new byte[1024 * 8];
				bis = new BufferedInputStream(conn.getInputStream(), 1024 * 8);
				int count = 0;
				while ((count = bis.read(buffer, 0, buffer.length)) != -1) {

					// A cleared flag for this slot stops before the next write, leaving the bytes
					// already written for a later resume.
					if (SessionState.getInstance().flags[updateNum] == false) {
						Log.e("AtlanSmart", "상세지도 다운로드 첵터에서 나간다. 쓰레드를 종료하면서 다운로드를 중지한다");
						return false;
					}

					output.write(buffer, 0, count);
					totalDownloaded = totalDownloaded + count;
					// Progress is the cumulative size including the resumed offset, not just this
					// session's bytes.
					SessionState.getInstance().slots[updateNum].startTime = totalDownloaded;

				}

				return true;
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();

			// Every failure path marks the shared state ready and returns false.
			SessionState.getInstance().ready = true;
			return false;
		} catch (FileNotFoundException e) {
			e.printStackTrace();

			SessionState.getInstance().ready = true;
			return false;
		} catch (IOException e) {
			SessionState.getInstance().ready = true;
			return false;
		} catch (Exception e) {
			SessionState.getInstance().ready = true;
			return false;
		} finally {
			// A return inside finally replaces the try's result. When streaming never began (bis
			// null, for example on a 404), the file is closed and false is returned with ready
			// set. After streaming, normal closes keep the try's result.
			if (conn != null) {
				try {
					if (bis != null)
						conn.getInputStream().close();
				} catch (IOException e) {
					Log.e("AtlanSmart",
							"fileUrlReadAndDownload_MAP finally IOException :" + e.getMessage());
					SessionState.getInstance().ready = true;
					return false;
				} catch (Exception e) {
					Log.e("AtlanSmart", "fileUrlReadAndDownload_MAP finally Exception :" + e.getMessage());
					SessionState.getInstance().ready = true;
					return false;
				}
				conn.disconnect();

				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						Log.e("AtlanSmart",
								"fileUrlReadAndDownload_MAP finally IOException :" + e.getMessage());
						SessionState.getInstance().ready = true;
						return false;
					}
				} else {
					try {
						if (output != null)
							output.close();
					} catch (IOException e) {
						Log.e("AtlanSmart",
								"fileUrlReadAndDownload_MAP finally IOException :" + e.getMessage());
					}
					SessionState.getInstance().ready = true;
					return false;
				}

				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						Log.e("AtlanSmart",
								"fileUrlReadAndDownload_MAP finally IOException :" + e.getMessage());
						SessionState.getInstance().ready = true;
						return false;
					}
				} else {
					SessionState.getInstance().ready = true;
					return false;
				}
			} else {
				SessionState.getInstance().ready = true;
				return false;
			}
		}

		// Reached only for responses other than 200 and 206, where the finally block has already
		// forced false.
		return false;
	}

}
