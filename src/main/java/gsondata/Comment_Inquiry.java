package gsondata;

/**
 * comment 조회 결과. CommentInquiryHolder keeps a list of its items; no caller reads a field of
 * them yet.
 */
public class Comment_Inquiry {
    public static class Comment_Inquiry_Item {
    }
}
