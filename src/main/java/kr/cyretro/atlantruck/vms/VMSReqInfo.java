/*
 * Holds the query parameters for the VMS request as one shared, mutable instance. init sets the
 * defaults, SearchVMS fills linkId before each request, and toString renders the parameters as a
 * URL query for the debug log.
 */
package kr.cyretro.atlantruck.vms;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class VMSReqInfo {
	private static VMSReqInfo singleton = null;

	public VMSReqInfo() {
		init();
	}

	public static VMSReqInfo getInstance() {
		if(singleton == null) {
			synchronized(VMSReqInfo.class) {
				if(singleton == null) {
					singleton = new VMSReqInfo();
					return singleton;
				}
			}
		}
		return singleton;
	}

	public void init() {
		callback = "";
		// The auth number is copied from MgrConfig when init runs, so a later change there is seen
		// only after init is called again.
		authNo = MgrConfig.getInstance().dcsAuthNum;
		reqType = 1;
		linkId = "";
		serviceTag = 1;
	}

	@Override
	public String toString() {
		// For example, authNo A, reqType 1, linkId "5,7" and serviceTag 1 give
		// "authNo=A&reqType=1&linkId=5,7&serviceTag=1"; the values are not URL-encoded.
		String authNo_req = "authNo=" + authNo;
		String reqType_req = "&reqType=" + reqType;
		String linkId_req = "&linkId=" + linkId;
		String serviceTag_req = "&serviceTag=" + serviceTag;

		return authNo_req + reqType_req + linkId_req + serviceTag_req;
	}

	public String callback;
	public String authNo;
	public int reqType;
	public String linkId;
	public int serviceTag;

	MgrConfig _mgrConfig = MgrConfig.getInstance();
}
