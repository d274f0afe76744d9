/*
 * Resolves a layout resource ID and the root view's tag to the binding class for one of this
 * module's thirteen layouts. getDataBinder first turns the resource ID into a small local ID
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view carries the expected tag and
 * constructs the matching binding; an unknown layout gives null, so the mappers returned by
 * collectDependencies can be tried instead. getLayoutId runs the other way, from tag to resource
 * ID, and convertBrIdToString turns a variable ID back into its name. The lookup tables are
 * static, filled once during class initialization and only read afterwards.
 */
package com.syrotro.office.ui.desk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.desk.databinding.LayoutFragmentExportPicturesBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoErrorLayoutBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskAppFrameActivityBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogBookmarkLookforBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogChangeUserNameBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogFileExportBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogInsertWaterMarkBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogMenuChangeZoomBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogRotateLayoutBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsExportSelectBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsGotoBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsPrintSelectBindingImpl;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskTxtLayoutMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs run from 1 to 13. They start at 1 because SparseIntArray.get returns 0 for a missing
   * key, so 0 can mean "not one of ours" in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTFRAGMENTEXPORTPICTURES = 1;

  private static final int LAYOUT_YOZOERRORLAYOUT = 2;

  private static final int LAYOUT_YOZOUIDESKAPPFRAMEACTIVITY = 3;

  private static final int LAYOUT_YOZOUIDESKDIALOGBOOKMARKLOOKFOR = 4;

  private static final int LAYOUT_YOZOUIDESKDIALOGCHANGEUSERNAME = 5;

  private static final int LAYOUT_YOZOUIDESKDIALOGFILEEXPORT = 6;

  private static final int LAYOUT_YOZOUIDESKDIALOGINSERTWATERMARK = 7;

  private static final int LAYOUT_YOZOUIDESKDIALOGMENUCHANGEZOOM = 8;

  private static final int LAYOUT_YOZOUIDESKDIALOGROTATELAYOUT = 9;

  private static final int LAYOUT_YOZOUIDESKDIALOGSSEXPORTSELECT = 10;

  private static final int LAYOUT_YOZOUIDESKDIALOGSSGOTO = 11;

  private static final int LAYOUT_YOZOUIDESKDIALOGSSPRINTSELECT = 12;

  private static final int LAYOUT_YOZOUIDESKTXTLAYOUTMAIN = 13;

  /**
   * Maps R.layout resource IDs to the local IDs above; the capacity 13 equals the number of
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource ID is paired with exactly one local constant. Adding a layout needs an entry
    // here, a new constant, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_export_pictures, LAYOUT_LAYOUTFRAGMENTEXPORTPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_error_layout, LAYOUT_YOZOERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_app_frame_activity, LAYOUT_YOZOUIDESKAPPFRAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_bookmark_lookfor, LAYOUT_YOZOUIDESKDIALOGBOOKMARKLOOKFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_change_user_name, LAYOUT_YOZOUIDESKDIALOGCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_file_export, LAYOUT_YOZOUIDESKDIALOGFILEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_insert_water_mark, LAYOUT_YOZOUIDESKDIALOGINSERTWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_menu_change_zoom, LAYOUT_YOZOUIDESKDIALOGMENUCHANGEZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_rotate_layout, LAYOUT_YOZOUIDESKDIALOGROTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_ss_export_select, LAYOUT_YOZOUIDESKDIALOGSSEXPORTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_ss_goto, LAYOUT_YOZOUIDESKDIALOGSSGOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_dialog_ss_print_select, LAYOUT_YOZOUIDESKDIALOGSSPRINTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_txt_layout_main, LAYOUT_YOZOUIDESKTXTLAYOUTMAIN);
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so the data binding
   * framework can consult them for layouts this class does not know. A new list is built on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module is absent from the table, so it gets 0, skips the whole block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout accepts exactly one tag string. A null tag is rejected here, before the
      // switch, with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag; for example, local ID 2 needs the tag
      // layout/yozo_error_layout_0. Any other tag, even one belonging to another known layout,
      // throws IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTFRAGMENTEXPORTPICTURES: {
          if("layout/layout_fragment_export_pictures_0".equals(tag)) {
            return new LayoutFragmentExportPicturesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_export_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOERRORLAYOUT: {
          if("layout/yozo_error_layout_0".equals(tag)) {
            return new YozoErrorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKAPPFRAMEACTIVITY: {
          if("layout/yozo_ui_desk_app_frame_activity_0".equals(tag)) {
            return new YozoUiDeskAppFrameActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_app_frame_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGBOOKMARKLOOKFOR: {
          if("layout/yozo_ui_desk_dialog_bookmark_lookfor_0".equals(tag)) {
            return new YozoUiDeskDialogBookmarkLookforBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_bookmark_lookfor is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGCHANGEUSERNAME: {
          if("layout/yozo_ui_desk_dialog_change_user_name_0".equals(tag)) {
            return new YozoUiDeskDialogChangeUserNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_change_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGFILEEXPORT: {
          if("layout/yozo_ui_desk_dialog_file_export_0".equals(tag)) {
            return new YozoUiDeskDialogFileExportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_file_export is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGINSERTWATERMARK: {
          if("layout/yozo_ui_desk_dialog_insert_water_mark_0".equals(tag)) {
            return new YozoUiDeskDialogInsertWaterMarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_insert_water_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGMENUCHANGEZOOM: {
          if("layout/yozo_ui_desk_dialog_menu_change_zoom_0".equals(tag)) {
            return new YozoUiDeskDialogMenuChangeZoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_menu_change_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGROTATELAYOUT: {
          if("layout/yozo_ui_desk_dialog_rotate_layout_0".equals(tag)) {
            return new YozoUiDeskDialogRotateLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_rotate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGSSEXPORTSELECT: {
          if("layout/yozo_ui_desk_dialog_ss_export_select_0".equals(tag)) {
            return new YozoUiDeskDialogSsExportSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_ss_export_select is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGSSGOTO: {
          if("layout/yozo_ui_desk_dialog_ss_goto_0".equals(tag)) {
            return new YozoUiDeskDialogSsGotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_ss_goto is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKDIALOGSSPRINTSELECT: {
          if("layout/yozo_ui_desk_dialog_ss_print_select_0".equals(tag)) {
            return new YozoUiDeskDialogSsPrintSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_dialog_ss_print_select is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKTXTLAYOUTMAIN: {
          if("layout/yozo_ui_desk_txt_layout_main_0".equals(tag)) {
            return new YozoUiDeskTxtLayoutMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_txt_layout_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no tag to read, so the method returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this method returns null after the tag check. It
      // throws only when that first view's tag is null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout ID. A null or unknown tag gives 0, the same
   * "not found" value the other lookups use.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, layout/yozo_ui_desk_dialog_ss_goto_0 yields
    // R.layout.yozo_ui_desk_dialog_ss_goto. The unboxing is guarded because HashMap.get returns
    // null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name stored under localId in InnerBrLookup. SparseArray.get returns
    // null for any ID it does not hold, so any ID outside 0 through 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so the table is built only when convertBrIdToString first touches it.
   * Java's class initialization rules run its static block once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 is only an initial size; seven entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // These pairs, such as 1 to proxy and 6 to click, are the full set of names this mapper can
      // report.
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
      sKeys.put(3, "menuProxy");
      sKeys.put(4, "vm");
      sKeys.put(5, "createFileViewModel");
      sKeys.put(6, "click");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId; it is likewise built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys are the exact tag strings checked in getDataBinder. Each key must stay identical to
      // its case there, or a view could be found by getLayoutId yet rejected when bound.
      sKeys.put("layout/layout_fragment_export_pictures_0", R.layout.layout_fragment_export_pictures);
      sKeys.put("layout/yozo_error_layout_0", R.layout.yozo_error_layout);
      sKeys.put("layout/yozo_ui_desk_app_frame_activity_0", R.layout.yozo_ui_desk_app_frame_activity);
      sKeys.put("layout/yozo_ui_desk_dialog_bookmark_lookfor_0", R.layout.yozo_ui_desk_dialog_bookmark_lookfor);
      sKeys.put("layout/yozo_ui_desk_dialog_change_user_name_0", R.layout.yozo_ui_desk_dialog_change_user_name);
      sKeys.put("layout/yozo_ui_desk_dialog_file_export_0", R.layout.yozo_ui_desk_dialog_file_export);
      sKeys.put("layout/yozo_ui_desk_dialog_insert_water_mark_0", R.layout.yozo_ui_desk_dialog_insert_water_mark);
      sKeys.put("layout/yozo_ui_desk_dialog_menu_change_zoom_0", R.layout.yozo_ui_desk_dialog_menu_change_zoom);
      sKeys.put("layout/yozo_ui_desk_dialog_rotate_layout_0", R.layout.yozo_ui_desk_dialog_rotate_layout);
      sKeys.put("layout/yozo_ui_desk_dialog_ss_export_select_0", R.layout.yozo_ui_desk_dialog_ss_export_select);
      sKeys.put("layout/yozo_ui_desk_dialog_ss_goto_0", R.layout.yozo_ui_desk_dialog_ss_goto);
      sKeys.put("layout/yozo_ui_desk_dialog_ss_print_select_0", R.layout.yozo_ui_desk_dialog_ss_print_select);
      sKeys.put("layout/yozo_ui_desk_txt_layout_main_0", R.layout.yozo_ui_desk_txt_layout_main);
    }
  }
}
