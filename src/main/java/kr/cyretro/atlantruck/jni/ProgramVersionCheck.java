/*
 * Reads the app's versionName from the package manager, packs its first three dot-separated
 * numbers into one integer, stores it in MgrConfig and then calls SetProgramVersion.
 */
package kr.cyretro.atlantruck.jni;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.StringTokenizer;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class ProgramVersionCheck 
{
	public static void requestProgramVersion() 
	{
		PackageInfo packageInfo = null;
	      
	      try {
	    	  packageInfo = AtlanSmart.appContext.getPackageManager().getPackageInfo(AtlanSmart.appContext.getPackageName(), 0);
	      } 
	      catch (PackageManager.NameNotFoundException e) 
	      {
	    	  //버전을 알 수 없으면 빈 문자열로 둔다.
	    	  packageInfo = new PackageInfo();
	    	  packageInfo.versionName = "";
	      }
	      
	      try {
	    	  // The format pads to 2, 2 and 3 digits, so "1.2.3" becomes "0102003" and parses to
	    	  // 102003; a name with fewer than three parts or a non-numeric part throws, and the
	    	  // catch stores 0.
	    	  StringTokenizer tokens = new StringTokenizer(packageInfo.versionName, "."); 	  
	    	  //버전의 세 자리를 합쳐서 하나의 숫자로 만든다.
		      String newVersion = String.format("%02d%02d%03d", Integer.parseInt(tokens.nextToken()), Integer.parseInt(tokens.nextToken()),Integer.parseInt(tokens.nextToken()));
		      MgrConfig.getInstance().m_nProgramVersion = Integer.parseInt(newVersion);
		      
		      Log.e("ProgramVersionCheck","ProgramVersionCheck : " + String.valueOf(MgrConfig.getInstance().m_nProgramVersion));
	      } 
	      catch(Exception e)
	      {
	    	  MgrConfig.getInstance().m_nProgramVersion = 0;
	      }
	      
	      // Runs on every path, including the fallback value 0.
	      MgrConfig.getInstance().SetProgramVersion();
	}

}
