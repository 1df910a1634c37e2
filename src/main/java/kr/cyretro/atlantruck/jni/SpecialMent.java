/*
 * Keeps one static ready flag behind a singleton: getSpecialMent sets it true, getIsGuideReady
 * reads it and setIsGuideReady overwrites it.
 */
package kr.cyretro.atlantruck.jni;

public class SpecialMent {
	private static boolean IsGuideReady;
	
	private static SpecialMent singleton = null;
	
//Access 메소드 -----------------------------------------------------------------------------
	
	// 싱글톤 인스턴스 생성
	  public static SpecialMent getInstance() 
	  {
		  synchronized (SpecialMent.class) {
		  if(singleton ==null)
			  singleton = new SpecialMent();
		  }
		  return singleton;
	  }

	 private static void getSpecialMent(){
		 
		 IsGuideReady = true;
	 }
	 
	// 데이터 가져가기
	public boolean getIsGuideReady() {

		return IsGuideReady;
	}

	public void setIsGuideReady(boolean isGuideReady) {
		IsGuideReady = isGuideReady;
	}
}
