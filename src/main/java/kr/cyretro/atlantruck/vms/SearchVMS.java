/*
 * Requests event information for the road links ahead on the current route and passes the accepted
 * events to native code through Natives.JNIVMSVoiceData, using the opcode constants below.
 * searchVMS first writes the link list into the shared VMSReqInfo, then sends an asynchronous
 * request. The callback stores the reply in VMSData and updates the request and response flags in
 * MgrConfig. It then sends native data in a fixed order: clear, count, one record per event,
 * optionally the expressway index, then the guide-index step. When the debugging preference is on,
 * the accepted events are also written to a text file.
 */
package kr.cyretro.atlantruck.vms;

import android.os.Environment;

import network.ApiClientFactory;

import gsondata.VMSInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.config.AppPaths;

public class SearchVMS {
	/**
	 * Opcodes passed as the second argument of Natives.JNIVMSVoiceData; they tell native code how
	 * to read the byte array sent with them, which is null for the clear and index steps.
	 */
	private static final int VMS_COUNT = 0;
	private static final int VMS_EVENT_INFO = 1;
	private static final int SET_EXPRESSWAY_INDEX = 2;
	private static final int SET_GUIDE_INDEX_N_VOICE_POSSIBLE = 3;
	private static final int VMS_CLEAR = 4;
	
	public void searchVMS() {
		try {
			// Must run before the request is built, because the linkId query value is read from
			// VMSReqInfo just below.
			setLinkIds();

			// the host as the remote config set it (AtlanApi.vmsServerUrl keeps the value of its first use)
			Call<VMSInfo> vmsInfoCall = ApiClientFactory.create(MgrConfig.getInstance().VMSServerUrl).getVmsInfo(
					MgrConfig.getInstance().VMSServiceUrl,
					VMSReqInfo.getInstance().authNo,
					VMSReqInfo.getInstance().reqType,
					VMSReqInfo.getInstance().linkId,
					VMSReqInfo.getInstance().serviceTag
			);

			// The request runs asynchronously, and exceptions here and in the callback are
			// swallowed; a failed or unsuccessful response leaves the MgrConfig flags and the
			// native data untouched.
			vmsInfoCall.enqueue(new Callback<VMSInfo>() {
				@Override
				public void onResponse(@NotNull Call<VMSInfo> call, @NotNull Response<VMSInfo> response) {
					VMSInfo body = response.body();
					try {
						if(response.isSuccessful() && body != null) {
							VMSData.getInstance().setVMSInfo(body);
							// Marks that a reply arrived and no request is pending; this is set
							// before any event is checked, so a reply with no usable events still
							// counts.
							MgrConfig.getInstance().m_nIsResVMS = 1;
							MgrConfig.getInstance().m_nIsReqVMS = false;

							if(VMSData.getInstance().getVMSCnt() > 0) {
								// Native data is cleared before the new events are sent, so events
								// from an earlier reply do not mix with this one.
								Natives.JNIVMSVoiceData(null, VMS_CLEAR);

								int count = 0;
								// The first pass only counts events that have all six required
								// fields and a main cause accepted for their provider (E accepts 1
								// to 3, S accepts 2 and 3); the count is needed first because it
								// goes to native code before any record.
								for(int i = 0; i < VMSData.getInstance().getVMSCnt(); i++) {
									if(VMSData.getInstance().getEventCoordX(i) != null &&
											VMSData.getInstance().getEventCoordY(i) != null &&
											VMSData.getInstance().getEventTitle(i) != null &&
											VMSData.getInstance().getEventType(i) != null &&
											VMSData.getInstance().getEventLinkId(i) != null &&
											VMSData.getInstance().getProviderCd(i) != null) {
										if(VMSData.getInstance().getProviderCd(i).equals("E") && isEvEventType(VMSData.getInstance().getEventType(i)))
											count++;
										else if(VMSData.getInstance().getProviderCd(i).equals("S") && isSisulEventType(VMSData.getInstance().getEventType(i))) {
											count++;
										}
									}
								}

								// With zero accepted events, only the clear above reaches native
								// code.
								if(count != 0) {
									String[] eventVers = new String[count];
									String[] eventIDs = new String[count];
									String[] providerCds = new String[count];
									String[] coordXs = new String[count];
									String[] coordYs = new String[count];
									String[] eventTitles = new String[count];
									String[] roadNos = new String[count];
									String[] eventLinkIds = new String[count];
									String[] eventTypes = new String[count];

									// The count goes as a 4-byte little-endian int, so 3 becomes
									// the bytes 03 00 00 00.
									ByteBuffer vbb = ByteBuffer.allocate(4);
									vbb.order(ByteOrder.LITTLE_ENDIAN);
									vbb.putInt(count);
									Natives.JNIVMSVoiceData(vbb.array(), VMS_COUNT);
									vbb.clear();

									FixedPoint pos = new FixedPoint();
									int index = 0;

									// The second pass repeats the same filter; && binds tighter
									// than ||, so the condition below equals the two branches of
									// the first pass, and exactly count records are sent.
									for(int i = 0; i < VMSData.getInstance().getVMSCnt(); i++) {
										if(VMSData.getInstance().getEventCoordX(i) != null &&
												VMSData.getInstance().getEventCoordY(i) != null &&
												VMSData.getInstance().getEventTitle(i) != null &&
												VMSData.getInstance().getEventType(i) != null &&
												VMSData.getInstance().getEventLinkId(i) != null &&
												VMSData.getInstance().getProviderCd(i) != null) {
											if(VMSData.getInstance().getProviderCd(i).equals("E") && isEvEventType(VMSData.getInstance().getEventType(i)) ||
													VMSData.getInstance().getProviderCd(i).equals("S") && isSisulEventType(VMSData.getInstance().getEventType(i))) {
												// The debug arrays are filled only when logging is
												// on; index tracks the next free slot in them.
												if (AtlanSmart.sharedPrefs.getBoolean("VMSDebugging", false)) {
													eventVers[index] = VMSData.getInstance().getEventVer(i);
													eventIDs[index] = VMSData.getInstance().getEventID(i);
													providerCds[index] = VMSData.getInstance().getProviderCd(i);
													coordXs[index] = VMSData.getInstance().getEventCoordX(i);
													coordYs[index] = VMSData.getInstance().getEventCoordY(i);
													eventTitles[index] = VMSData.getInstance().getEventTitle(i);
													roadNos[index] = VMSData.getInstance().getRoadNo(i);
													eventLinkIds[index] = VMSData.getInstance().getEventLinkId(i);
													eventTypes[index] = VMSData.getInstance().getEventType(i);
													index++;
												}

												// 28 bytes: type, x, y, link id (double), provider, title length; then the title
												int bufferSize = VMSData.getInstance().getEventTitle(i).getBytes().length + 28;
												int titleLen = VMSData.getInstance().getEventTitle(i).getBytes().length;

												// Coordinates become fixed-point ints by multiplying
												// by 2^19 and truncating, so 127.0 gives 66584576; a
												// value must stay below 4096 in magnitude to fit in
												// an int.
												pos.setX((int) (Double.parseDouble(VMSData.getInstance().getEventCoordX(i)) * 524288.0));
												pos.setY((int) (Double.parseDouble(VMSData.getInstance().getEventCoordY(i)) * 524288.0));

												ByteBuffer bb = ByteBuffer.allocate(bufferSize);
												bb.order(ByteOrder.LITTLE_ENDIAN);
												// A main cause such as "2.0" is parsed as a double
												// and truncated to the int 2.
												bb.putInt((int) Double.parseDouble(VMSData.getInstance().getEventType(i)));
												bb.putInt(pos.getX());
												bb.putInt(pos.getY());

												// Link ids longer than ten characters keep only the
												// part before the first slash, so "1234567890/1"
												// sends 1234567890; either way the id is sent as an
												// 8-byte double.
												if(VMSData.getInstance().getEventLinkId(i).length() > 10) {
													bb.putDouble(Double.parseDouble(VMSData.getInstance().getEventLinkId(i).split("/")[0]));
												}
												else {
													bb.putDouble(Double.parseDouble(VMSData.getInstance().getEventLinkId(i)));
												}

												// The provider code is sent as the int value of its
												// first char, so 'E' is sent as 69.
												bb.putInt(VMSData.getInstance().getProviderCd(i).charAt(0));
												bb.putInt(titleLen);
												bb.put(VMSData.getInstance().getEventTitle(i).getBytes(), 0, titleLen);
												Natives.JNIVMSVoiceData(bb.array(), VMS_EVENT_INFO);
												bb.clear();
											}
										}
									}

									// The logged URL is the server URL and the service URL joined
									// with the query text from VMSReqInfo.toString.
									if (AtlanSmart.sharedPrefs.getBoolean("VMSDebugging", false))
										writeFileVMSInfo(MgrConfig.getInstance().VMSServerUrl + MgrConfig.getInstance().VMSServiceUrl + "?" + VMSReqInfo.getInstance().toString(), count,
												eventVers, eventIDs, providerCds, coordXs, coordYs, eventTitles, roadNos, eventLinkIds, eventTypes);

									// Native code is asked to set the expressway index only while
									// the drive info still holds 0; the guide-index step always
									// follows the records.
									if(MgrConfig.getInstance().m_stDriveInfo.expresswayIndex == 0) {
										Natives.JNIVMSVoiceData(null, SET_EXPRESSWAY_INDEX);
									}

									Natives.JNIVMSVoiceData(null, SET_GUIDE_INDEX_N_VOICE_POSSIBLE);
								}
							}
							else {
								Natives.JNIVMSVoiceData(null, VMS_CLEAR);
							}
						}
					} catch(Exception ignored) {
					}
				}

				@Override
				public void onFailure(@NotNull Call<VMSInfo> call, @NotNull Throwable t) {
				}
			});
		} catch(Exception ignored) {
		}
	}

	/**
	 * Builds a comma-separated list of link ids from the current path index to the end of the
	 * route, skipping any point whose id equals the previous point's id. For example, ids [5,5,7]
	 * from index 0 with pointCount 3 give "5,7". If the path index is at or past pointCount, the
	 * list is empty.
	 */
	private void setLinkIds() {
		int g_guidePathIdx = MgrConfig.getInstance().m_stDriveInfo.routePos.pathIndex;

		StringBuilder linkIds = new StringBuilder();

		for(int i = g_guidePathIdx; i < MgrConfig.getInstance().m_stRGServiceData.pointCount; i++) {
			if(i == g_guidePathIdx || (MgrConfig.getInstance().m_stRGServiceData.header.ids[i - 1] != MgrConfig.getInstance().m_stRGServiceData.header.ids[i])) {
				linkIds.append(MgrConfig.getInstance().m_stRGServiceData.header.ids[i]);
				linkIds.append(i < MgrConfig.getInstance().m_stRGServiceData.pointCount - 1 ? "," : "");
			}
		}

		VMSReqInfo.getInstance().linkId = linkIds.toString();
	}

	/**
	 * Accepts main causes 1, 2 and 3 after truncating the parsed number; a non-numeric string
	 * throws NumberFormatException, which the caller's catch swallows.
	 */
	private boolean isEvEventType(String eventType) {
		int mainCause = (int) Double.parseDouble(eventType);

		switch(mainCause) {
			case 1:
			case 2:
			case 3: return true;
		}

		return false;
	}
	
	/**
	 * Parses the same way as isEvEventType but accepts only 2 and 3, and it is used for provider
	 * S.
	 */
	private boolean isSisulEventType(String eventType) {
		int mainCause = (int) Double.parseDouble(eventType);
		
		switch(mainCause) {
			case 2:
			case 3: return true;
		}
		
		return false;
	}

	/**
	 * Writes one line per accepted event into a new timestamped file under the vms folder of the
	 * external path; each array must hold at least count entries.
	 */
	private void writeFileVMSInfo(String inputURL, int count, String[] eventVers, String[] eventIDs, String[] providerCds,
			String[] coordXs, String[] coordYs, String[] eventTitles, String[] roadNos, String[] eventLinkIds, String[] eventTypes) {
		StringBuilder info = new StringBuilder();
		info.append("<input>\n");
		info.append("[inputURL:").append(inputURL).append("]\n");
		info.append("<output>\n");

		for(int i = 0; i < count; i++) {
			info.append("[");
			info.append(i);
			info.append("]");
			info.append("[eventVer:");
			info.append(eventVers[i]);
			info.append(", eventId:");
			info.append(eventIDs[i]);
			info.append(", providerCd:");
			info.append(providerCds[i]);
			info.append(", coordX:");
			info.append(coordXs[i]);
			info.append(", coordY:");
			info.append(coordYs[i]);
			info.append(", eventTitle:");
			info.append(eventTitles[i]);
			info.append(", roadName:");
			info.append(roadNos[i]);
			info.append(", linkId:");
			info.append(eventLinkIds[i]);
			info.append(", mainCause:");
			info.append(eventTypes[i]);
			info.append("]\n");
		}

		// The hh pattern is the 12-hour clock, so the file name carries no AM or PM marker.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String str = sdf.format(new Date(System.currentTimeMillis()));
		BufferedWriter bfw = null;

		File dir = new File(AppPaths.externalPath + "vms");

		// The folder is created even when storage is not mounted, and mkdir creates only the last
		// folder level.
		if(!dir.exists()) {
			dir.mkdir();
		}

		// Writing is skipped unless external storage is mounted, and an IOException only prints a
		// stack trace.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File logFile = new File(AppPaths.externalPath + "vms", "VMS정보" + str + ".txt");
			
			try {
				bfw = new BufferedWriter(new FileWriter(logFile, false));
				bfw.write(info.toString());
				bfw.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
}
