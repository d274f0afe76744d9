/*
 * Classifies files by extension for file listing. A shared FileFilter accepts non-dot folders and
 * document files, with PDF, TIFF, archives, UOT, TXT and OFD each gated by a BaseFileConfig flag.
 * enableFileType maps numeric type codes to extension sets. getFileTypeColorByFileName picks a
 * color resource using the same codes. The codes are single bits (1, 16, 256, 4096, 65536,
 * 1048576) that FileModelSearchSortUtil also reads as masks.
 */
package com.syrotro.office.home.util;

import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.office.home.R;

import java.io.FileFilter;

public class FileFilterHelper
{
    /**
     * Branches are tested in order and the first match decides. A folder whose name starts with a
     * dot skips the first branch and is then judged by its extension like a plain file.
     */
    public final static FileFilter ENABLE_FILE_FILTER = file -> {
        // The name is lowercased once, so the regexes and endsWith tests below only need lowercase
        // extensions.
        String fileName = file.getName().toLowerCase();

        if (file.isDirectory() && !fileName.startsWith(".")) {
            /**
             * 1、筛选出所有文件夹
             */
            return true;

        }else if (enableFileType(1, fileName)) {
            /**
             * 2、筛选出所有Word类型文件
             */
            return true;
        }else if (enableFileType(16, fileName)) {
            /**
             * 2、筛选出所有Excel类型文件
             */
            return true;
        }else if (enableFileType(256, fileName)) {
            /**
             * 2、筛选出所有PPT类型文件
             */
            return true;
        }else if (BaseFileConfig.SUPPORT_PDF && (enableFileType(4096, fileName))) {
            /**
             * 3、筛选出所有PDF类型文件
             */
            return true;
        }else if ( fileName.matches("^.*?\\.(bmp|emz|emf|wma|wmf|pict|dib|jpg|jpeg|gif|png)$") && (BaseFileConfig.IS_SHOW_PIC)) {
            /**
             * 4、排除所有图片文件
             */
            return false;
        }else if ( fileName.matches("^.*?\\.(tif|tiff)$") && (BaseFileConfig.IS_SUPPORT_TIFF)) {
            /**
             * 4、筛选出所有tiff文件
             */
            return true;
        }else if ( fileName.matches("^.*?\\.(rar|zip)") && (BaseFileConfig.IS_SUPPORT_RAR_ZIP)) {
            /**
             * 5、筛选出所有RAR,Zip文件
             */
            return true;
        }else if (BaseFileConfig.SUPPORT_UOF && fileName.endsWith(".uot")) {
            /**
             * 6、筛选出所有UOT文件
             */
            return true;
        }else if (BaseFileConfig.SUPPORT_TXT && enableFileType(65536, fileName)) {
            /**
             * 7、筛选出所有TXT类型文件
             */
            return true;
        }else if (BaseFileConfig.SUPPORT_OFD && fileName.endsWith(".ofd")) {
            /**
             * 8、筛选出所有OFD文件
             */
            return true;
        }else {
            return false;
        }
    };

    /**
     * 添加文件打开类型判断
     *
     * @return 是否是用户所选类型
     */
    public static boolean enableFileType(int type, String fileName) {
        // The extension is the text after the last dot, so report.DOCX yields docx. With no dot,
        // lastIndexOf returns -1 and the whole name is used. A null name throws.
        String extName = fileName.toLowerCase().substring(fileName.lastIndexOf(".") + 1);

        switch (type) {
            case 1: // doc
                if ("doc".equals(extName) || "docx".equals(extName) || "wps".equals(extName) || "wpt".equals(extName) || "dot".equals(extName) || "dotx".equals(extName)) {
                    return true;
                }
                break;

            case 16: // sheet
                if ("xls".equals(extName) || "xlsx".equals(extName) || "xlt".equals(extName) || "xltx".equals(extName) || "et".equals(extName) || "ett".equals(extName)) {
                    return true;
                }
                break;

            case 256: // ppt
                if ("ppt".equals(extName) || "pptx".equals(extName) || "pps".equals(extName) || "ppsx".equals(extName) || "dpt".equals(extName)
                        || "dps".equals(extName) || "pot".equals(extName) || "potx".equals(extName)) {
                    return true;
                }
                break;

            case 4096: // pdf
                if ("pdf".equals(extName)) {
                    return true;
                }
                break;
            case 65536: // txt
                return "txt".equals(extName);
            // 69905 is 1+16+256+4096+65536, all five document codes, and eio is tested as well. If
            // nothing matches, control continues into the eio case, which then returns false.
            case 69905: // 所有支持的类型
                if (enableFileType(1, fileName) || enableFileType(16, fileName) || enableFileType(256, fileName)
                        || enableFileType(4096, fileName) || enableFileType(65536, fileName) || enableFileType(1048576, fileName)){
                    return true;
                }
            case 1048576: // eio
                return "eio".equals(extName);
            case 1048577: // image
                // Accepts png, jpg and jpeg names.
                if ("png".equals(extName) || "PNG".equals(extName) || "JPG".equals(extName)) {
                    return true;
                }else if ("jpg".equals(extName) || "jpeg".equals(extName)) {
                    return true;
                }else {
                    return false;
                }

        }
        // Unknown codes, and the first four codes when the extension is outside their set, return
        // false here.
        return false;

    }

    /**
     * 根据文件类型显示样式
     * @param fileName 文件名称
     * @return 样式
     */
    public static int getFileTypeColorByFileName(String fileName){

        // The five extension sets share no entries, so the test order does not change the result.
        // Folders, images and other names fall to the Word color at the end.
        if (enableFileType(256, fileName)) {
            return R.color.yozo_ui_pg_style_color;
        }
        if (enableFileType(16, fileName)) {
            return R.color.yozo_ui_ss_style_color;
        }
        if (enableFileType(1, fileName)) {
            return R.color.yozo_ui_wp_style_color;
        }
        if (enableFileType(4096, fileName)) {
            return R.color.yozo_ui_pdf_style_color;
        }
        if (enableFileType(65536, fileName)) {
            return R.color.yozo_ui_txt_style_color;
        }
        return R.color.yozo_ui_wp_style_color;
    }
}
