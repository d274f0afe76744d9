/*
 * Maps layout resource ids to their generated binding classes for androidx data binding.
 * getDataBinder first turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the other way,
 * from tag to layout id, and collectDependencies returns the mappers of three other modules for
 * the data binding runtime to consult as well.
 */
package com.syrotro.pdfdesk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.pdfdesk.databinding.YozoUiActivityPdfPadBindingImpl;
import com.syrotro.pdfdesk.databinding.YozoUiDeskPdfFindLayoutBindingImpl;
import com.syrotro.pdfdesk.databinding.YozoUiPdfMenuFileBindingImpl;
import com.syrotro.pdfdesk.databinding.YozoUiPdfMenuLookOverBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_YOZOUIACTIVITYPDFPAD = 1;

  private static final int LAYOUT_YOZOUIDESKPDFFINDLAYOUT = 2;

  private static final int LAYOUT_YOZOUIPDFMENUFILE = 3;

  private static final int LAYOUT_YOZOUIPDFMENULOOKOVER = 4;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_activity_pdf_pad, LAYOUT_YOZOUIACTIVITYPDFPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_desk_pdf_find_layout, LAYOUT_YOZOUIDESKPDFFINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_pdf_menu_file, LAYOUT_YOZOUIPDFMENUFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_pdf_menu_look_over, LAYOUT_YOZOUIPDFMENULOOKOVER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, fails the > 0 check and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_YOZOUIACTIVITYPDFPAD: {
          // The tag must match exactly; for example, a root tagged
          // "layout/yozo_ui_pdf_menu_file_0" under the pad layout id throws instead of building
          // the wrong binding.
          if ("layout/yozo_ui_activity_pdf_pad_0".equals(tag)) {
            return new YozoUiActivityPdfPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_activity_pdf_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDESKPDFFINDLAYOUT: {
          if ("layout/yozo_ui_desk_pdf_find_layout_0".equals(tag)) {
            return new YozoUiDeskPdfFindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_desk_pdf_find_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIPDFMENUFILE: {
          if ("layout/yozo_ui_pdf_menu_file_0".equals(tag)) {
            return new YozoUiPdfMenuFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_pdf_menu_file is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIPDFMENULOOKOVER: {
          if ("layout/yozo_ui_pdf_menu_look_over_0".equals(tag)) {
            return new YozoUiPdfMenuLookOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_pdf_menu_look_over is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant, null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table, such as one with a different suffix, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 to 2 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names only for ids 0 to 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, each mapped back to its
     * R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/yozo_ui_activity_pdf_pad_0", R.layout.yozo_ui_activity_pdf_pad);
      sKeys.put("layout/yozo_ui_desk_pdf_find_layout_0", R.layout.yozo_ui_desk_pdf_find_layout);
      sKeys.put("layout/yozo_ui_pdf_menu_file_0", R.layout.yozo_ui_pdf_menu_file);
      sKeys.put("layout/yozo_ui_pdf_menu_look_over_0", R.layout.yozo_ui_pdf_menu_look_over);
    }
  }
}
