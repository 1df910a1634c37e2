/*
 * Holds the last event passed to getSchoolZone in static fields, behind a lazily created
 * singleton. The instance getters read those fields back.
 */
package kr.cyretro.atlantruck.jni;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

public class SchoolZone {
	
private static SchoolZone singleton = null;
	
	private static int EventType;
	private static int RemainDistance;
	private static int LimitSpeed;

	// Access 메소드 -----------------------------------------------------------------------------
	
	// 싱글톤 인스턴스 생성
	  public static SchoolZone getInstance() 
	  {
		  synchronized (SchoolZone.class) 
		  {
			  if(singleton ==null)
				  singleton = new SchoolZone();
		  }
		  
		  return singleton;
	  }
	  
	  private static void getSchoolZone(int nEventType,int nIsShow,int nRemainDistance,int nLimitSpeed)
	  {
		  try
		  {
			  // Event types outside 0 to 2 are dropped without changing the stored values or the
			  // show flag; for example, 3 returns here.
			  if(nEventType <0 || nEventType >2)
			  {
				  DebugLog.logTagged("SchoolZone :: getSchoolZone", "Null 발생");
				  return;
			  }
			  
			  EventType = nEventType;
			  RemainDistance = nRemainDistance;
			  LimitSpeed = nLimitSpeed;
			  // The show flag goes to the shared MgrConfig rather than to this class, so readers
			  // must look there.
			  MgrConfig.getInstance().m_nShowSchoolZone = nIsShow;
			  
		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
		  }
	  }

	// 데이터 가져가기
	public int getEventype()
	{
		return EventType;
	}
	  
	public int getLimitSpeed()
	{
		return LimitSpeed;
	}
	
	public int getRemainDistance()
	{
		return RemainDistance;
	}
	
}
