/*
 * Maps layout resource ids to data binding classes for this module and lists the mappers of the
 * modules it depends on. A layout id is first turned into a local code through a small table, then
 * the view's tag is checked against the expected tag before a binding object is built; a layout
 * this module does not know yields null. Two further static tables convert tag strings to layout
 * ids and variable ids to names.
 */
package com.syrotro.office.ui.pad_mini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.pad_mini.databinding.YozoUiPadTxtLayoutMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is the local code for the one layout this module binds. It starts at 1 because the lookup
   * returns 0 for an unknown layout.
   */
  private static final int LAYOUT_YOZOUIPADTXTLAYOUTMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Only yozo_ui_pad_txt_layout_main is registered, so every other layout id maps to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yozo_ui_pad_txt_layout_main, LAYOUT_YOZOUIPADTXTLAYOUTMAIN);
  }

  /**
   * Lists the mappers of the other modules that are searched when this one returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    result.add(new com.syrotro.office.ui.desk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.yozo_ui_pad_txt_layout_main the lookup gives 1, the tag must be exactly
    // "layout/yozo_ui_pad_txt_layout_main_0", and a YozoUiPadTxtLayoutMainBindingImpl is returned;
    // any other tag throws. A layout missing from the table gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to its binding, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_YOZOUIPADTXTLAYOUTMAIN: {
          if ("layout/yozo_ui_pad_txt_layout_main_0".equals(tag)) {
            return new YozoUiPadTxtLayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_pad_txt_layout_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays are treated like an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout only the first view's tag is checked; no binding is built from a
    // view array, so every input that passes the check still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0; "layout/yozo_ui_pad_txt_layout_main_0" gives that
    // layout's resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry, such as 7, gives null; 6 gives "click".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds the variable names this mapper knows, for ids 0 to 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
      sKeys.put(3, "menuProxy");
      sKeys.put(4, "vm");
      sKeys.put(5, "createFileViewModel");
      sKeys.put(6, "click");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Works in reverse of the tag check in getDataBinder: it maps a tag string to a layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/yozo_ui_pad_txt_layout_main_0", R.layout.yozo_ui_pad_txt_layout_main);
    }
  }
}
