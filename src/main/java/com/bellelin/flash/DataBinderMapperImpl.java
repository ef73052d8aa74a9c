/*
 * Maps a layout resource id, plus the tag on the inflated root view, to the ViewDataBinding for
 * that layout across this module's 74 layouts. A static table first turns each R.layout id into a
 * private index from 1 to 74. getDataBinder then switches on that index, checks the root view's
 * tag against the exact "layout/<name>_0" string for the layout, and builds the binding class
 * paired with it; every case uses a different class. Ids that are not in the table give null. A
 * missing tag, or a tag for another layout, fails at once with an exception instead of building a
 * binding over the wrong views.
 */
package com.bellelin.flash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AppInfoBindingImpl;
import app.databinding.BgmFragmentBindingImpl;
import app.databinding.BgmItemBindingImpl;
import app.databinding.BgmListBindingImpl;
import app.databinding.CategoryBinding;
import app.databinding.TemplateActivityBindingImpl;
import app.databinding.CategoryItemBinding;
import app.databinding.CommonMenuBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ShowPrivacyOutDialogBinding;
import app.databinding.ContentDialogBindingImpl;
import app.databinding.ContentFrameBinding;
import app.databinding.CopyItemBindingImpl;
import app.databinding.CopyMenuItemBindingImpl;
import app.databinding.CopywritingRecordItemBindingImpl;
import app.databinding.CopywritingItemBindingImpl;
import app.databinding.CopywritingListBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.LinkPasteDialogBinding;
import app.databinding.DialogRecommendDubberRecyclerItemBinding;
import app.databinding.DialogRecyclerBinding;
import app.databinding.DialogTextBinding;
import app.databinding.DubbingEditActivityBindingImpl;
import app.databinding.DubbingFragmentBindingImpl;
import app.databinding.DubberDetailsBindingImpl;
import app.databinding.DubberItemBinding;
import app.databinding.DubberListItemBindingImpl;
import app.databinding.DubberListBinding;
import app.databinding.DubberPageBinding;
import app.databinding.DubberVideoItemBinding;
import app.databinding.DubbingContentBindingImpl;
import app.databinding.DubbingEditBinding;
import app.databinding.DubbingTaskItemBinding;
import app.databinding.FlashFrameBindingImpl;
import app.databinding.HomeCategoryBinding;
import app.databinding.ImageDialogBinding;
import app.databinding.InputDialogBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LogoutDialogBindingImpl;
import app.databinding.MainBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.MaterialLinkBindingImpl;
import app.databinding.NoWatermarkActivityBindingImpl;
import app.databinding.Md5CompareBinding;
import app.databinding.MemberPackageBinding;
import app.databinding.MemberPageBinding;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.MoreVideoItemBinding;
import app.databinding.NameItemBinding;
import app.databinding.PicItemBindingImpl;
import app.databinding.ProfileMenuItemBinding;
import app.databinding.ProfitableProjectBindingImpl;
import app.databinding.ProjectListBinding;
import app.databinding.RateVolumeDialogBindingImpl;
import app.databinding.RecommendDialogBinding;
import app.databinding.RecordListBindingImpl;
import app.databinding.MyDubbingActivityBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SplashBinding;
import app.databinding.SubtitleDialogBindingImpl;
import app.databinding.TemplateItemBindingImpl;
import app.databinding.TemplateListBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.ToolsBinding;
import app.databinding.TxtExtractActivityBinding;
import app.databinding.UrlInputBindingImpl;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoListBinding;
import app.databinding.VideoPagerBindingImpl;
import app.databinding.VideoPlayBindingImpl;
import app.databinding.WebCourseBinding;
import app.databinding.AudioItemBinding;
import app.databinding.AudioItemListBinding;


import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * The class holds no instance fields; its answers come only from the static lookup table and the
 * fixed switch. Any two instances therefore behave the same, and creating one costs nothing beyond
 * the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of these layouts", so a layout given index 0 could never be
   * reached.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  /**
   * The values run from 1 to 74 with no gaps, in alphabetical order of the layout names. Only
   * their distinctness matters: two constants with the same value would become duplicate case
   * labels, which does not compile.
   */
  private static final int LAYOUT_AIDUBBERFRAGMENT = 2;

  private static final int LAYOUT_AIFRAGMENT = 3;

  private static final int LAYOUT_APPPRAISEDIALOG = 4;

  private static final int LAYOUT_BGMACTIVITY = 5;

  private static final int LAYOUT_BGMLISTFRAGMENT = 6;

  private static final int LAYOUT_BGMLISTRECYCLERITEM = 7;

  private static final int LAYOUT_COPYWRITINGDETAILACTIVITY = 8;

  private static final int LAYOUT_COPYWRITINGFRAGMENT = 9;

  private static final int LAYOUT_COPYWRITINGLISTRECYCLERITEM = 10;

  private static final int LAYOUT_COPYWRITINGRECORDRECYCLERITEM = 11;

  private static final int LAYOUT_DIALOGPARAMSRECYCLERITEM = 12;

  private static final int LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM = 13;

  private static final int LAYOUT_DUBBERACTIVITY = 14;

  private static final int LAYOUT_DUBBERCATEGORYRECYCLERITEM = 15;

  private static final int LAYOUT_DUBBERDETAILACTIVITY = 16;

  private static final int LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM = 17;

  private static final int LAYOUT_DUBBEREMOTIONRECYCLERITEM = 18;

  private static final int LAYOUT_DUBBERFLATRECYCLERITEM = 19;

  private static final int LAYOUT_DUBBERLISTRECYCLERITEM = 20;

  private static final int LAYOUT_DUBBERTAGSRECYCLERVIEW = 21;

  private static final int LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW = 22;

  private static final int LAYOUT_DUBBINGEDITACTIVITY = 23;

  private static final int LAYOUT_DUBBINGFRAGMENT = 24;

  private static final int LAYOUT_DUBBINGPARAMSDIALOG = 25;

  private static final int LAYOUT_DUBBINGRECORDRECYCLERITEM = 26;

  private static final int LAYOUT_DUBBINGSETUPDIALOG = 27;

  private static final int LAYOUT_DUBBINGSYNTHESISACTIVITY = 28;

  private static final int LAYOUT_DUBBINGTOOLSRECYCLERITEM = 29;

  /**
   * Each constant is used twice: once in a put in the static block and once as a case label.
   * Adding a layout takes three steps: a new constant, a put that pairs it with its R.layout id,
   * and a case that checks the tag and builds the binding. A constant with a put but no case
   * passes the lookup, falls out of the switch and reaches return null.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 30;

  private static final int LAYOUT_HTMLACTIVITY = 31;

  /**
   * The include_ layouts get indexes exactly like the screens and items. Nothing here treats an
   * included layout differently: its root view must carry its own tag and is bound on its own.
   */
  private static final int LAYOUT_INCLUDEDUBBINGCONTENT = 32;

  private static final int LAYOUT_INCLUDEFLASHTITLE = 33;

  private static final int LAYOUT_LINKPASTEDIALOG = 34;

  private static final int LAYOUT_LOADINGDIALOG = 35;

  private static final int LAYOUT_LOGINACTIVITY = 36;

  private static final int LAYOUT_LOGOUTPOPUP = 37;

  private static final int LAYOUT_MAINACTIVITY = 38;

  private static final int LAYOUT_MAINRECOMMENDDIALOG = 39;

  private static final int LAYOUT_MATERIALACTIVITY = 40;

  private static final int LAYOUT_MATERIALPICRECYCLERITEM = 41;

  private static final int LAYOUT_MATERIALTYPEFRAGMENT = 42;

  private static final int LAYOUT_MD5MODIFYACTIVITY = 43;

  private static final int LAYOUT_MEMBERACTIVITY = 44;

  private static final int LAYOUT_MINEFRAGMENT = 45;

  private static final int LAYOUT_MOREVIDEOSACTIVITY = 46;

  private static final int LAYOUT_MOREVIDEOSRECYCLERITEM = 47;

  private static final int LAYOUT_MYCOPYWRITINGACTIVITY = 48;

  private static final int LAYOUT_MYDUBBINGACTIVITY = 49;

  private static final int LAYOUT_NOWATERMARKACTIVITY = 50;

  private static final int LAYOUT_POPULARFRAGMENT = 51;

  private static final int LAYOUT_PROFILEMENUITEM = 52;

  private static final int LAYOUT_PROJECTSRECYCLERITEM = 53;

  private static final int LAYOUT_PROMOTIONTEMPLATERECYCLERITEM = 54;

  private static final int LAYOUT_SETTINGACTIVITY = 55;

  private static final int LAYOUT_SETTINGRECYCLERVIEW = 56;

  private static final int LAYOUT_SHOWPRIVACYDIALOG = 57;

  private static final int LAYOUT_SHOWPRIVACYOUTDIALOG = 58;

  private static final int LAYOUT_SHOWSETDUBBINGNAMEDIALOG = 59;

  private static final int LAYOUT_SPLASHACTIVITY = 60;

  private static final int LAYOUT_TEMPLATEACTIVITY = 61;

  private static final int LAYOUT_TEMPLATEFRAGMENT = 62;

  private static final int LAYOUT_TEXTLISTRECYCLERITEM = 63;

  private static final int LAYOUT_TOOLSFRAGMENT = 64;

  private static final int LAYOUT_TXTEXTRACTACTIVITY = 65;

  private static final int LAYOUT_VIDEOACTIVITY = 66;

  private static final int LAYOUT_VIDEOLISTFRAGMENT = 67;

  private static final int LAYOUT_VIDEOLISTRECYCLERITEM = 68;

  private static final int LAYOUT_VIDEOPLAYRECYCLERITEM = 69;

  private static final int LAYOUT_VIPPACKAGERECYCLERVIEW = 70;

  private static final int LAYOUT_VIPPAYMENTDIALOG = 71;

  private static final int LAYOUT_VIPRETENTIONDIALOG = 72;

  private static final int LAYOUT_VOICERECOGNITIONACTIVITY = 73;

  /**
   * The highest index, 74, equals the number of layouts and also the capacity passed to the lookup
   * table. A new layout raises both.
   */
  private static final int LAYOUT_VOICERECOGNITIONFRAGMENT = 74;

  // Maps layout resource ids to the local layout indexes used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // The static block runs once, when the class is initialized, so the table is already full
    // before any getDataBinder call can read it. Each key is a resource id from R.layout and each
    // value is a private index. For example, R.layout.about_activity is stored against 1, and a
    // later lookup of that id yields LAYOUT_ABOUTACTIVITY.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    // The capacity of 74 given at construction matches the 74 puts, so filling the table does not
    // force its backing arrays to grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_dubber_fragment, LAYOUT_AIDUBBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_fragment, LAYOUT_AIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_praise_dialog, LAYOUT_APPPRAISEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_activity, LAYOUT_BGMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_list_fragment, LAYOUT_BGMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_list_recycler_item, LAYOUT_BGMLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_detail_activity, LAYOUT_COPYWRITINGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_fragment, LAYOUT_COPYWRITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_list_recycler_item, LAYOUT_COPYWRITINGLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_record_recycler_item, LAYOUT_COPYWRITINGRECORDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_params_recycler_item, LAYOUT_DIALOGPARAMSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_dubber_recycler_item, LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_activity, LAYOUT_DUBBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_category_recycler_item, LAYOUT_DUBBERCATEGORYRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_detail_activity, LAYOUT_DUBBERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_emotion_flat_recycler_item, LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_emotion_recycler_item, LAYOUT_DUBBEREMOTIONRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_flat_recycler_item, LAYOUT_DUBBERFLATRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_list_recycler_item, LAYOUT_DUBBERLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_tags_recycler_view, LAYOUT_DUBBERTAGSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_download_recycler_view, LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_edit_activity, LAYOUT_DUBBINGEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_fragment, LAYOUT_DUBBINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_params_dialog, LAYOUT_DUBBINGPARAMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_record_recycler_item, LAYOUT_DUBBINGRECORDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_setup_dialog, LAYOUT_DUBBINGSETUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_synthesis_activity, LAYOUT_DUBBINGSYNTHESISACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_tools_recycler_item, LAYOUT_DUBBINGTOOLSRECYCLERITEM);
    // Worked path: R.layout.home_fragment is stored against 30. getDataBinder(component, view,
    // R.layout.home_fragment) therefore switches to LAYOUT_HOMEFRAGMENT and expects the tag
    // "layout/home_fragment_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_activity, LAYOUT_HTMLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dubbing_content, LAYOUT_INCLUDEDUBBINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_flash_title, LAYOUT_INCLUDEFLASHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_paste_dialog, LAYOUT_LINKPASTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_dialog, LAYOUT_MAINRECOMMENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_activity, LAYOUT_MATERIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_pic_recycler_item, LAYOUT_MATERIALPICRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_type_fragment, LAYOUT_MATERIALTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.md5_modify_activity, LAYOUT_MD5MODIFYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_activity, LAYOUT_MEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_videos_activity, LAYOUT_MOREVIDEOSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_videos_recycler_item, LAYOUT_MOREVIDEOSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_copywriting_activity, LAYOUT_MYCOPYWRITINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dubbing_activity, LAYOUT_MYDUBBINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_watermark_activity, LAYOUT_NOWATERMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_fragment, LAYOUT_POPULARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.projects_recycler_item, LAYOUT_PROJECTSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_template_recycler_item, LAYOUT_PROMOTIONTEMPLATERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_recycler_view, LAYOUT_SETTINGRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_dialog, LAYOUT_SHOWPRIVACYDIALOG);
    // SparseIntArray.put replaces the value when a key already exists. If two lines here ever
    // named the same R.layout id, the later index would win and the earlier layout's case could no
    // longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_out_dialog, LAYOUT_SHOWPRIVACYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_set_dubbing_name_dialog, LAYOUT_SHOWSETDUBBINGNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_activity, LAYOUT_TEMPLATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_fragment, LAYOUT_TEMPLATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_list_recycler_item, LAYOUT_TEXTLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_extract_activity, LAYOUT_TXTEXTRACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_fragment, LAYOUT_VIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_recycler_item, LAYOUT_VIDEOLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_play_recycler_item, LAYOUT_VIDEOPLAYRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_recycler_view, LAYOUT_VIPPACKAGERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_payment_dialog, LAYOUT_VIPPAYMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_retention_dialog, LAYOUT_VIPRETENTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_recognition_activity, LAYOUT_VOICERECOGNITIONACTIVITY);
    // The block must list every index constant. A constant missing here is never produced by the
    // lookup, so its case is dead even though it compiles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_recognition_fragment, LAYOUT_VOICERECOGNITIONFRAGMENT);
  }

  /**
   * The order is fixed at two entries: the base adapters mapper first, then the com.bellelin.arch
   * mapper. This class only returns mappers here; it does not consult them itself.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
    // The list is sized for exactly its two entries. Each call builds new mapper instances instead
    // of returning shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bellelin.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds one inflated root view. For a known layout, view must be non-null and carry its layout
   * tag. There are four outcomes: an unknown layoutId gives null without touching the view; a
   * known id with a null tag throws RuntimeException; a known id with any other tag throws
   * IllegalArgumentException; a matching tag returns a new binding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent from the table, such as a layout bound by some other mapper, gives 0
    // here, which is SparseIntArray's default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real indexes. Skipping the whole block on 0 means an unknown layout
    // returns null even when view is null or untagged.
    if(localizedLayoutId > 0) {
      // The view is first read here, after the id is known to be in the table. A null view for a
      // known layout fails with NullPointerException from getTag before any tag check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a wrong tag below throws
        // IllegalArgumentException, which is its subclass. A caller that catches only
        // IllegalArgumentException will not catch the missing-tag case.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 74 cases ends in a return or a throw, so none falls through into the next.
      // Only an index with no case at all could leave the switch and reach return null.
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact string compare, then either a new binding or an
        // exception. Worked example: a view inflated from about_activity carries
        // "layout/about_activity_0" and yields a new AppInfoBindingImpl. If the same call receives
        // a view tagged "layout/main_activity_0", it throws an exception naming about_activity and
        // that received tag.
        case  LAYOUT_ABOUTACTIVITY: {
          // The compare is exact and case-sensitive, and it includes the "_0" suffix. Because
          // String.equals returns false for any object that is not a String, a view tagged with,
          // say, an Integer also falls through to the throw.
          if ("layout/about_activity_0".equals(tag)) {
            return new AppInfoBindingImpl(component, view);
          }
          // The message is built by string concatenation, so it shows the tag's toString. That
          // works for any tag type, since the tag is known to be non-null here.
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        // ai_dubber_fragment is paired with DubberPageBinding and ai_fragment with
        // ContentFrameBinding. A caller that casts the result of either must use these classes.
        case  LAYOUT_AIDUBBERFRAGMENT: {
          if ("layout/ai_dubber_fragment_0".equals(tag)) {
            return new DubberPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_dubber_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AIFRAGMENT: {
          if ("layout/ai_fragment_0".equals(tag)) {
            return new ContentFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPPRAISEDIALOG: {
          if ("layout/app_praise_dialog_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_praise_dialog is invalid. Received: " + tag);
        }
        // bgm_activity yields BgmFragmentBindingImpl, and bgm_list_fragment yields
        // BgmListBindingImpl. The layout names do not predict the class, so trace a layout's
        // binding through this switch rather than by matching names.
        case  LAYOUT_BGMACTIVITY: {
          if ("layout/bgm_activity_0".equals(tag)) {
            return new BgmFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BGMLISTFRAGMENT: {
          if ("layout/bgm_list_fragment_0".equals(tag)) {
            return new BgmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgm_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BGMLISTRECYCLERITEM: {
          if ("layout/bgm_list_recycler_item_0".equals(tag)) {
            return new BgmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgm_list_recycler_item is invalid. Received: " + tag);
        }
        // copywriting_detail_activity is bound by VideoPlayBindingImpl, not by a class carrying
        // the copywriting name. Casting this result to any other binding type fails with
        // ClassCastException.
        case  LAYOUT_COPYWRITINGDETAILACTIVITY: {
          if ("layout/copywriting_detail_activity_0".equals(tag)) {
            return new VideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for copywriting_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COPYWRITINGFRAGMENT: {
          if ("layout/copywriting_fragment_0".equals(tag)) {
            return new CopywritingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for copywriting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COPYWRITINGLISTRECYCLERITEM: {
          if ("layout/copywriting_list_recycler_item_0".equals(tag)) {
            return new CopywritingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for copywriting_list_recycler_item is invalid. Received: " + tag);
        }
        // copywriting_list_recycler_item and copywriting_record_recycler_item use two different
        // binding classes, CopywritingItemBindingImpl and CopywritingRecordItemBindingImpl. They are
        // not interchangeable.
        case  LAYOUT_COPYWRITINGRECORDRECYCLERITEM: {
          if ("layout/copywriting_record_recycler_item_0".equals(tag)) {
            return new CopywritingRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for copywriting_record_recycler_item is invalid. Received: " + tag);
        }
        // dialog_params_recycler_item gets DialogTextBinding, while dubbing_params_dialog further
        // down gets DialogRecyclerBinding. These are two layouts with two classes, and each is
        // checked against its own tag.
        case  LAYOUT_DIALOGPARAMSRECYCLERITEM: {
          if ("layout/dialog_params_recycler_item_0".equals(tag)) {
            return new DialogTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_params_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM: {
          if ("layout/dialog_recommend_dubber_recycler_item_0".equals(tag)) {
            return new DialogRecommendDubberRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_dubber_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBERACTIVITY: {
          if ("layout/dubber_activity_0".equals(tag)) {
            return new FlashFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBERCATEGORYRECYCLERITEM: {
          if ("layout/dubber_category_recycler_item_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_category_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBERDETAILACTIVITY: {
          if ("layout/dubber_detail_activity_0".equals(tag)) {
            return new DubberDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_detail_activity is invalid. Received: " + tag);
        }
        // The flat and non-flat emotion items differ: dubber_emotion_flat_recycler_item gets
        // AudioItemBinding and dubber_emotion_recycler_item gets AudioItemListBinding. A view
        // inflated from one layout but passed with the other's id fails the tag check.
        case  LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM: {
          if ("layout/dubber_emotion_flat_recycler_item_0".equals(tag)) {
            return new AudioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_emotion_flat_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBEREMOTIONRECYCLERITEM: {
          if ("layout/dubber_emotion_recycler_item_0".equals(tag)) {
            return new AudioItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_emotion_recycler_item is invalid. Received: " + tag);
        }
        // dubber_flat_recycler_item uses DubberItemBinding, while dubber_list_recycler_item below
        // uses DubberListItemBindingImpl. Each layout keeps its own class.
        case  LAYOUT_DUBBERFLATRECYCLERITEM: {
          if ("layout/dubber_flat_recycler_item_0".equals(tag)) {
            return new DubberItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_flat_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBERLISTRECYCLERITEM: {
          if ("layout/dubber_list_recycler_item_0".equals(tag)) {
            return new DubberListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_list_recycler_item is invalid. Received: " + tag);
        }
        // dubber_tags_recycler_view is bound by NameItemBinding. The tag must name the recycler
        // view layout, "layout/dubber_tags_recycler_view_0", whatever the class is called.
        case  LAYOUT_DUBBERTAGSRECYCLERVIEW: {
          if ("layout/dubber_tags_recycler_view_0".equals(tag)) {
            return new NameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubber_tags_recycler_view is invalid. Received: " + tag);
        }
        // dubbing_download_recycler_view yields CopyMenuItemBindingImpl, while
        // text_list_recycler_item later yields CopyItemBindingImpl. The two classes are distinct
        // and not interchangeable between these layouts.
        case  LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW: {
          if ("layout/dubbing_download_recycler_view_0".equals(tag)) {
            return new CopyMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_download_recycler_view is invalid. Received: " + tag);
        }
        // dubbing_edit_activity and dubbing_fragment are bound by DubbingEditActivityBindingImpl
        // and DubbingFragmentBindingImpl respectively. Swapping them would pair each class with the
        // other layout's views.
        case  LAYOUT_DUBBINGEDITACTIVITY: {
          if ("layout/dubbing_edit_activity_0".equals(tag)) {
            return new DubbingEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBINGFRAGMENT: {
          if ("layout/dubbing_fragment_0".equals(tag)) {
            return new DubbingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_fragment is invalid. Received: " + tag);
        }
        // dubbing_params_dialog is bound by DialogRecyclerBinding. Its tag check is independent of
        // dialog_params_recycler_item, even though both layouts concern params.
        case  LAYOUT_DUBBINGPARAMSDIALOG: {
          if ("layout/dubbing_params_dialog_0".equals(tag)) {
            return new DialogRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_params_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBINGRECORDRECYCLERITEM: {
          if ("layout/dubbing_record_recycler_item_0".equals(tag)) {
            return new DubbingTaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_record_recycler_item is invalid. Received: " + tag);
        }
        // dubbing_setup_dialog is paired with RateVolumeDialogBindingImpl. Any code that inflates
        // this dialog layout and casts the binding must expect that class.
        case  LAYOUT_DUBBINGSETUPDIALOG: {
          if ("layout/dubbing_setup_dialog_0".equals(tag)) {
            return new RateVolumeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_setup_dialog is invalid. Received: " + tag);
        }
        // dubbing_synthesis_activity returns DubbingContentBindingImpl, while
        // include_dubbing_content below returns DubbingEditBinding. The crossed names mean the
        // class named after "content" belongs to the synthesis screen, not to the included content
        // layout.
        case  LAYOUT_DUBBINGSYNTHESISACTIVITY: {
          if ("layout/dubbing_synthesis_activity_0".equals(tag)) {
            return new DubbingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_synthesis_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DUBBINGTOOLSRECYCLERITEM: {
          if ("layout/dubbing_tools_recycler_item_0".equals(tag)) {
            return new CommonMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dubbing_tools_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HTMLACTIVITY: {
          if ("layout/html_activity_0".equals(tag)) {
            return new WebCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for html_activity is invalid. Received: " + tag);
        }
        // include_dubbing_content is bound by DubbingEditBinding, which is a different class from
        // DubbingEditActivityBindingImpl for dubbing_edit_activity. The included layout is checked
        // against its own tag "layout/include_dubbing_content_0".
        case  LAYOUT_INCLUDEDUBBINGCONTENT: {
          if ("layout/include_dubbing_content_0".equals(tag)) {
            return new DubbingEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dubbing_content is invalid. Received: " + tag);
        }
        // include_flash_title yields TitleBarBindingImpl, and dubber_activity above yields
        // FlashFrameBindingImpl. The "flash" in a layout name and the "flash" in a class name do
        // not line up.
        case  LAYOUT_INCLUDEFLASHTITLE: {
          if ("layout/include_flash_title_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_flash_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKPASTEDIALOG: {
          if ("layout/link_paste_dialog_0".equals(tag)) {
            return new LinkPasteDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for link_paste_dialog is invalid. Received: " + tag);
        }
        // loading_dialog is bound by ContentDialogBindingImpl. Even a loading dialog's root must
        // carry the "layout/loading_dialog_0" tag; a null tag throws RuntimeException before this
        // case is reached.
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new ContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTPOPUP: {
          if ("layout/logout_popup_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINRECOMMENDDIALOG: {
          if ("layout/main_recommend_dialog_0".equals(tag)) {
            return new RecommendDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_recommend_dialog is invalid. Received: " + tag);
        }
        // material_activity, more_videos_activity and no_watermark_activity use three separate
        // binding classes: MaterialLinkBindingImpl, SearchBindingImpl and
        // NoWatermarkActivityBindingImpl.
        case  LAYOUT_MATERIALACTIVITY: {
          if ("layout/material_activity_0".equals(tag)) {
            return new MaterialLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for material_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATERIALPICRECYCLERITEM: {
          if ("layout/material_pic_recycler_item_0".equals(tag)) {
            return new PicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for material_pic_recycler_item is invalid. Received: " + tag);
        }
        // material_type_fragment returns VideoListBinding, whereas video_list_fragment further
        // down returns DubberListBinding. Layout and class names cross here, so each pairing has
        // to be read case by case.
        case  LAYOUT_MATERIALTYPEFRAGMENT: {
          if ("layout/material_type_fragment_0".equals(tag)) {
            return new VideoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for material_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MD5MODIFYACTIVITY: {
          if ("layout/md5_modify_activity_0".equals(tag)) {
            return new Md5CompareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for md5_modify_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERACTIVITY: {
          if ("layout/member_activity_0".equals(tag)) {
            return new MemberPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for member_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREVIDEOSACTIVITY: {
          if ("layout/more_videos_activity_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_videos_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREVIDEOSRECYCLERITEM: {
          if ("layout/more_videos_recycler_item_0".equals(tag)) {
            return new MoreVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_videos_recycler_item is invalid. Received: " + tag);
        }
        // my_copywriting_activity and my_dubbing_activity use RecordListBindingImpl and
        // MyDubbingActivityBindingImpl respectively.
        case  LAYOUT_MYCOPYWRITINGACTIVITY: {
          if ("layout/my_copywriting_activity_0".equals(tag)) {
            return new RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_copywriting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDUBBINGACTIVITY: {
          if ("layout/my_dubbing_activity_0".equals(tag)) {
            return new MyDubbingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_dubbing_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOWATERMARKACTIVITY: {
          if ("layout/no_watermark_activity_0".equals(tag)) {
            return new NoWatermarkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_watermark_activity is invalid. Received: " + tag);
        }
        // popular_fragment gets ProjectListBinding, and projects_recycler_item below gets
        // ProfitableProjectBindingImpl. These are separate classes for the list screen and for its
        // item layout.
        case  LAYOUT_POPULARFRAGMENT: {
          if ("layout/popular_fragment_0".equals(tag)) {
            return new ProjectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMENUITEM: {
          if ("layout/profile_menu_item_0".equals(tag)) {
            return new ProfileMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTSRECYCLERITEM: {
          if ("layout/projects_recycler_item_0".equals(tag)) {
            return new ProfitableProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for projects_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONTEMPLATERECYCLERITEM: {
          if ("layout/promotion_template_recycler_item_0".equals(tag)) {
            return new TemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_template_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        // setting_recycler_view is bound by TextPairBinding, which is separate from
        // SettingsBinding used for setting_activity above.
        case  LAYOUT_SETTINGRECYCLERVIEW: {
          if ("layout/setting_recycler_view_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_recycler_view is invalid. Received: " + tag);
        }
        // show_privacy_dialog and show_privacy_out_dialog use ConfirmDialogBinding and
        // ShowPrivacyOutDialogBinding respectively. Each dialog layout keeps its own binding class.
        case  LAYOUT_SHOWPRIVACYDIALOG: {
          if ("layout/show_privacy_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_privacy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWPRIVACYOUTDIALOG: {
          if ("layout/show_privacy_out_dialog_0".equals(tag)) {
            return new ShowPrivacyOutDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_privacy_out_dialog is invalid. Received: " + tag);
        }
        // show_set_dubbing_name_dialog yields InputDialogBindingImpl. Its tag carries the full
        // layout name, so a shortened or renamed tag throws IllegalArgumentException.
        case  LAYOUT_SHOWSETDUBBINGNAMEDIALOG: {
          if ("layout/show_set_dubbing_name_dialog_0".equals(tag)) {
            return new InputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_set_dubbing_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        // template_activity is bound by TemplateActivityBindingImpl, while
        // voice_recognition_activity further down uses CategoryBinding. The two are separate
        // classes paired with separate layouts.
        case  LAYOUT_TEMPLATEACTIVITY: {
          if ("layout/template_activity_0".equals(tag)) {
            return new TemplateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEFRAGMENT: {
          if ("layout/template_fragment_0".equals(tag)) {
            return new TemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTLISTRECYCLERITEM: {
          if ("layout/text_list_recycler_item_0".equals(tag)) {
            return new CopyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new ToolsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TXTEXTRACTACTIVITY: {
          if ("layout/txt_extract_activity_0".equals(tag)) {
            return new TxtExtractActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for txt_extract_activity is invalid. Received: " + tag);
        }
        // video_activity is bound by VideoPagerBindingImpl, which differs from
        // VideoPlayBindingImpl for copywriting_detail_activity. Both names start with "Video", so
        // check the case before casting.
        case  LAYOUT_VIDEOACTIVITY: {
          if ("layout/video_activity_0".equals(tag)) {
            return new VideoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
        }
        // video_list_fragment returns DubberListBinding and video_list_recycler_item returns
        // DubberVideoItemBinding. The list screen and its item each keep their own class.
        case  LAYOUT_VIDEOLISTFRAGMENT: {
          if ("layout/video_list_fragment_0".equals(tag)) {
            return new DubberListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTRECYCLERITEM: {
          if ("layout/video_list_recycler_item_0".equals(tag)) {
            return new DubberVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYRECYCLERITEM: {
          if ("layout/video_play_recycler_item_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPACKAGERECYCLERVIEW: {
          if ("layout/vip_package_recycler_view_0".equals(tag)) {
            return new MemberPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_package_recycler_view is invalid. Received: " + tag);
        }
        // vip_payment_dialog is bound by SubtitleDialogBindingImpl and vip_retention_dialog by
        // ImageDialogBinding. The two VIP dialogs share no binding class.
        case  LAYOUT_VIPPAYMENTDIALOG: {
          if ("layout/vip_payment_dialog_0".equals(tag)) {
            return new SubtitleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_payment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRETENTIONDIALOG: {
          if ("layout/vip_retention_dialog_0".equals(tag)) {
            return new ImageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_retention_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICERECOGNITIONACTIVITY: {
          if ("layout/voice_recognition_activity_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_recognition_activity is invalid. Received: " + tag);
        }
        // voice_recognition_fragment yields UrlInputBindingImpl. This is the last case, and like
        // every case before it, it ends in either a return or a throw.
        case  LAYOUT_VOICERECOGNITIONFRAGMENT: {
          if ("layout/voice_recognition_fragment_0".equals(tag)) {
            return new UrlInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_recognition_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup returned 0, because every known index hits a case that returns
    // or throws. Null is therefore the answer for every layout id outside this table.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. The array must be non-null and
   * non-empty, and for a known layout its first element must be non-null and tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so no exception is raised for an empty
    // inflation, even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation from resource id to index as in the single-view overload; an id
    // outside the table gives 0, and the method skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and the other roots are not inspected. A null element at
      // index 0 throws NullPointerException here for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same missing-tag rule and the same exception type as the single-view
        // overload, so callers see identical failures for an untagged first root.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks ends here with null. Within this class, bindings are
    // built only by the single-view overload; this one only validates the first root's tag.
    return null;
  }
}
