/*
 * Holds a blog-search result list and its count; reset zeroes the count and puts in a new empty
 * list.
 */
package kr.cyretro.atlantruck.scenario;

import gsondata.Search_Detail_BlogInfo;

import java.util.ArrayList;
import java.util.List;

public class BlogSearchData // 블로그 검색 리스트 Data
{
    public int count;
    public List<Search_Detail_BlogInfo.Search_Detail_Blog.Search_Detail_Blog_Item> blogItems;

    public void reset() {
        count = 0;
        blogItems = new ArrayList<>();
    }

}
