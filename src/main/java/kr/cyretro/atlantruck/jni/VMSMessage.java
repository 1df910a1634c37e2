/*
 * Keeps the latest incident guidance in static fields behind a singleton. getVMSMessage maps one
 * message with provider, event and guide codes to a message-type string resource and text.
 * getVMSSummaryMessage stores parallel per-event arrays and builds an accident and work count
 * summary. Both return early while AppState suppresses guidance, raise IsGuideReady only when text
 * is present, and call VmsScreen.getInstance() at the end. Readers use the getters, and
 * setIsGuideReady can reset the flag.
 */
package kr.cyretro.atlantruck.jni;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.obclass.VmsScreen;
import kr.cyretro.atlantruck.utils.DebugLog;

public class VMSMessage {
	private static boolean IsGuideReady;

	private static int EventGuideType; //안내 타입
	private static int EventType;      //이벤트 종류 (정체, 사고, 공사 등)
	private static int ProviderCd;     //프로바이더 코드

	private static int StrMessageType; //안내 메시지 타입
	private static String StrMessage;    //안내 메시지
	private static int[] VMSDist;      //돌발정보 거리 (다수)
	private static int[] VMSType;      //돌발정보 종류 (다수)
	private static Double[] VMSPoiX;      //돌발정보 X좌표 (다수)
	private static Double[] VMSPoiY;      //돌발정보 Y좌표 (다수)
	private static long[] VMSTpegID;   //돌발정보 고유번호 (다수)
	private static String[] VMSMsg;    //돌발정보 메시지 (다수)
	private static String VMSAllMsg;   //돌발정보 모든 메시지(콤마로 구별) 
	private static int VMSCount;
	private static String StrSummaryMessage;    //돌발정보 요약 안내 메시지

	private static VMSMessage singleton = null;
	
//Access 메소드 -----------------------------------------------------------------------------
	
	// 싱글톤 인스턴스 생성
	  public static VMSMessage getInstance() 
	  {
		  synchronized (VMSMessage.class) {
		  if(singleton ==null)
			  singleton = new VMSMessage();

		  }
		  return singleton;
	  }
	  

	  public static void getResponseServerForVMS(int nResponse){
		  MgrConfig.getInstance().m_nIsResVMS = nResponse;
	  }
	 
	  
	 private static void getVMSMessage(byte[] pszMessage,int nProviderCd,int nEventType,int nGuideType){
		 
		 try
		 {
			//안내가 막혀 있으면 메시지를 받지 않는다.
			if(AppState.getInstance().suppressGuide)
			{
				return ;
			}			
			 	 
			// A null buffer or any code of zero or below drops the message and leaves all earlier
			// state as it was.
			if(pszMessage == null || nProviderCd<=0  ||nEventType<=0|| nGuideType<=0)
			{
				DebugLog.logTagged("getVMSMessage", "null");
				return;
			}
			 //바이트로 넘어온 Data를 String형으로 변환
			 String szMessage = new String(pszMessage).trim();
			 
			 // Guide types 1 and 2 carry display text; the resource is chosen by provider and
			 // event code, with the default for any other pair. For example, provider 69 with
			 // event 1 gives the congestion resource.
			 if(nGuideType == 1 || nGuideType == 2){
				 if(nProviderCd == 83 )
				 {
					 switch(nEventType)
					 {
					 case 2:
						 StrMessageType = (R.string.vms_eventtype_accident_sisul);
						 break;
					 case 3:
						 StrMessageType = (R.string.vms_eventtype_construction_sisul);
						 break;
					 default:
						 StrMessageType = (R.string.vms_eventtype_defalut);
						 break;
					 }
				 }
				 else if(nProviderCd==69)
				 {
					 switch(nEventType)
					 {
					 case 1:
						 StrMessageType = (R.string.vms_eventtype_congestion_ex);
						 break;
					 case 2:
						 StrMessageType = (R.string.vms_eventtype_accident_ex);
						 break;
					 case 3:
						 StrMessageType = (R.string.vms_eventtype_construction_ex);
						 break;
					 default:
						 StrMessageType = (R.string.vms_eventtype_defalut);
						 break;
					 }
				 }
				 else
					 StrMessageType = (R.string.vms_eventtype_defalut);
				 
				 StrMessage = szMessage;
			}
			else if(nGuideType == 3)
			{
				StrMessageType = (R.string.vms_eventtype_defalut);
				// Guide type 3 carries a distance in km as text; a non-number throws, and the
				// catch clears StrMessage. For example, "4" gives the about-4-km-ahead text, while
				// 10 or more gives the fixed 10-km-or-more text.
				int nRemainDist = Integer.parseInt(szMessage);
				
				if(nRemainDist<10){
					StrMessage = "약 "+ szMessage+" km 전방 정체가 풀립니다";

				}
				else{
					StrMessage = "10km 이상 정체 예상";
				}
			}
			// Guide types above 3 skip both branches, so this check then sees the StrMessage left
			// by an earlier call.
			if(!StrMessage.equals(""))
			{
				// Only non-empty text updates the stored guide, event and provider codes and
				// raises the ready flag.
				EventGuideType = nGuideType;
				EventType = nEventType;
				ProviderCd = nProviderCd;
				IsGuideReady = true;
			}
			
			// Runs whether or not a message was stored, but not after the early returns.
			VmsScreen.getInstance();
		 }
			catch (Exception e) 
			{
				// Any failure clears StrMessage but leaves the ready flag and the other fields
				// untouched.
				StrMessage = "";
			}		
	 }
	 /**
	  * 돌발
	  * @param pnEventCnt
	  * @param pnEventDist
	  * @param pnEventType
	  * @param m_nPoiPosX 
	  * @param m_nPoiPosY 
	  * @param pszEventIDNumSequence
	  * @param pszMessage
	  * @param nItemCount
	  */
	 private static void getVMSSummaryMessage(int[] pnEventCnt,int[] pnEventDist,int[] pnEventType,double[] m_nPoiPosX, double[] m_nPoiPosY,double[] pszEventIDNumSequence,byte[] pszMessage,int nItemCount)
	 {
		  
		 try
		 {
			//안내가 막혀 있으면 메시지를 받지 않는다.
			if(AppState.getInstance().suppressGuide)
			{
				return ;
			}	 
			 
		 // Index 0 counts accidents and index 1 counts work, as the summary text below uses them;
		 // with both at zero, the arrays are kept and nothing is marked ready.
		 if(pnEventCnt[0]>0 || pnEventCnt[1]>0)
		 {
			 if(pnEventDist==null || pnEventType==null || m_nPoiPosX==null || m_nPoiPosY==null||pszEventIDNumSequence == null||pszMessage== null) 
			 {
				 DebugLog.logTagged("getVMSSummaryMessage", "null");
				 return;
			 }
			 //구조체를 grouping할 배열을 선언 한다.
			 
			 VMSDist = new int[nItemCount];
			 VMSType =  new int[nItemCount];
			 VMSPoiX =  new Double[nItemCount];
			 VMSPoiY =  new Double[nItemCount];
			 VMSTpegID =  new long[nItemCount];
			 VMSMsg =  new String[nItemCount];
			 // All item messages arrive as one comma-separated text; VMSMsg is replaced by its
			 // split parts each time an item passes the checks.
			 VMSAllMsg = new String(pszMessage).trim();
			 //구조체를 grouping하여  해당 배열에 담기 위해 문자열을 분리 한다.
			 for(int i=0;i<nItemCount;i++)
			 {
				 // Items with a non-positive distance, type, position or ID keep the array
				 // defaults (0 or null), yet VMSCount still counts every slot.
				 if(pnEventDist[i] > 0 && pnEventType[i]>0 )
				 {
					 if(m_nPoiPosX[i]<=0 || m_nPoiPosY[i]<=0 || pszEventIDNumSequence[i]<=0 || VMSAllMsg== null )
						 continue;
					 
					 VMSDist[i] = pnEventDist[i];
					 VMSType[i] =  pnEventType[i];
					 VMSPoiX[i] =  m_nPoiPosX[i];
					 VMSPoiY[i] =  m_nPoiPosY[i];
					 // The ID arrives as a double and is truncated to long.
					 VMSTpegID[i] =  (long)pszEventIDNumSequence[i];
					 VMSMsg = VMSAllMsg.split(",");
				 }

			 }	
				// For example, counts 2 and 4 give the accident 2 · work 4 text; when one count is
				// zero, only the other is named, and when both are zero the summary is empty.
				int nAccidentCount = pnEventCnt[0];
				int nConstCount = pnEventCnt[1];
				
				//안내 멘트 예 : 사고 2건 · 작업 4건
				
				if(nAccidentCount >0 && nConstCount==0)
					StrSummaryMessage = "사고 " + pnEventCnt[0] +"건";

				else if(nAccidentCount ==0 && nConstCount>0)
					StrSummaryMessage = "작업 " + pnEventCnt[1] + "건";

				else if(nAccidentCount>0 && nConstCount>0)
					StrSummaryMessage = "사고 " + pnEventCnt[0] + "건" + " · " + "작업 " + pnEventCnt[1] + "건";
				else
					StrSummaryMessage = "";
				
				// The first comma-separated part becomes the message to announce.
				StrMessage = VMSMsg[0]; //첫번째 메시지를 안내한다.
				
		 }
		 
			if((pnEventCnt[0]>0 || pnEventCnt[1]>0) && !StrMessage.equals(""))
			{

				// EventGuideType 0 marks a summary, apart from the guide types 1 to 3 that
				// getVMSMessage stores.
				VMSCount = nItemCount;
				EventGuideType = 0;
				
				IsGuideReady = true;
				StrMessageType = (R.string.vms_eventtype_defalut); 
			}
			
			VmsScreen.getInstance();
		 }
			catch (Exception e) 
			{
				// As in getVMSMessage, a failure clears only StrMessage.
				StrMessage = "";
			}
	 }
	 
	 
	 // 데이터 가져가기
		public int getEventGuideType()
		{
			return EventGuideType;
		}
		
		public boolean getIsGuideReady() {
			return IsGuideReady;
		}

		public void setIsGuideReady(boolean isGuideReady) {
			IsGuideReady = isGuideReady;
		}
		
		
		
		public int getEventType()
		{
			return EventType;
		}

		public int getProviderCd() {
			return ProviderCd;
		}

		public String getStrMessage()
		{
			return StrMessage;
		}
		
		public int getStrMessageType()
		{
			return StrMessageType;
		}
		public int getVMSCount()
		{
			return VMSCount;
		}
		/**
		 * The array getters return the stored arrays themselves, so a caller's changes show up
		 * here until the next summary replaces them.
		 */
		public int[] getVMSDist() {
			return VMSDist;
		}
		public Double[] getVMSPoiX() {
			return VMSPoiX;
		}
		public Double[] getVMSPoiY() {
			return VMSPoiY;
		}
		public int[] getVMSType() {
			return VMSType;
		}
		public long[] getVMSTpegID() {
			return VMSTpegID;
		}
		public String[] getVMSMsg() {
			return VMSMsg;
		}
		
		
		

		 // 데이터 가져가기
		public String getStrSummaryMessage()
		{
			return StrSummaryMessage;
		}

}
