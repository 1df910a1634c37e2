/*
 * Holds one comment inquiry result: its text, author, count and item list, all reset together by
 * clear().
 */
package kr.cyretro.atlantruck.scenario;

import gsondata.Comment_Inquiry;

import java.util.ArrayList;
import java.util.List;

/**
 * comment 조회 결과 저장 클래스
 */
public class CommentInquiryHolder {
	
	public String text;
	
	public String author;
	
	public int count;  //건수
	
	public List<Comment_Inquiry.Comment_Inquiry_Item> items;
	
	public void clear(){
		this.text = "";
		this.author = "";
		this.count = 0;
		// The list is replaced with a new empty one rather than emptied, so any list handed out
		// earlier keeps its items.
		this.items = new ArrayList<Comment_Inquiry.Comment_Inquiry_Item>();		
	}
}
