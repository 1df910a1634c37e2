package kr.cyretro.atlantruck.scenario;

import java.util.ArrayList;
import java.util.List;

/**
 * 검색 상세 확장 정보 (LOCINFO.m_DetailExtCnt 항목)
 */
public class ExtraDetail {

    public List<String> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
