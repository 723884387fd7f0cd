/*
 * Holds shared attribute-id arrays for preference, dialog, list and size styling, and three small
 * code-mapping tables. It also has two behaviours: as a ListenerAction it tells an AdStateListener
 * that its state changed, and as a FlagReader it returns the current feature flag value. Instances
 * keep no state, so the three static instances act alike.
 */
package ads.listener;

import com.arlib.floatingsearchview.R;

public class StyleableAttrs implements ListenerAction, flags.FlagReader {
  public static final StyleableAttrs INSTANCE = new StyleableAttrs();

  /**
   * A shared action built with case 2 and created once when the class loads.
   */
  public static final CaseAction LOOKUP = new CaseAction(2);

  /**
   * Each array pairs framework android.R.attr ids with the matching ids from another R class, so a
   * style can set either form. When an array is passed to obtainStyledAttributes, a value's index
   * in the result is its position here.
   */
  public static final int[] ITEM_BACKGROUND_ATTRS = { android.R.attr.selectableItemBackground, R.attr.selectableItemBackground };
  /**
   * The app ids follow in alphabetical order of name, not in the order of their framework
   * counterparts: summaryOn is index 0 as a framework attr but index 5 as an app attr.
   */
  public static final int[] PREF_SUMMARY_ATTRS = { android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.disableDependentsState, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOn };
  /**
   * Six framework ids take indexes 0 to 5 and the six app ids follow alphabetically, so the
   * framework dialogTitle is index 0 and the app dialogTitle is index 9.
   */
  public static final int[] DIALOG_PREFERENCE_ATTRS = { android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.dialogIcon, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.dialogLayout, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.dialogMessage, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.dialogTitle, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.negativeButtonText, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.positiveButtonText };
  public static final int[] PREF_MESSAGE_ATTRS = { free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.pref_disableMessagePaddingFix, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.useSimpleSummaryProvider };
  public static final int[] LIST_PREFERENCE_ATTRS = { android.R.attr.entries, android.R.attr.entryValues, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.entries, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.entryValues, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.useSimpleSummaryProvider };
  /**
   * The first four entries match LIST_PREFERENCE_ATTRS, which has one more,
   * useSimpleSummaryProvider, at index 4.
   */
  public static final int[] MULTI_LIST_PREFERENCE_ATTRS = { android.R.attr.entries, android.R.attr.entryValues, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.entries, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.entryValues };
  public static final int[] EMPTY_ATTRS = {};
  public static final int[] PREF_LIST_ATTRS = { android.R.attr.layout, android.R.attr.divider, android.R.attr.dividerHeight, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.allowDividerAfterLastItem };
  public static final int[] PREF_GROUP_ATTRS = { android.R.attr.orderingFromXml, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.initialExpandedChildrenCount, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.orderingFromXml };
  /**
   * The imported R ids come as maxHeight then maxWidth, the opposite of the framework pair at
   * indexes 0 and 1.
   */
  public static final int[] MAX_SIZE_ATTRS = { android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth };
  public static final int[] SEEKBAR_PREF_ATTRS = { android.R.attr.layout, android.R.attr.max, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.adjustable, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.min, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.seekBarIncrement, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.showSeekBarValue, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.updatesContinuously };
  public static final int[] SWITCH_PREF_ATTRS = { android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.disableDependentsState, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOn, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.switchTextOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.switchTextOn };
  /**
   * SWITCH_PREF_ATTRS and this array hold the same ten ids in the same order but are separate
   * array objects.
   */
  public static final int[] SWITCH_PREF_COMPAT_ATTRS = { android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.disableDependentsState, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.summaryOn, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.switchTextOff, free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R.attr.switchTextOn };

  /**
   * These two instances behave like INSTANCE and differ only by identity.
   */
  public static final StyleableAttrs SECONDARY_INSTANCE = new StyleableAttrs();

  public static final StyleableAttrs TERTIARY_INSTANCE = new StyleableAttrs();

  // Maps 0, 1, 2 and 4 to 1, 2, 3 and 5; anything else to 0.
  public static int mapSparseCode(int code) {
    // Code 3 is not mapped, so mapSparseCode(3) returns 0 like an unknown code, and no input ever
    // yields 4.
    switch(code) {
      
      case 0x0 : return 1;
      
      case 0x1 : return 2;
      
      case 0x2 : return 3;
      
      case 0x4 : return 5;
      
      default : return 0;
    }
  }
  // Maps 0 to 3 onto 1 to 4; anything else to 0.
  public static int mapFourCodes(int code) {
    // Inside the range the result is the code plus one, so mapFourCodes(3) gives 4 and
    // mapFourCodes(4) falls through to 0. A result of 0 therefore always means the code was out of
    // range.
    switch(code) {
      
      case 0x0 : return 1;
      
      case 0x1 : return 2;
      
      case 0x2 : return 3;
      
      case 0x3 : return 4;
      
      default : return 0;
    }
  }
  // Maps 0 to 4 onto 1 to 5; anything else to 0.
  public static int mapFiveCodes(int code) {
    // This reaches one step further than mapFourCodes, so mapFiveCodes(4) gives 5, while negative
    // codes still give 0.
    switch(code) {
      
      case 0x0 : return 1;
      
      case 0x1 : return 2;
      
      case 0x2 : return 3;
      
      case 0x3 : return 4;
      
      case 0x4 : return 5;
      
      default : return 0;
    }
  }

  /**
   * A target that is not an AdStateListener throws ClassCastException; otherwise the only effect
   * is the onStateChanged call.
   */
  @Override
  public void accept(Object target) {
    ((AdStateListener) target).onStateChanged();
  }

  /**
   * The FeatureFlags supplier is asked at call time, so a changed supplier result is seen on the
   * next read.
   */
  @Override
  public Object read() {
    flags.FlagStore store = flags.FlagRegistry.store;
    return ((flagvalues.FeatureFlagValues) flagvalues.FeatureFlags.INSTANCE.supplier.get()).value();
  }
}
