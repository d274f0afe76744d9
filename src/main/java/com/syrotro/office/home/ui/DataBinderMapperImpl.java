/*
 * Data-binding mapper for this module's two export-picture layouts, export_picture_menu and
 * export_picture_titlebar. getDataBinder turns a layout id into a module-local number, checks the
 * root view's tag and builds the matching binding. getLayoutId and convertBrIdToString answer from
 * static lookup tables. collectDependencies adds the base-adapters and architecture mappers, so
 * layouts not handled here can be resolved by them.
 */
package com.syrotro.office.home.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.ui.databinding.ExportPictureMenuBindingImpl;
import com.syrotro.office.home.ui.databinding.ExportPictureTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
   * DataBinder mapper for the merged library
   */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_EXPORTPICTUREMENU = 1;

  private static final int LAYOUT_EXPORTPICTURETITLEBAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_picture_menu, LAYOUT_EXPORTPICTUREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_picture_titlebar, LAYOUT_EXPORTPICTURETITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module maps to 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag was not inflated from a data-binding layout, so no binding can
        // be matched to it.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXPORTPICTUREMENU: {
          // The tag must name the same layout with the _0 suffix; a tag for any other layout
          // throws instead of building a mismatched binding.
          if("layout/export_picture_menu_0".equals(tag)) {
            return new ExportPictureMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_picture_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTPICTURETITLEBAR: {
          if("layout/export_picture_titlebar_0".equals(tag)) {
            return new ExportPictureTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_picture_titlebar is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form takes several root views, for layouts whose top level holds more than one view.
    if(views == null || views.length == 0) {
      return null;
    }
    // Neither layout here builds a binding from several roots, so after the tag check this returns
    // null for both.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags and a null tag both give 0, the same value getDataBinder treats as not handled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/export_picture_menu_0", R.layout.export_picture_menu);
      sKeys.put("layout/export_picture_titlebar_0", R.layout.export_picture_titlebar);
    }
  }
}
