/*
 * Groups shared constants into nested interfaces: string keys for Bundle extras and for SpKey
 * entries, plus int codes for template routes, manage modes, file types, template query and
 * display types, and request codes.
 */
package com.syrotro.office_template.utils;

public class Constants {

    public interface BundleKey {
        String POSTION = "postion";
        String IMG_LIST = "img_list";

        String TEMPLATE_MODEL = "template_model";
        /**
         * Unlike the other keys, this value is upper case, and the value rather than the field
         * name is what gets stored in a Bundle.
         */
        String TEMPLATE_ROUTE = "TEMPLATE_ROUTE";
        String TEMPLATE_CREATE_EMPTY = "template_create_empty";

        String FRAGMENT_TAG = "fragment_tag";
        String TEMPLATE_DOWNLOAD_TIME = "template_download_time";

        String TEMPLATE_MANAGE = "template_manage";

        String TEMPLATE_PATH = "template_path";
        String TEMPLATE_NAME = "template_name";

        String TEMPLATE_ID = "template_id";
        String TEMPLATE_SIZE = "template_size";

        String TEMPLATE_CATEGORIES = "template_categories";

        String TEMPLATE_CATEGORY = "template_category";
        String TEMPLATE_CATEGORY_INDEX = "template_category_index";
        String FILE_TYPE = "file_type";
    }

    public interface TemplateRoute {
        int SEARCH = 0;
        int ALL = 1;
        int PREVIEW = 2;
    }

    public interface TemplateManage {
        int none = 0;
        int download = 1;
        int star = 2;
    }


    /**
     * 1 :智文， 2 智sheet ， 3 智show, 4 all, 5 pdf, 6 txt, -1 other
     **/
    public interface FileType {
        /**
         * FileType and TemplateQueryType number the same document kinds differently: WP is 1 here
         * and 0 there, PG is 3 here and 1 there, and only SS is 2 in both. A value from one scheme
         * therefore cannot be reused in the other without converting it.
         */
        int WP = 1;
        int SS = 2;
        int PG = 3;
        int TXT = 6;
        int PDF = 5;
        int ALL = 4;
        int OTHER = -1;

    }



    /**
     * 0 :智文， 1 智show ， 2 智sheet
     **/
    public interface TemplateQueryType {
        int WP = 0;
        int PG = 1;
        int SS = 2;

    }

    public interface TemplateShowType {
        int RECOMMEND = 1;
        int HOT = 3;
        /**
         * LATEST is 2 and HOT is 3, so the numeric order differs from the order in which they are
         * declared.
         */
        int LATEST = 2;
        int ALL = 4;
    }

    public interface RequestCode {
        /**
         * The codes 1003 and 1004 differ, so a result handler can tell the two flows apart by
         * requestCode.
         */
        int REQUEST_CREATE_TEMPLATE = 1003;
        int REQUEST_TEMPLATE_MANAGE = 1004;
    }


  public  interface SpKey{
        /**
         * Search history has a separate key for each of wp, ss and pg, so each kind keeps its own
         * history.
         */
        String SP_ONLY_WIFI = "sp_only_wifi";
        String SP_SEARCH_HISTORY_TAG_WP ="sp_search_history_tag_wp";
        String SP_SEARCH_HISTORY_TAG_SS ="sp_search_history_tag_ss";
        String SP_SEARCH_HISTORY_TAG_PG ="sp_search_history_tag_pg";

    }


}
