/*
 * Keeps a static list of reference strings that name another workbook in brackets, and removes
 * every entry whose bracketed name matches a given workbook's name, ignoring case.
 */
package emo.ss.formula;

import emo.model.book.WorkbookModel;

import java.util.Vector;

/**
 * 记录包含工作簿引用的引用串
 */
public class RefNameList {
	
	/**
	 * 包含工作簿引用的引用串
	 */
	private static Vector<String> pendingNames;
	
	/**
	 * 取出引用串中方括号内的工作簿名，没有时原样返回
	 */
	private static String extractBookName(String refers) {
        // "'C:\x\[Book1.xls]Sheet1'!A1" gives "Book1.xls"; with no "!" or empty brackets such as
        // "[]" the input returns unchanged.
        if (refers != null) {
            int sep_idx = refers.indexOf('!');
            if (sep_idx >= 0) {
                String book_ref = refers.substring(0, sep_idx);
                int book_start = book_ref.indexOf('[');
                int book_end = book_ref.lastIndexOf(']');
                if (book_start >= 0 && book_end > book_start + 1) {
                    refers = book_ref.substring(book_start + 1, book_end);
                }
            }
        }
        return refers;
    }
	
	/**
	 * 移除引用指定工作簿的记录
	 * @param book 工作簿
	 */
	public static void removeBookName(WorkbookModel book) {
    	if (book != null && pendingNames != null) {
    	    int size = pendingNames.size();
    	    if (size > 0) {
    	        String path = book.getOnlyName();
    	        int pathLen = path != null ? path.length() : 0;
    	        // After a removal, size and i step back so the element shifted into slot i is also
    	        // checked.
    	        for (int i = 0; i < size; i++) {
    	            if (path != null && path.equalsIgnoreCase(extractBookName(pendingNames.get(i)))) {
    	                pendingNames.remove(i);
    	                size--;
    	                i--;
    	            }
    	        }
    	    }
    	}
	}
}
