/*
 * Lets the data-binding runtime turn an inflated view into the binding class for one of nine
 * layouts, and map tags and variable ids back to names. getDataBinder converts the resource layout
 * id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/<name>_0" string, and only then constructs the matching binding.
 * getLayoutId works the other way, from tag string to resource id through InnerLayoutIdLookup,
 * whose keys are the same tag strings, so the two paths must stay in step when a layout is added.
 * collectDependencies adds the base-adapters mapper so its layouts are also looked up.
 */
package com.fenririo.periodtracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.databinding.FragmentAddPostBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentAddReplyBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentAddWeightRecordBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentCheckWeightChartBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentPostsBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentRepliesBindingImpl;
import com.fenririo.periodtracker.databinding.FragmentWeightOptionsBindingImpl;
import com.fenririo.periodtracker.databinding.ListItemPostsBindingImpl;
import com.fenririo.periodtracker.databinding.ListItemRepliesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTADDPOST = 1;

  private static final int LAYOUT_FRAGMENTADDREPLY = 2;

  private static final int LAYOUT_FRAGMENTADDWEIGHTRECORD = 3;

  private static final int LAYOUT_FRAGMENTCHECKWEIGHTCHART = 4;

  private static final int LAYOUT_FRAGMENTPOSTS = 5;

  private static final int LAYOUT_FRAGMENTREPLIES = 6;

  private static final int LAYOUT_FRAGMENTWEIGHTOPTIONS = 7;

  private static final int LAYOUT_LISTITEMPOSTS = 8;

  private static final int LAYOUT_LISTITEMREPLIES = 9;

  /**
   * Keyed by R.layout id and valued by the local code; both getDataBinder overloads use it to
   * decide whether a layout belongs to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_post, LAYOUT_FRAGMENTADDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reply, LAYOUT_FRAGMENTADDREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_weight_record, LAYOUT_FRAGMENTADDWEIGHTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_weight_chart, LAYOUT_FRAGMENTCHECKWEIGHTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts, LAYOUT_FRAGMENTPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replies, LAYOUT_FRAGMENTREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_options, LAYOUT_FRAGMENTWEIGHTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_posts, LAYOUT_LISTITEMPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_replies, LAYOUT_LISTITEMREPLIES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this is 0, so the tag check and switch are skipped and null
    // is returned, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view did not come from a data-binding layout, which is treated as a
      // hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDPOST: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException instead of falling through to null.
          if ("layout/fragment_add_post_0".equals(tag)) {
            return new FragmentAddPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREPLY: {
          if ("layout/fragment_add_reply_0".equals(tag)) {
            return new FragmentAddReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDWEIGHTRECORD: {
          if ("layout/fragment_add_weight_record_0".equals(tag)) {
            return new FragmentAddWeightRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_weight_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKWEIGHTCHART: {
          if ("layout/fragment_check_weight_chart_0".equals(tag)) {
            return new FragmentCheckWeightChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_weight_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTS: {
          if ("layout/fragment_posts_0".equals(tag)) {
            return new FragmentPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLIES: {
          if ("layout/fragment_replies_0".equals(tag)) {
            return new FragmentRepliesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTOPTIONS: {
          if ("layout/fragment_weight_options_0".equals(tag)) {
            return new FragmentWeightOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTS: {
          if ("layout/list_item_posts_0".equals(tag)) {
            return new ListItemPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPLIES: {
          if ("layout/list_item_replies_0".equals(tag)) {
            return new ListItemRepliesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_replies is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. For a known layout, only the first
    // view's tag is checked for null and null is still returned, so this mapper never builds a
    // binding from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_posts_0" yields R.layout.fragment_posts, while "fragment_posts"
    // without prefix and suffix yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a freshly built mapper are returned on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on first use of sKeys rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "notifications");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys must match the tag strings tested in getDataBinder, so that getLayoutId and
     * getDataBinder agree about every layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_add_post_0", com.fenririo.periodtracker.R.layout.fragment_add_post);
      sKeys.put("layout/fragment_add_reply_0", com.fenririo.periodtracker.R.layout.fragment_add_reply);
      sKeys.put("layout/fragment_add_weight_record_0", com.fenririo.periodtracker.R.layout.fragment_add_weight_record);
      sKeys.put("layout/fragment_check_weight_chart_0", com.fenririo.periodtracker.R.layout.fragment_check_weight_chart);
      sKeys.put("layout/fragment_posts_0", com.fenririo.periodtracker.R.layout.fragment_posts);
      sKeys.put("layout/fragment_replies_0", com.fenririo.periodtracker.R.layout.fragment_replies);
      sKeys.put("layout/fragment_weight_options_0", com.fenririo.periodtracker.R.layout.fragment_weight_options);
      sKeys.put("layout/list_item_posts_0", com.fenririo.periodtracker.R.layout.list_item_posts);
      sKeys.put("layout/list_item_replies_0", com.fenririo.periodtracker.R.layout.list_item_replies);
    }
  }
}
