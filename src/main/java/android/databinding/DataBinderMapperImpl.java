/*
 * Resolves data binding objects for five activity layouts. getDataBinder picks a layout by
 * resource id, checks that the root view's tag names that layout, and then builds the matching
 * binding class. getLayoutId does the reverse, turning a tag string into a layout id.
 * convertBrIdToString turns a numeric property id into its name using a fixed static array, which
 * is the only state here.
 */
package android.databinding;

import android.view.View;

import com.free.kbc.liveanswer.databinding.ActivityInfoBinding;
import com.free.kbc.liveanswer.databinding.ActivityMainBinding;
import com.free.kbc.liveanswer.databinding.ActivityPrivacyPolicyBinding;
import com.free.kbc.liveanswer.databinding.ActivityRewardVideoBinding;
import com.free.kbc.liveanswer.databinding.ActivitySplashBinding;
import com.free.livekbcanswer.R;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not listed here falls through to return null. A listed layout whose view has no
    // tag throws RuntimeException, and one whose view has a different tag throws
    // IllegalArgumentException.
    switch(layoutId) {
      case R.layout.activity_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The string literal is the receiver of equals, so a tag that is not a String fails the
        // match and reaches the IllegalArgumentException instead of failing with a cast error.
        if("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case R.layout.activity_privacy_policy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case R.layout.activity_reward_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_reward_video_0".equals(tag)) {
          return new ActivityRewardVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_video is invalid. Received: " + tag);
      }
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids that none of the cases above handle.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout here uses the multi-view form, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case  "layout/activity_privacy_policy_0": {
        return R.layout.activity_privacy_policy;
      }
      case  "layout/activity_info_0": {
        return R.layout.activity_info;
      }
      case  "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case  "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case  "layout/activity_reward_video_0": {
        return R.layout.activity_reward_video;
      }
    }
    // An unrecognised tag gives 0, the same result as a null tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check turns negative or too-large ids into null instead of an
    // ArrayIndexOutOfBoundsException. For example, 0 gives "_all", 19 gives "type", and 20 gives
    // null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Each name's position is its numeric id, so inserting or reordering entries shifts every
     * later id.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"adId"
      ,"ans"
      ,"answer"
      ,"answerVisible"
      ,"contestantAvailable"
      ,"contestantName"
      ,"isSure"
      ,"option_a"
      ,"option_b"
      ,"option_c"
      ,"option_d"
      ,"playing"
      ,"que"
      ,"queAns"
      ,"question"
      ,"show"
      ,"todayAnswer"
      ,"todayAnswerAvailable"
      ,"type"};
  }
}
