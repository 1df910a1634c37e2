package kr.cyretro.atlantruck.utils;

import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class CommonUtils {

  /** Leaves any search in progress: no search purpose is pending and the search word is empty. */
  public static void resetSearchState() {
    AppState.getInstance().searchType = SearchType.SEARCH_TYPE_NONE;
    MgrConfig.getInstance().m_szSearchWord = "";
  }
}
