/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, under the
 * androidx data binding DataBinderMapper contract. Two tables drive it. A static SparseIntArray
 * turns an R.layout resource id into a small local number, which the single-view getDataBinder
 * switches on. A holder class maps a view's tag string back to the resource id for getLayoutId. A
 * view is bound only if its root tag equals "layout/<name>_0" for the requested layout, or the
 * call throws. All state is static and filled once at class initialization, so instances carry
 * nothing of their own.
 */
package com.app.sevenfire;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.databinding.ActivityLandingBindingImpl;
import com.app.sevenfire.databinding.CustomDialogBindingImpl;
import com.app.sevenfire.databinding.FragmentChallengeDetailBindingImpl;
import com.app.sevenfire.databinding.FragmentChallengeDetailsBindingImpl;
import com.app.sevenfire.databinding.FragmentChallengeHistoryBindingImpl;
import com.app.sevenfire.databinding.FragmentChallengeRoomBindingImpl;
import com.app.sevenfire.databinding.FragmentChallengeroomAcceptBindingImpl;
import com.app.sevenfire.databinding.FragmentChangePasswordBindingImpl;
import com.app.sevenfire.databinding.FragmentDashboardBindingImpl;
import com.app.sevenfire.databinding.FragmentEditChallengeDetailsBindingImpl;
import com.app.sevenfire.databinding.FragmentEditProfileBindingImpl;
import com.app.sevenfire.databinding.FragmentForgotPasswordBindingImpl;
import com.app.sevenfire.databinding.FragmentHomeBindingImpl;
import com.app.sevenfire.databinding.FragmentListingDifferentChallegesBindingImpl;
import com.app.sevenfire.databinding.FragmentLoginBindingImpl;
import com.app.sevenfire.databinding.FragmentMyChallengesBindingImpl;
import com.app.sevenfire.databinding.FragmentMyProfileBindingImpl;
import com.app.sevenfire.databinding.FragmentNoInternetBindingImpl;
import com.app.sevenfire.databinding.FragmentNotificationBindingImpl;
import com.app.sevenfire.databinding.FragmentOtherUserProfileBindingImpl;
import com.app.sevenfire.databinding.FragmentProfileBindingImpl;
import com.app.sevenfire.databinding.FragmentSelectMemberBindingImpl;
import com.app.sevenfire.databinding.FragmentSettingBindingImpl;
import com.app.sevenfire.databinding.FragmentSignupBindingImpl;
import com.app.sevenfire.databinding.FragmentSplashBindingImpl;
import com.app.sevenfire.databinding.FragmentVoiceRecordingBindingImpl;
import com.app.sevenfire.databinding.ItemCommentsBindingImpl;
import com.app.sevenfire.databinding.ItemDifferentChallengesBindingImpl;
import com.app.sevenfire.databinding.ItemLayoutChallengeHistoryBindingImpl;
import com.app.sevenfire.databinding.ItemLayoutChallengeRoomBindingImpl;
import com.app.sevenfire.databinding.ItemLayoutChallengeStatusDayBindingImpl;
import com.app.sevenfire.databinding.ItemLayoutNotificationBindingImpl;
import com.app.sevenfire.databinding.ItemMyChallengesBindingImpl;
import com.app.sevenfire.databinding.ItemSelectMemberBindingImpl;
import com.app.sevenfire.databinding.ItemStarBindingImpl;
import com.app.sevenfire.databinding.LayoutDashboardItemBindingImpl;
import com.app.sevenfire.databinding.LayoutTopBarBindingImpl;
import com.app.sevenfire.databinding.ToolbarCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every method reads only static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 38 with no gaps or repeats. 0 stays unused because
   * SparseIntArray.get returns 0 for a missing key, and the lookup tests "> 0" to tell a known
   * layout from an unknown one. A new layout needs a fresh number here, an entry in the table
   * below, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLANDING = 1;

  private static final int LAYOUT_CUSTOMDIALOG = 2;

  private static final int LAYOUT_FRAGMENTCHALLENGEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTCHALLENGEDETAILS = 4;

  private static final int LAYOUT_FRAGMENTCHALLENGEHISTORY = 5;

  private static final int LAYOUT_FRAGMENTCHALLENGEROOM = 6;

  private static final int LAYOUT_FRAGMENTCHALLENGEROOMACCEPT = 7;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 9;

  private static final int LAYOUT_FRAGMENTEDITCHALLENGEDETAILS = 10;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 11;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTLISTINGDIFFERENTCHALLEGES = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTMYCHALLENGES = 16;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 17;

  private static final int LAYOUT_FRAGMENTNOINTERNET = 18;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 19;

  private static final int LAYOUT_FRAGMENTOTHERUSERPROFILE = 20;

  private static final int LAYOUT_FRAGMENTPROFILE = 21;

  private static final int LAYOUT_FRAGMENTSELECTMEMBER = 22;

  private static final int LAYOUT_FRAGMENTSETTING = 23;

  private static final int LAYOUT_FRAGMENTSIGNUP = 24;

  private static final int LAYOUT_FRAGMENTSPLASH = 25;

  private static final int LAYOUT_FRAGMENTVOICERECORDING = 26;

  private static final int LAYOUT_ITEMCOMMENTS = 27;

  private static final int LAYOUT_ITEMDIFFERENTCHALLENGES = 28;

  private static final int LAYOUT_ITEMLAYOUTCHALLENGEHISTORY = 29;

  private static final int LAYOUT_ITEMLAYOUTCHALLENGEROOM = 30;

  private static final int LAYOUT_ITEMLAYOUTCHALLENGESTATUSDAY = 31;

  private static final int LAYOUT_ITEMLAYOUTNOTIFICATION = 32;

  private static final int LAYOUT_ITEMMYCHALLENGES = 33;

  private static final int LAYOUT_ITEMSELECTMEMBER = 34;

  private static final int LAYOUT_ITEMSTAR = 35;

  private static final int LAYOUT_LAYOUTDASHBOARDITEM = 36;

  private static final int LAYOUT_LAYOUTTOPBAR = 37;

  /**
   * Highest local number. It equals the capacity passed to both lookup tables, but that capacity
   * is only an initial size and does not cap how many entries fit.
   */
  private static final int LAYOUT_TOOLBARCOMMON = 38;

  /**
   * Keyed by R.layout resource id and valued by the local number above. This is what lets the
   * switch in getDataBinder use small compile-time constants instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Filled once in a static initializer before any method of the class can run, so lookups never
    // see a half-built table. Each put pairs one resource with the constant of the same name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_detail, LAYOUT_FRAGMENTCHALLENGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_details, LAYOUT_FRAGMENTCHALLENGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_history, LAYOUT_FRAGMENTCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_room, LAYOUT_FRAGMENTCHALLENGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challengeroom_accept, LAYOUT_FRAGMENTCHALLENGEROOMACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_challenge_details, LAYOUT_FRAGMENTEDITCHALLENGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_different_challeges, LAYOUT_FRAGMENTLISTINGDIFFERENTCHALLEGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_challenges, LAYOUT_FRAGMENTMYCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_internet, LAYOUT_FRAGMENTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_user_profile, LAYOUT_FRAGMENTOTHERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_member, LAYOUT_FRAGMENTSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_recording, LAYOUT_FRAGMENTVOICERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_different_challenges, LAYOUT_ITEMDIFFERENTCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_challenge_history, LAYOUT_ITEMLAYOUTCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_challenge_room, LAYOUT_ITEMLAYOUTCHALLENGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_challenge_status_day, LAYOUT_ITEMLAYOUTCHALLENGESTATUSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_notification, LAYOUT_ITEMLAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_challenges, LAYOUT_ITEMMYCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_member, LAYOUT_ITEMSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star, LAYOUT_ITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_item, LAYOUT_LAYOUTDASHBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
    // Last of 38 puts, one for each constant. A layout left out here maps to 0, and getDataBinder
    // returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_common, LAYOUT_TOOLBARCOMMON);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.fragment_login
   * maps to 15, the view's tag must then be "layout/fragment_login_0", and a new
   * FragmentLoginBindingImpl over that view is returned. Any other tag throws, and a resource id
   * absent from the table returns null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local number. Any id not in the table, including layouts
    // that have no binding class, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further, so the view is not touched for unknown ids and a null view is
    // not dereferenced on that path.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and variant the view was inflated from. Each
      // case below compares it with the one string it expects.
      final Object tag = view.getTag();
      // A known layout whose view carries no tag cannot be matched. It fails fast with
      // RuntimeException rather than building a binding over a view of unknown origin.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals, so a non-String tag or a String naming
      // another layout reaches the throw in that case. No case falls through to the next.
      switch(localizedLayoutId) {
        // Each case is a braced block that either returns a new binding or throws. A matched case
        // therefore never leaves the switch normally.
        case  LAYOUT_ACTIVITYLANDING: {
          // Calling equals on the literal keeps the comparison null-safe and lets a non-String tag
          // compare false instead of failing with a cast error.
          if ("layout/activity_landing_0".equals(tag)) {
            // A new binding is constructed on every call from the component and the root view.
            // Nothing here caches it, so repeated calls for one view yield distinct objects.
            return new ActivityLandingBindingImpl(component, view);
          }
          // Example: layout activity_landing with tag "layout/activity_landing_1" ends here. The
          // message includes the received tag, so the mismatch shows in the stack trace.
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        // fragment_challenge_detail and fragment_challenge_details in the next case are separate
        // layouts with separate numbers, tags and binding classes. The exact tag comparison keeps
        // a view of one from being bound as the other.
        case  LAYOUT_FRAGMENTCHALLENGEDETAIL: {
          if ("layout/fragment_challenge_detail_0".equals(tag)) {
            return new FragmentChallengeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEDETAILS: {
          if ("layout/fragment_challenge_details_0".equals(tag)) {
            return new FragmentChallengeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEHISTORY: {
          if ("layout/fragment_challenge_history_0".equals(tag)) {
            return new FragmentChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEROOM: {
          if ("layout/fragment_challenge_room_0".equals(tag)) {
            return new FragmentChallengeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEROOMACCEPT: {
          if ("layout/fragment_challengeroom_accept_0".equals(tag)) {
            return new FragmentChallengeroomAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challengeroom_accept is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCHALLENGEDETAILS: {
          if ("layout/fragment_edit_challenge_details_0".equals(tag)) {
            return new FragmentEditChallengeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_challenge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGDIFFERENTCHALLEGES: {
          if ("layout/fragment_listing_different_challeges_0".equals(tag)) {
            return new FragmentListingDifferentChallegesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_different_challeges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHALLENGES: {
          if ("layout/fragment_my_challenges_0".equals(tag)) {
            return new FragmentMyChallengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOINTERNET: {
          if ("layout/fragment_no_internet_0".equals(tag)) {
            return new FragmentNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERUSERPROFILE: {
          if ("layout/fragment_other_user_profile_0".equals(tag)) {
            return new FragmentOtherUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMEMBER: {
          if ("layout/fragment_select_member_0".equals(tag)) {
            return new FragmentSelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICERECORDING: {
          if ("layout/fragment_voice_recording_0".equals(tag)) {
            return new FragmentVoiceRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTS: {
          if ("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIFFERENTCHALLENGES: {
          if ("layout/item_different_challenges_0".equals(tag)) {
            return new ItemDifferentChallengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_different_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCHALLENGEHISTORY: {
          if ("layout/item_layout_challenge_history_0".equals(tag)) {
            return new ItemLayoutChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCHALLENGEROOM: {
          if ("layout/item_layout_challenge_room_0".equals(tag)) {
            return new ItemLayoutChallengeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_challenge_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCHALLENGESTATUSDAY: {
          if ("layout/item_layout_challenge_status_day_0".equals(tag)) {
            return new ItemLayoutChallengeStatusDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_challenge_status_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOTIFICATION: {
          if ("layout/item_layout_notification_0".equals(tag)) {
            return new ItemLayoutNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHALLENGES: {
          if ("layout/item_my_challenges_0".equals(tag)) {
            return new ItemMyChallengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMEMBER: {
          if ("layout/item_select_member_0".equals(tag)) {
            return new ItemSelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAR: {
          if ("layout/item_star_0".equals(tag)) {
            return new ItemStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDASHBOARDITEM: {
          if ("layout/layout_dashboard_item_0".equals(tag)) {
            return new LayoutDashboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR: {
          if ("layout/layout_top_bar_0".equals(tag)) {
            return new LayoutTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCOMMON: {
          if ("layout/toolbar_common_0".equals(tag)) {
            return new ToolbarCommonBindingImpl(component, view);
          }
          // Last case. Every local number from 1 to 38 has a case, so once the lookup succeeds the
          // switch always either returns or throws.
          throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Callers get null, not
    // an exception, for layouts this mapper does not know.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a known layout it throws if the
   * first view has no tag. Every other input, whether known or unknown, also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns early instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method. An unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-id path and the known-id path with a non-null tag end here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/fragment_login_0" to
   * R.layout.fragment_login. Returns 0 for a null tag or any tag not listed, so callers must treat
   * 0 as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag returns 0 directly rather than being passed to
    // the HashMap.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initializer. The map is
    // built on the first getLayoutId call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so absent tags are turned into 0
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id. Only 0 is present, giving "_all". SparseArray.get yields
   * null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the holder class is initialized on this first access to sKeys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding one mapper from the base adapters library as this
   * mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added. Because the list is new on each call, a caller
    // that modifies it does not change later results.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call rather than shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static holder. Under Java's class-initialization rules its table is built only when a
   * method first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by integer variable id and valued by that variable's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Must stay consistent with INTERNAL_LAYOUT_ID_LOOKUP and the tag strings in getDataBinder. Each
   * key here must be the exact string its case compares against. Otherwise getLayoutId and
   * getDataBinder disagree about which views belong to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by tag string. A lookup of an absent key returns null, which getLayoutId
     * turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // The value is the R.layout resource id itself, not the local number, so getLayoutId's
      // result can go straight back into getDataBinder. Example: "layout/custom_dialog_0" gives
      // R.layout.custom_dialog, INTERNAL_LAYOUT_ID_LOOKUP maps that to 2, and case 2 accepts the
      // same tag.
      sKeys.put("layout/activity_landing_0", com.app.sevenfire.R.layout.activity_landing);
      sKeys.put("layout/custom_dialog_0", com.app.sevenfire.R.layout.custom_dialog);
      sKeys.put("layout/fragment_challenge_detail_0", com.app.sevenfire.R.layout.fragment_challenge_detail);
      sKeys.put("layout/fragment_challenge_details_0", com.app.sevenfire.R.layout.fragment_challenge_details);
      sKeys.put("layout/fragment_challenge_history_0", com.app.sevenfire.R.layout.fragment_challenge_history);
      sKeys.put("layout/fragment_challenge_room_0", com.app.sevenfire.R.layout.fragment_challenge_room);
      sKeys.put("layout/fragment_challengeroom_accept_0", com.app.sevenfire.R.layout.fragment_challengeroom_accept);
      sKeys.put("layout/fragment_change_password_0", com.app.sevenfire.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_dashboard_0", com.app.sevenfire.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_edit_challenge_details_0", com.app.sevenfire.R.layout.fragment_edit_challenge_details);
      sKeys.put("layout/fragment_edit_profile_0", com.app.sevenfire.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_forgot_password_0", com.app.sevenfire.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_home_0", com.app.sevenfire.R.layout.fragment_home);
      sKeys.put("layout/fragment_listing_different_challeges_0", com.app.sevenfire.R.layout.fragment_listing_different_challeges);
      sKeys.put("layout/fragment_login_0", com.app.sevenfire.R.layout.fragment_login);
      sKeys.put("layout/fragment_my_challenges_0", com.app.sevenfire.R.layout.fragment_my_challenges);
      sKeys.put("layout/fragment_my_profile_0", com.app.sevenfire.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_no_internet_0", com.app.sevenfire.R.layout.fragment_no_internet);
      sKeys.put("layout/fragment_notification_0", com.app.sevenfire.R.layout.fragment_notification);
      sKeys.put("layout/fragment_other_user_profile_0", com.app.sevenfire.R.layout.fragment_other_user_profile);
      sKeys.put("layout/fragment_profile_0", com.app.sevenfire.R.layout.fragment_profile);
      sKeys.put("layout/fragment_select_member_0", com.app.sevenfire.R.layout.fragment_select_member);
      sKeys.put("layout/fragment_setting_0", com.app.sevenfire.R.layout.fragment_setting);
      sKeys.put("layout/fragment_signup_0", com.app.sevenfire.R.layout.fragment_signup);
      sKeys.put("layout/fragment_splash_0", com.app.sevenfire.R.layout.fragment_splash);
      sKeys.put("layout/fragment_voice_recording_0", com.app.sevenfire.R.layout.fragment_voice_recording);
      sKeys.put("layout/item_comments_0", com.app.sevenfire.R.layout.item_comments);
      sKeys.put("layout/item_different_challenges_0", com.app.sevenfire.R.layout.item_different_challenges);
      sKeys.put("layout/item_layout_challenge_history_0", com.app.sevenfire.R.layout.item_layout_challenge_history);
      sKeys.put("layout/item_layout_challenge_room_0", com.app.sevenfire.R.layout.item_layout_challenge_room);
      sKeys.put("layout/item_layout_challenge_status_day_0", com.app.sevenfire.R.layout.item_layout_challenge_status_day);
      sKeys.put("layout/item_layout_notification_0", com.app.sevenfire.R.layout.item_layout_notification);
      sKeys.put("layout/item_my_challenges_0", com.app.sevenfire.R.layout.item_my_challenges);
      sKeys.put("layout/item_select_member_0", com.app.sevenfire.R.layout.item_select_member);
      sKeys.put("layout/item_star_0", com.app.sevenfire.R.layout.item_star);
      sKeys.put("layout/layout_dashboard_item_0", com.app.sevenfire.R.layout.layout_dashboard_item);
      sKeys.put("layout/layout_top_bar_0", com.app.sevenfire.R.layout.layout_top_bar);
      // Last of 38 entries, matching the 38 puts and 38 switch cases. A repeated key added here
      // would silently replace the earlier value, since HashMap.put overwrites.
      sKeys.put("layout/toolbar_common_0", com.app.sevenfire.R.layout.toolbar_common);
    }
  }
}
