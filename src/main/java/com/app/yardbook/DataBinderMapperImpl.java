/*
 * Maps the app's layout resource ids to binding classes for Android data binding. A layout id is
 * first turned into a small local id through a table filled in a static block. getDataBinder then
 * checks the view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding, splitting the work across two private switch methods by local id range. getLayoutId
 * works in the other direction, from tag string to resource id, and convertBrIdToString turns a
 * numeric binding variable id into its name; both read tables held in nested classes.
 * collectDependencies names one further mapper that this one relies on.
 */
package com.app.yardbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.databinding.ActivityAddTimesheetBindingImpl;
import com.app.yardbook.databinding.ActivityBeforeAfterPhotoBindingImpl;
import com.app.yardbook.databinding.ActivityCalculatorsBindingImpl;
import com.app.yardbook.databinding.ActivityCustomerDetailBindingImpl;
import com.app.yardbook.databinding.ActivityCustomerEditBindingImpl;
import com.app.yardbook.databinding.ActivityEditExpenseBindingImpl;
import com.app.yardbook.databinding.ActivityExpenseDetailBindingImpl;
import com.app.yardbook.databinding.ActivityJobDetailBindingImpl;
import com.app.yardbook.databinding.ActivityLoginBindingImpl;
import com.app.yardbook.databinding.ActivityMainBindingImpl;
import com.app.yardbook.databinding.ActivityPropertyDetailBindingImpl;
import com.app.yardbook.databinding.ActivityPropertyEditBindingImpl;
import com.app.yardbook.databinding.ActivityTimeSheetOptionsBindingImpl;
import com.app.yardbook.databinding.ActivityToolbarAndFrameLayoutBindingImpl;
import com.app.yardbook.databinding.CardViewSyncBindingImpl;
import com.app.yardbook.databinding.DialogAddNoteBindingImpl;
import com.app.yardbook.databinding.DialogJobFilterBindingImpl;
import com.app.yardbook.databinding.DialogRouteListBindingImpl;
import com.app.yardbook.databinding.FragmentCustomerBindingImpl;
import com.app.yardbook.databinding.FragmentExpenseEditBindingImpl;
import com.app.yardbook.databinding.FragmentExpensesBindingImpl;
import com.app.yardbook.databinding.FragmentImageEditorBindingImpl;
import com.app.yardbook.databinding.FragmentJobListBindingImpl;
import com.app.yardbook.databinding.FragmentJobMapBindingImpl;
import com.app.yardbook.databinding.FragmentJobsBindingImpl;
import com.app.yardbook.databinding.FragmentMeasurementBindingImpl;
import com.app.yardbook.databinding.FragmentPropertiesBindingImpl;
import com.app.yardbook.databinding.FragmentPropertyPhotoGalleryBindingImpl;
import com.app.yardbook.databinding.FragmentSettingsBindingImpl;
import com.app.yardbook.databinding.FragmentSyncBindingImpl;
import com.app.yardbook.databinding.FragmentTimeClockBindingImpl;
import com.app.yardbook.databinding.FragmentTimeClockInBindingImpl;
import com.app.yardbook.databinding.FragmentTimeClockOutBindingImpl;
import com.app.yardbook.databinding.FragmentTimeClockOutForAnotherJobBindingImpl;
import com.app.yardbook.databinding.FragmentWeatherBindingImpl;
import com.app.yardbook.databinding.ListItemJobV2BindingImpl;
import com.app.yardbook.databinding.RecyclerHeaderJobBindingImpl;
import com.app.yardbook.databinding.RecyclerItemAttachmentBindingImpl;
import com.app.yardbook.databinding.RecyclerItemBeforeAfterPhotoBindingImpl;
import com.app.yardbook.databinding.RecyclerItemCustomerBindingImpl;
import com.app.yardbook.databinding.RecyclerItemExpenseBindingImpl;
import com.app.yardbook.databinding.RecyclerItemJobBindingImpl;
import com.app.yardbook.databinding.RecyclerItemMeasurementBindingImpl;
import com.app.yardbook.databinding.RecyclerItemNoteBindingImpl;
import com.app.yardbook.databinding.RecyclerItemPhotoBindingImpl;
import com.app.yardbook.databinding.RecyclerItemPropertyBindingImpl;
import com.app.yardbook.databinding.RecyclerItemPropertyShortBindingImpl;
import com.app.yardbook.databinding.RecyclerItemRouteBindingImpl;
import com.app.yardbook.databinding.RecyclerItemRouteItemBindingImpl;
import com.app.yardbook.databinding.RecyclerItemTimeSheetOptionBindingImpl;
import com.app.yardbook.databinding.RecyclerItemTimesheetBindingImpl;
import com.app.yardbook.databinding.ToolbarBindingImpl;
import com.app.yardbook.databinding.ViewJobMapInfoBindingImpl;
import com.app.yardbook.databinding.ViewNotesAttachmentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here depends on three lists staying in step: the local id constants, the
 * resource-to-local table in the static block, and the tag-to-resource table in
 * InnerLayoutIdLookup. A layout missing from the first table makes getDataBinder return null. A
 * layout missing from the second is never reached from getLayoutId. Instances hold no state of
 * their own, and all tables are static and shared.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 54 with no gaps, one per layout. Zero is never used because
   * SparseIntArray.get returns 0 for a key it does not hold, so in getDataBinder zero has to mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDTIMESHEET = 1;

  private static final int LAYOUT_ACTIVITYBEFOREAFTERPHOTO = 2;

  private static final int LAYOUT_ACTIVITYCALCULATORS = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMEREDIT = 5;

  private static final int LAYOUT_ACTIVITYEDITEXPENSE = 6;

  private static final int LAYOUT_ACTIVITYEXPENSEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPROPERTYEDIT = 12;

  private static final int LAYOUT_ACTIVITYTIMESHEETOPTIONS = 13;

  private static final int LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT = 14;

  private static final int LAYOUT_CARDVIEWSYNC = 15;

  private static final int LAYOUT_DIALOGADDNOTE = 16;

  private static final int LAYOUT_DIALOGJOBFILTER = 17;

  private static final int LAYOUT_DIALOGROUTELIST = 18;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 19;

  private static final int LAYOUT_FRAGMENTEXPENSEEDIT = 20;

  private static final int LAYOUT_FRAGMENTEXPENSES = 21;

  private static final int LAYOUT_FRAGMENTIMAGEEDITOR = 22;

  private static final int LAYOUT_FRAGMENTJOBLIST = 23;

  private static final int LAYOUT_FRAGMENTJOBMAP = 24;

  private static final int LAYOUT_FRAGMENTJOBS = 25;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 26;

  private static final int LAYOUT_FRAGMENTPROPERTIES = 27;

  private static final int LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTSYNC = 30;

  private static final int LAYOUT_FRAGMENTTIMECLOCK = 31;

  private static final int LAYOUT_FRAGMENTTIMECLOCKIN = 32;

  private static final int LAYOUT_FRAGMENTTIMECLOCKOUT = 33;

  private static final int LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB = 34;

  private static final int LAYOUT_FRAGMENTWEATHER = 35;

  private static final int LAYOUT_LISTITEMJOBV2 = 36;

  private static final int LAYOUT_RECYCLERHEADERJOB = 37;

  private static final int LAYOUT_RECYCLERITEMATTACHMENT = 38;

  private static final int LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO = 39;

  private static final int LAYOUT_RECYCLERITEMCUSTOMER = 40;

  private static final int LAYOUT_RECYCLERITEMEXPENSE = 41;

  private static final int LAYOUT_RECYCLERITEMJOB = 42;

  private static final int LAYOUT_RECYCLERITEMMEASUREMENT = 43;

  private static final int LAYOUT_RECYCLERITEMNOTE = 44;

  private static final int LAYOUT_RECYCLERITEMPHOTO = 45;

  private static final int LAYOUT_RECYCLERITEMPROPERTY = 46;

  private static final int LAYOUT_RECYCLERITEMPROPERTYSHORT = 47;

  private static final int LAYOUT_RECYCLERITEMROUTE = 48;

  private static final int LAYOUT_RECYCLERITEMROUTEITEM = 49;

  /**
   * 50 is the last id in the first group, so it is dispatched to internalGetViewDataBinding0: (50
   * - 1) / 50 = 0.
   */
  private static final int LAYOUT_RECYCLERITEMTIMESHEETOPTION = 50;

  /**
   * 51 begins the second group: (51 - 1) / 50 = 1, which routes it to internalGetViewDataBinding1,
   * where its case lives. Moving a layout across this boundary means moving its case to the other
   * method as well.
   */
  private static final int LAYOUT_RECYCLERITEMTIMESHEET = 51;

  private static final int LAYOUT_TOOLBAR = 52;

  private static final int LAYOUT_VIEWJOBMAPINFO = 53;

  /**
   * 54 is the highest id in use. Ids up to 100 would still land in group 1, but an id of 101 or
   * more gives a method index of 2, which the switch in getDataBinder does not handle, so such a
   * layout would get null.
   */
  private static final int LAYOUT_VIEWNOTESATTACHMENTS = 54;

  /**
   * Maps each R.layout resource id to its local id. The initial capacity of 54 equals the number
   * of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each resource id used as a key must be distinct, because put replaces an
    // existing key's value and would leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_timesheet, LAYOUT_ACTIVITYADDTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_before_after_photo, LAYOUT_ACTIVITYBEFOREAFTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculators, LAYOUT_ACTIVITYCALCULATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_edit, LAYOUT_ACTIVITYCUSTOMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_expense, LAYOUT_ACTIVITYEDITEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_detail, LAYOUT_ACTIVITYEXPENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_detail, LAYOUT_ACTIVITYPROPERTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_edit, LAYOUT_ACTIVITYPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_sheet_options, LAYOUT_ACTIVITYTIMESHEETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_and_frame_layout, LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_sync, LAYOUT_CARDVIEWSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_job_filter, LAYOUT_DIALOGJOBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_route_list, LAYOUT_DIALOGROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_edit, LAYOUT_FRAGMENTEXPENSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expenses, LAYOUT_FRAGMENTEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_editor, LAYOUT_FRAGMENTIMAGEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_list, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_map, LAYOUT_FRAGMENTJOBMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobs, LAYOUT_FRAGMENTJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_properties, LAYOUT_FRAGMENTPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_photo_gallery, LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync, LAYOUT_FRAGMENTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock, LAYOUT_FRAGMENTTIMECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_in, LAYOUT_FRAGMENTTIMECLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_out, LAYOUT_FRAGMENTTIMECLOCKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_out_for_another_job, LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_job_v2, LAYOUT_LISTITEMJOBV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_header_job, LAYOUT_RECYCLERHEADERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_attachment, LAYOUT_RECYCLERITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_before_after_photo, LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_customer, LAYOUT_RECYCLERITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_expense, LAYOUT_RECYCLERITEMEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_job, LAYOUT_RECYCLERITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_measurement, LAYOUT_RECYCLERITEMMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_note, LAYOUT_RECYCLERITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_photo, LAYOUT_RECYCLERITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_property, LAYOUT_RECYCLERITEMPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_property_short, LAYOUT_RECYCLERITEMPROPERTYSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_route, LAYOUT_RECYCLERITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_route_item, LAYOUT_RECYCLERITEMROUTEITEM);
    // Id 50, the last one handled by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_time_sheet_option, LAYOUT_RECYCLERITEMTIMESHEETOPTION);
    // From here on, the local ids 51 to 54 are handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_timesheet, LAYOUT_RECYCLERITEMTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_map_info, LAYOUT_VIEWJOBMAPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notes_attachments, LAYOUT_VIEWNOTESATTACHMENTS);
  }

  /**
   * Builds the binding for one inflated view. The resource id is translated into a local id. If
   * that is zero, the layout is not one of this mapper's and null is returned. Otherwise the
   * view's tag selects and validates the binding class. For a known layout, a missing or wrong tag
   * is reported by an exception, not by null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id, SparseIntArray.get yields 0, which fails the test on the next
    // line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag cannot be matched to a binding class, so this fails
        // with an exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids start at 1 and are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: the toolbar layout has local id 52, so (52 - 1) / 50 = 1 and
      // internalGetViewDataBinding1 is called. activity_main has id 10, so (10 - 1) / 50 = 0 and
      // internalGetViewDataBinding0 is used.
      switch(methodIndex) {
        case 0: {
          // Handles local ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Handles local ids 51 to 100, of which only 51 to 54 have cases. Any other index falls
          // out of the switch.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, or for a method index that neither case covers.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unknown layout. For a
   * known layout it reads the tag from the first view only and throws if that tag is absent. On
   * every other path it returns null, so no binding object is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the array is indexed, so views[0] below cannot fail with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as in the single-view method, with zero meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Turns a tag string of the form "layout/<name>_0" into the R.layout id of that layout. A null
   * tag, or one not in the table, yields 0. Reading InnerLayoutIdLookup.sKeys builds that table on
   * the first call that touches it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the lookup table at all.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. A missing key gives null, which the next line maps to 0
    // instead of unboxing it, since unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name, for example 7 into "job". Ids outside 0 to
   * 12 are not in the table, so SparseArray.get returns null, which is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: here a single one, for the data binding library's base
   * adapters. A new list sized for exactly that one entry is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Constructed on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Second dispatch method, covering local ids 51 to 54. getDataBinder calls it only after the id
   * was found and the tag was checked to be non-null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the local id constants, not R.layout resource ids.
    switch(localizedLayoutId) {
      case  LAYOUT_RECYCLERITEMTIMESHEET: {
        // The tag must equal the layout's name wrapped as "layout/<name>_0". Because equals is
        // called on the literal, a tag of another type, such as an Integer, simply fails the test
        // instead of causing a cast error.
        if("layout/recycler_item_timesheet_0".equals(tag)) {
          return new RecyclerItemTimesheetBindingImpl(component, view);
        }
        // A known layout with the wrong tag is an error. The received tag is included in the
        // message so the mismatch can be seen.
        throw new IllegalArgumentException("The tag for recycler_item_timesheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if("layout/toolbar_0".equals(tag)) {
          // The binding is built from the component passed in and the view itself; this method
          // keeps no reference to it after returning.
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWJOBMAPINFO: {
        if("layout/view_job_map_info_0".equals(tag)) {
          return new ViewJobMapInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_job_map_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTESATTACHMENTS: {
        if("layout/view_notes_attachments_0".equals(tag)) {
          return new ViewNotesAttachmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notes_attachments is invalid. Received: " + tag);
      }
    }
    // Reached for a local id with no case here. Given the grouping in getDataBinder, ids 51 to 100
    // arrive here, and those above 54 end up on this line.
    return null;
  }

  /**
   * First dispatch method, covering local ids 1 to 50 with the same pattern. Each case checks the
   * exact tag string, then either constructs that layout's binding from the given component and
   * view or throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each id from 1 to 50 has exactly one case here.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDTIMESHEET: {
        // For activity_add_timesheet, local id 1, only the tag "layout/activity_add_timesheet_0"
        // is accepted. Any other tag value, including the same name with a different suffix,
        // reaches the throw below.
        if("layout/activity_add_timesheet_0".equals(tag)) {
          return new ActivityAddTimesheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_timesheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEFOREAFTERPHOTO: {
        if("layout/activity_before_after_photo_0".equals(tag)) {
          return new ActivityBeforeAfterPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_before_after_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALCULATORS: {
        if("layout/activity_calculators_0".equals(tag)) {
          return new ActivityCalculatorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calculators is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
        if("layout/activity_customer_detail_0".equals(tag)) {
          return new ActivityCustomerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMEREDIT: {
        if("layout/activity_customer_edit_0".equals(tag)) {
          return new ActivityCustomerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITEXPENSE: {
        if("layout/activity_edit_expense_0".equals(tag)) {
          return new ActivityEditExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_expense is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSEDETAIL: {
        if("layout/activity_expense_detail_0".equals(tag)) {
          return new ActivityExpenseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBDETAIL: {
        if("layout/activity_job_detail_0".equals(tag)) {
          return new ActivityJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYDETAIL: {
        if("layout/activity_property_detail_0".equals(tag)) {
          return new ActivityPropertyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYEDIT: {
        if("layout/activity_property_edit_0".equals(tag)) {
          return new ActivityPropertyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMESHEETOPTIONS: {
        if("layout/activity_time_sheet_options_0".equals(tag)) {
          return new ActivityTimeSheetOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_sheet_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT: {
        if("layout/activity_toolbar_and_frame_layout_0".equals(tag)) {
          return new ActivityToolbarAndFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbar_and_frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIEWSYNC: {
        if("layout/card_view_sync_0".equals(tag)) {
          return new CardViewSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDNOTE: {
        if("layout/dialog_add_note_0".equals(tag)) {
          return new DialogAddNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOBFILTER: {
        if("layout/dialog_job_filter_0".equals(tag)) {
          return new DialogJobFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_job_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTELIST: {
        if("layout/dialog_route_list_0".equals(tag)) {
          return new DialogRouteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_route_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMER: {
        if("layout/fragment_customer_0".equals(tag)) {
          return new FragmentCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPENSEEDIT: {
        if("layout/fragment_expense_edit_0".equals(tag)) {
          return new FragmentExpenseEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expense_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPENSES: {
        if("layout/fragment_expenses_0".equals(tag)) {
          return new FragmentExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEEDITOR: {
        if("layout/fragment_image_editor_0".equals(tag)) {
          return new FragmentImageEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBLIST: {
        if("layout/fragment_job_list_0".equals(tag)) {
          return new FragmentJobListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBMAP: {
        if("layout/fragment_job_map_0".equals(tag)) {
          return new FragmentJobMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBS: {
        if("layout/fragment_jobs_0".equals(tag)) {
          return new FragmentJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENT: {
        if("layout/fragment_measurement_0".equals(tag)) {
          return new FragmentMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTIES: {
        if("layout/fragment_properties_0".equals(tag)) {
          return new FragmentPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY: {
        if("layout/fragment_property_photo_gallery_0".equals(tag)) {
          return new FragmentPropertyPhotoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNC: {
        if("layout/fragment_sync_0".equals(tag)) {
          return new FragmentSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCK: {
        if("layout/fragment_time_clock_0".equals(tag)) {
          return new FragmentTimeClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKIN: {
        if("layout/fragment_time_clock_in_0".equals(tag)) {
          return new FragmentTimeClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKOUT: {
        if("layout/fragment_time_clock_out_0".equals(tag)) {
          return new FragmentTimeClockOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB: {
        if("layout/fragment_time_clock_out_for_another_job_0".equals(tag)) {
          return new FragmentTimeClockOutForAnotherJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_out_for_another_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMJOBV2: {
        if("layout/list_item_job_v2_0".equals(tag)) {
          return new ListItemJobV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_job_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERHEADERJOB: {
        if("layout/recycler_header_job_0".equals(tag)) {
          return new RecyclerHeaderJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_header_job is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMATTACHMENT: {
        if("layout/recycler_item_attachment_0".equals(tag)) {
          return new RecyclerItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO: {
        if("layout/recycler_item_before_after_photo_0".equals(tag)) {
          return new RecyclerItemBeforeAfterPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_before_after_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCUSTOMER: {
        if("layout/recycler_item_customer_0".equals(tag)) {
          return new RecyclerItemCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMEXPENSE: {
        if("layout/recycler_item_expense_0".equals(tag)) {
          return new RecyclerItemExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_expense is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMJOB: {
        if("layout/recycler_item_job_0".equals(tag)) {
          return new RecyclerItemJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_job is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMMEASUREMENT: {
        if("layout/recycler_item_measurement_0".equals(tag)) {
          return new RecyclerItemMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNOTE: {
        if("layout/recycler_item_note_0".equals(tag)) {
          return new RecyclerItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPHOTO: {
        if("layout/recycler_item_photo_0".equals(tag)) {
          return new RecyclerItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROPERTY: {
        if("layout/recycler_item_property_0".equals(tag)) {
          return new RecyclerItemPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_property is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROPERTYSHORT: {
        if("layout/recycler_item_property_short_0".equals(tag)) {
          return new RecyclerItemPropertyShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_property_short is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMROUTE: {
        if("layout/recycler_item_route_0".equals(tag)) {
          return new RecyclerItemRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_route is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMROUTEITEM: {
        if("layout/recycler_item_route_item_0".equals(tag)) {
          return new RecyclerItemRouteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_route_item is invalid. Received: " + tag);
      }
      // Id 50, the last case in this method; ids from 51 on are in internalGetViewDataBinding1.
      case  LAYOUT_RECYCLERITEMTIMESHEETOPTION: {
        if("layout/recycler_item_time_sheet_option_0".equals(tag)) {
          return new RecyclerItemTimeSheetOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_time_sheet_option is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id without a case here. getDataBinder passes only ids 1 to 50 to
    // this method and each of those has a case, so in practice every call returns a binding or
    // throws.
    return null;
  }

  /**
   * Holds the table for convertBrIdToString. As a nested class, its static block runs the first
   * time sKeys is accessed, not when the outer class loads, so the table is built only if that
   * method is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the numeric variable ids 0 to 12; values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds the entry "_all"; the named variables start at id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "note");
      sKeys.put(2, "timesheet");
      sKeys.put(3, "route");
      sKeys.put(4, "property");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "photo");
      sKeys.put(7, "job");
      sKeys.put(8, "expense");
      sKeys.put(9, "title");
      sKeys.put(10, "user");
      sKeys.put(11, "measurement");
      // 12 is the highest id, for 13 entries in all.
      sKeys.put(12, "customer");
    }
  }

  /**
   * Holds the table for getLayoutId. Like InnerBrLookup, it is built on first access to sKeys, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 54 layouts, one tag string per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the exact tag string that the dispatch methods compare against, so a tag
      // accepted there maps back here to the same layout's resource id. Changing a tag in one
      // place without the other breaks this round trip.
      sKeys.put("layout/activity_add_timesheet_0", R.layout.activity_add_timesheet);
      sKeys.put("layout/activity_before_after_photo_0", R.layout.activity_before_after_photo);
      sKeys.put("layout/activity_calculators_0", R.layout.activity_calculators);
      sKeys.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      sKeys.put("layout/activity_customer_edit_0", R.layout.activity_customer_edit);
      sKeys.put("layout/activity_edit_expense_0", R.layout.activity_edit_expense);
      sKeys.put("layout/activity_expense_detail_0", R.layout.activity_expense_detail);
      sKeys.put("layout/activity_job_detail_0", R.layout.activity_job_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_property_detail_0", R.layout.activity_property_detail);
      sKeys.put("layout/activity_property_edit_0", R.layout.activity_property_edit);
      sKeys.put("layout/activity_time_sheet_options_0", R.layout.activity_time_sheet_options);
      sKeys.put("layout/activity_toolbar_and_frame_layout_0", R.layout.activity_toolbar_and_frame_layout);
      sKeys.put("layout/card_view_sync_0", R.layout.card_view_sync);
      sKeys.put("layout/dialog_add_note_0", R.layout.dialog_add_note);
      sKeys.put("layout/dialog_job_filter_0", R.layout.dialog_job_filter);
      sKeys.put("layout/dialog_route_list_0", R.layout.dialog_route_list);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_expense_edit_0", R.layout.fragment_expense_edit);
      sKeys.put("layout/fragment_expenses_0", R.layout.fragment_expenses);
      sKeys.put("layout/fragment_image_editor_0", R.layout.fragment_image_editor);
      sKeys.put("layout/fragment_job_list_0", R.layout.fragment_job_list);
      sKeys.put("layout/fragment_job_map_0", R.layout.fragment_job_map);
      sKeys.put("layout/fragment_jobs_0", R.layout.fragment_jobs);
      sKeys.put("layout/fragment_measurement_0", R.layout.fragment_measurement);
      sKeys.put("layout/fragment_properties_0", R.layout.fragment_properties);
      sKeys.put("layout/fragment_property_photo_gallery_0", R.layout.fragment_property_photo_gallery);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sync_0", R.layout.fragment_sync);
      sKeys.put("layout/fragment_time_clock_0", R.layout.fragment_time_clock);
      sKeys.put("layout/fragment_time_clock_in_0", R.layout.fragment_time_clock_in);
      sKeys.put("layout/fragment_time_clock_out_0", R.layout.fragment_time_clock_out);
      sKeys.put("layout/fragment_time_clock_out_for_another_job_0", R.layout.fragment_time_clock_out_for_another_job);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/list_item_job_v2_0", R.layout.list_item_job_v2);
      sKeys.put("layout/recycler_header_job_0", R.layout.recycler_header_job);
      sKeys.put("layout/recycler_item_attachment_0", R.layout.recycler_item_attachment);
      sKeys.put("layout/recycler_item_before_after_photo_0", R.layout.recycler_item_before_after_photo);
      sKeys.put("layout/recycler_item_customer_0", R.layout.recycler_item_customer);
      sKeys.put("layout/recycler_item_expense_0", R.layout.recycler_item_expense);
      sKeys.put("layout/recycler_item_job_0", R.layout.recycler_item_job);
      sKeys.put("layout/recycler_item_measurement_0", R.layout.recycler_item_measurement);
      sKeys.put("layout/recycler_item_note_0", R.layout.recycler_item_note);
      sKeys.put("layout/recycler_item_photo_0", R.layout.recycler_item_photo);
      sKeys.put("layout/recycler_item_property_0", R.layout.recycler_item_property);
      sKeys.put("layout/recycler_item_property_short_0", R.layout.recycler_item_property_short);
      sKeys.put("layout/recycler_item_route_0", R.layout.recycler_item_route);
      sKeys.put("layout/recycler_item_route_item_0", R.layout.recycler_item_route_item);
      sKeys.put("layout/recycler_item_time_sheet_option_0", R.layout.recycler_item_time_sheet_option);
      // recycler_item_time_sheet_option comes before recycler_item_timesheet here, matching their
      // local ids 50 and 51. In this map, order carries no meaning; only the key strings matter.
      sKeys.put("layout/recycler_item_timesheet_0", R.layout.recycler_item_timesheet);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_job_map_info_0", R.layout.view_job_map_info);
      sKeys.put("layout/view_notes_attachments_0", R.layout.view_notes_attachments);
    }
  }
}
