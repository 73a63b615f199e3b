/*
 * Data-binding mapper for this module that declares one dependency mapper and builds no binding
 * itself. tagRequiredLayouts and InnerLayoutIdLookup start empty, so both getDataBinder overloads
 * return null and getLayoutId returns 0 for any tag. Only the BR lookup has an entry, mapping id 0
 * to "_all".
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 此类仅用来为 DataBindingUtil 类提供必要的方法和信息，你无需手动使用。
 */
public class AppDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray tagRequiredLayouts;

  /**
   * 收集依赖的 DataBinderMapper；
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. With the empty table that happens for every
    // layoutId, so the tag check is skipped.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns null for null or empty input before views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * 返回的 int 值，为 R.layout 的值
   *
   * @param tag the layout tag
   * @return the layout resource id
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // An unknown tag gets null from the map, which becomes 0. A null tag has already returned 0
    // above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }


  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }


  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys;

    static {
      sKeys = new SparseArray<String>(1);
      // With this single entry, convertBrIdToString(0) returns "_all" and any other id gets null
      // from SparseArray.get.
      sKeys.put(0, "_all");
    }
  }

  /**
   * 转换：BR 中的 id 为对应的属性名；
   *
   * @param id BR 中的属性 id
   * @return 属性名，未找到时为 null
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  static {
    // The table stays empty, so the "view must have a tag" exception can only fire once entries
    // with positive values are added.
    tagRequiredLayouts = new SparseIntArray(0);
  }
}
