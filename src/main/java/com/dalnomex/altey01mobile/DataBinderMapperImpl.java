/*
 * Resolves data-binding layouts for this module: it turns a layout resource id plus a root view
 * into the matching generated binding object, and turns a layout tag string or a binding variable
 * id back into its resource id or name. getDataBinder first narrows the resource id to a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to equal that
 * layout's expected tag string before constructing the binding. getLayoutId and
 * convertBrIdToString read two static lookup tables held in nested classes, and
 * collectDependencies names one more mapper from the androidx base adapters library. Unknown ids
 * and tags yield null or 0 rather than an exception.
 */
package com.dalnomex.altey01mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.databinding.FragmentFilelistBindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentJournalAltey01BindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentMainAltey01BindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentMeasureAltey01BindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentOfflineDevListBindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentProtDetailBindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentWelcomeBindingImpl;
import com.dalnomex.altey01mobile.databinding.FragmentZiplistBindingImpl;
import com.dalnomex.altey01mobile.databinding.ItemViewOscillogrammBindingImpl;
import com.dalnomex.altey01mobile.databinding.ListItemEventBindingImpl;
import com.dalnomex.altey01mobile.databinding.ListItemOscBindingImpl;
import com.dalnomex.altey01mobile.databinding.ListLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 12 and leave out 0, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTFILELIST = 1;

  private static final int LAYOUT_FRAGMENTJOURNALALTEY01 = 2;

  private static final int LAYOUT_FRAGMENTMAINALTEY01 = 3;

  private static final int LAYOUT_FRAGMENTMEASUREALTEY01 = 4;

  private static final int LAYOUT_FRAGMENTOFFLINEDEVLIST = 5;

  private static final int LAYOUT_FRAGMENTPROTDETAIL = 6;

  private static final int LAYOUT_FRAGMENTWELCOME = 7;

  private static final int LAYOUT_FRAGMENTZIPLIST = 8;

  private static final int LAYOUT_ITEMVIEWOSCILLOGRAMM = 9;

  private static final int LAYOUT_LISTITEMEVENT = 10;

  private static final int LAYOUT_LISTITEMOSC = 11;

  private static final int LAYOUT_LISTLOADING = 12;

  /**
   * Maps each generated resource id in R.layout to its local code so the switch below can branch
   * on small constants. The capacity of 12 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filelist, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_altey01, LAYOUT_FRAGMENTJOURNALALTEY01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_altey01, LAYOUT_FRAGMENTMAINALTEY01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_altey01, LAYOUT_FRAGMENTMEASUREALTEY01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_dev_list, LAYOUT_FRAGMENTOFFLINEDEVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prot_detail, LAYOUT_FRAGMENTPROTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ziplist, LAYOUT_FRAGMENTZIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_oscillogramm, LAYOUT_ITEMVIEWOSCILLOGRAMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_osc, LAYOUT_LISTITEMOSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_loading, LAYOUT_LISTLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.list_loading yields 12 and reaches the LAYOUT_LISTLOADING case. A
    // layout id not registered here yields 0 and skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The expected layout is checked against the root view's tag, so a view without a tag cannot
      // be checked and fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFILELIST: {
          // Only this exact tag ending in _0 is accepted. Because equals is called on the literal,
          // a tag that is not a String simply fails the test and leads to the
          // IllegalArgumentException that reports what was received.
          if ("layout/fragment_filelist_0".equals(tag)) {
            return new FragmentFilelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOURNALALTEY01: {
          if ("layout/fragment_journal_altey01_0".equals(tag)) {
            return new FragmentJournalAltey01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal_altey01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINALTEY01: {
          if ("layout/fragment_main_altey01_0".equals(tag)) {
            return new FragmentMainAltey01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_altey01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREALTEY01: {
          if ("layout/fragment_measure_altey01_0".equals(tag)) {
            return new FragmentMeasureAltey01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_altey01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINEDEVLIST: {
          if ("layout/fragment_offline_dev_list_0".equals(tag)) {
            return new FragmentOfflineDevListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_dev_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTDETAIL: {
          if ("layout/fragment_prot_detail_0".equals(tag)) {
            return new FragmentProtDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prot_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZIPLIST: {
          if ("layout/fragment_ziplist_0".equals(tag)) {
            return new FragmentZiplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ziplist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWOSCILLOGRAMM: {
          if ("layout/item_view_oscillogramm_0".equals(tag)) {
            return new ItemViewOscillogrammBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_oscillogramm is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOSC: {
          if ("layout/list_item_osc_0".equals(tag)) {
            return new ListItemOscBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_osc is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLOADING: {
          if ("layout/list_loading_0".equals(tag)) {
            return new ListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view variant: it returns null in every case. For a registered layout it only checks that
   * the first view has a tag, throwing a RuntimeException when it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, which would throw on a null or empty array.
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
    // A null tag maps to 0, the same value returned for an unknown tag, so callers see a single
    // not-found result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the resource id, so layout/fragment_welcome_0 gives R.layout.fragment_welcome. A tag
    // absent from the map gives 0 instead of a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not registered in InnerBrLookup. For example, 8 gives
    // sharedViewModel.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on each call, holding a fresh instance of the base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Pairs each BR id with its field name, and the capacity of 17 covers ids 0 through 16. As a
   * nested class, its table is filled on the first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.Event, "Event");
      sKeys.put(BR.Oscil, "Oscil");
      sKeys.put(BR.Utils, "Utils");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.jornalInfo, "jornalInfo");
      sKeys.put(BR.laureldevice, "laureldevice");
      sKeys.put(BR.prot, "prot");
      sKeys.put(BR.sharedViewModel, "sharedViewModel");
      sKeys.put(BR.ust, "ust");
      sKeys.put(BR.ustFloat, "ustFloat");
      sKeys.put(BR.ustFloatSqrt3String, "ustFloatSqrt3String");
      sKeys.put(BR.ustFloatString, "ustFloatString");
      sKeys.put(BR.ustFloatString2, "ustFloatString2");
      sKeys.put(BR.ustIntString, "ustIntString");
      sKeys.put(BR.ustRound25, "ustRound25");
      sKeys.put(BR.ustString, "ustString");
    }
  }

  /**
   * Works in the opposite direction to the tag checks in getDataBinder. Its keys must match those
   * tag literals character for character, or getLayoutId returns 0 for a tag that getDataBinder
   * would accept.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_filelist_0", com.dalnomex.altey01mobile.R.layout.fragment_filelist);
      sKeys.put("layout/fragment_journal_altey01_0", com.dalnomex.altey01mobile.R.layout.fragment_journal_altey01);
      sKeys.put("layout/fragment_main_altey01_0", com.dalnomex.altey01mobile.R.layout.fragment_main_altey01);
      sKeys.put("layout/fragment_measure_altey01_0", com.dalnomex.altey01mobile.R.layout.fragment_measure_altey01);
      sKeys.put("layout/fragment_offline_dev_list_0", com.dalnomex.altey01mobile.R.layout.fragment_offline_dev_list);
      sKeys.put("layout/fragment_prot_detail_0", com.dalnomex.altey01mobile.R.layout.fragment_prot_detail);
      sKeys.put("layout/fragment_welcome_0", com.dalnomex.altey01mobile.R.layout.fragment_welcome);
      sKeys.put("layout/fragment_ziplist_0", com.dalnomex.altey01mobile.R.layout.fragment_ziplist);
      sKeys.put("layout/item_view_oscillogramm_0", com.dalnomex.altey01mobile.R.layout.item_view_oscillogramm);
      sKeys.put("layout/list_item_event_0", com.dalnomex.altey01mobile.R.layout.list_item_event);
      sKeys.put("layout/list_item_osc_0", com.dalnomex.altey01mobile.R.layout.list_item_osc);
      sKeys.put("layout/list_loading_0", com.dalnomex.altey01mobile.R.layout.list_loading);
    }
  }
}
