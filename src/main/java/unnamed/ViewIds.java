/*
 * Holds int identifiers as public static final fields and nothing else; callers read them by name.
 * Most values are written inline, while three fields get theirs in the static block. Across all
 * fields, values rise strictly in the order of the names sorted as text, which also shows that no
 * two fields share a value.
 */
package unnamed;

public final class ViewIds {
   /**
    * The accessibility_custom_action fields occupy consecutive values, from 2131296275 for _0 up
    * to 2131296306 for _9.
    */
   public static final int accessibility_action_clickable_span = 2131296274;
   public static final int accessibility_custom_action_0 = 2131296275;
   public static final int accessibility_custom_action_1 = 2131296276;
   /**
    * Text order puts _10 right after _1, so _1 is 2131296276 and _10 is 2131296277; a field's
    * numeric suffix cannot be used to compute its value.
    */
   public static final int accessibility_custom_action_10 = 2131296277;
   public static final int accessibility_custom_action_11 = 2131296278;
   public static final int accessibility_custom_action_12 = 2131296279;
   public static final int accessibility_custom_action_13 = 2131296280;
   public static final int accessibility_custom_action_14 = 2131296281;
   public static final int accessibility_custom_action_15 = 2131296282;
   public static final int accessibility_custom_action_16 = 2131296283;
   public static final int accessibility_custom_action_17 = 2131296284;
   public static final int accessibility_custom_action_18 = 2131296285;
   public static final int accessibility_custom_action_19 = 2131296286;
   /**
    * Likewise _2 comes after _19 and holds the next value, 2131296287.
    */
   public static final int accessibility_custom_action_2 = 2131296287;
   public static final int accessibility_custom_action_20 = 2131296288;
   public static final int accessibility_custom_action_21 = 2131296289;
   public static final int accessibility_custom_action_22 = 2131296290;
   public static final int accessibility_custom_action_23 = 2131296291;
   public static final int accessibility_custom_action_24 = 2131296292;
   public static final int accessibility_custom_action_25 = 2131296293;
   public static final int accessibility_custom_action_26 = 2131296294;
   public static final int accessibility_custom_action_27 = 2131296295;
   public static final int accessibility_custom_action_28 = 2131296296;
   public static final int accessibility_custom_action_29 = 2131296297;
   public static final int accessibility_custom_action_3 = 2131296298;
   public static final int accessibility_custom_action_30 = 2131296299;
   public static final int accessibility_custom_action_31 = 2131296300;
   public static final int accessibility_custom_action_4 = 2131296301;
   public static final int accessibility_custom_action_5 = 2131296302;
   public static final int accessibility_custom_action_6 = 2131296303;
   public static final int accessibility_custom_action_7 = 2131296304;
   public static final int accessibility_custom_action_8 = 2131296305;
   public static final int accessibility_custom_action_9 = 2131296306;
   /**
    * Values are not consecutive across the class: action_container is 2131296314 while the field
    * before it is 2131296306, so no id can be derived from a neighbour by adding a fixed step.
    */
   public static final int action_container = 2131296314;
   public static final int action_divider = 2131296316;
   public static final int action_image = 2131296317;
   public static final int action_text = 2131296324;
   public static final int actions = 2131296325;
   public static final int async = 2131296346;
   public static final int blocking = 2131296361;
   public static final int chronometer = 2131296406;
   public static final int dialog_button = 2131296454;
   public static final int forever = 2131296513;
   /**
    * Left without an initializer and set in the static block, so it is not a compile-time
    * constant: other classes read its value at run time instead of copying it into their own code,
    * and it cannot serve as a switch case label.
    */
   public static final int fragment_container_view_tag;
   public static final int icon = 2131296538;
   public static final int icon_group = 2131296539;
   public static final int info = 2131296552;
   public static final int italic = 2131296555;
   public static final int line1 = 2131296569;
   public static final int line3 = 2131296570;
   public static final int normal = 2131296734;
   public static final int notification_background = 2131296735;
   public static final int notification_main_column = 2131296736;
   public static final int notification_main_column_container = 2131296737;
   public static final int right_icon = 2131296792;
   public static final int right_side = 2131296793;
   /**
    * Same as fragment_container_view_tag: assigned in the static block, not inline.
    */
   public static final int special_effects_controller_view_tag;
   public static final int tag_accessibility_actions = 2131296887;
   public static final int tag_accessibility_clickable_spans = 2131296888;
   public static final int tag_accessibility_heading = 2131296889;
   public static final int tag_accessibility_pane_title = 2131296890;
   public static final int tag_screen_reader_focusable = 2131296894;
   public static final int tag_transition_group = 2131296896;
   public static final int tag_unhandled_key_event_manager = 2131296897;
   public static final int tag_unhandled_key_listeners = 2131296898;
   public static final int text = 2131296904;
   public static final int text2 = 2131296905;
   public static final int time = 2131296927;
   public static final int title = 2131296929;
   public static final int view_tree_lifecycle_owner = 2131296971;
   public static final int view_tree_saved_state_registry_owner = 2131296972;
   public static final int view_tree_view_model_store_owner = 2131296973;
   /**
    * Same as fragment_container_view_tag: assigned in the static block, not inline.
    */
   public static final int visible_removing_fragment_view_tag;

   static {
      // Each blank final must be assigned exactly once here; these values also keep the name-order
      // rise, e.g. 2131296514 falls between forever and icon.
      fragment_container_view_tag = 2131296514;
      special_effects_controller_view_tag = 2131296857;
      visible_removing_fragment_view_tag = 2131296976;
   }
}
