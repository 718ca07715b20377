/*
 * Resolves Android data binding objects for this app's layouts, and also answers the reverse
 * lookups from a tag string to a layout and from a property id to its name. A layout resource id
 * is translated through layoutIds into a dense internal id from 1 to 167. getDataBinder then
 * checks the root view's tag and hands off to one of four helper methods, each switching over its
 * block of ids, matching the exact tag string and constructing the matching BindingImpl. Every
 * method first offers its call to PatchProxy through the shared static patchRedirect, and runs its
 * own body only when that is declined.
 */
package com.ss.android.learning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.databinding.ActivityAccountPopupLoginBindingImpl;
import com.ss.android.learning.databinding.ActivityActivateRewardBindingImpl;
import com.ss.android.learning.databinding.ActivityArticleBindingImpl;
import com.ss.android.learning.databinding.ActivityChallengeListBindingImpl;
import com.ss.android.learning.databinding.ActivityCommentAllBindingImpl;
import com.ss.android.learning.databinding.ActivityCommentBindingImpl;
import com.ss.android.learning.databinding.ActivityCommentShareBindingImpl;
import com.ss.android.learning.databinding.ActivityCourseBindingImpl;
import com.ss.android.learning.databinding.ActivityCourseCategoryBindingImpl;
import com.ss.android.learning.databinding.ActivityDailyFreeBindingImpl;
import com.ss.android.learning.databinding.ActivityDetailAudioBindingImpl;
import com.ss.android.learning.databinding.ActivityDownloadedDetailBindingImpl;
import com.ss.android.learning.databinding.ActivityDownloadingBindingImpl;
import com.ss.android.learning.databinding.ActivityEbookCategoryBindingImpl;
import com.ss.android.learning.databinding.ActivityGalleryBindingImpl;
import com.ss.android.learning.databinding.ActivityMainBindingImpl;
import com.ss.android.learning.databinding.ActivityPlayHistoryBindingImpl;
import com.ss.android.learning.databinding.ActivityRankBindingImpl;
import com.ss.android.learning.databinding.ActivityReadingColumnBindingImpl;
import com.ss.android.learning.databinding.ActivityRedemptionBindingImpl;
import com.ss.android.learning.databinding.ActivitySettingBindingImpl;
import com.ss.android.learning.databinding.ActivitySubjectListBindingImpl;
import com.ss.android.learning.databinding.ActivityUserPrivacyAlertBindingImpl;
import com.ss.android.learning.databinding.ActivityVersionBindingImpl;
import com.ss.android.learning.databinding.ActivityVideoDetailBindingImpl;
import com.ss.android.learning.databinding.ActivityWebviewBindingImpl;
import com.ss.android.learning.databinding.ActivityWebviewBindingV20Impl;
import com.ss.android.learning.databinding.AudioCountDownItemBindingImpl;
import com.ss.android.learning.databinding.AudioDetailReplyHeaderBindingImpl;
import com.ss.android.learning.databinding.AudioGuideDialogBindingImpl;
import com.ss.android.learning.databinding.AudioPlayTimelineBindingImpl;
import com.ss.android.learning.databinding.AudioPopListItemBindingImpl;
import com.ss.android.learning.databinding.AudioPopListMoreBindingImpl;
import com.ss.android.learning.databinding.AudioPopThumbCursorBindingImpl;
import com.ss.android.learning.databinding.AudioRecommendCommonItemBindingImpl;
import com.ss.android.learning.databinding.CommentInputDialogBindingImpl;
import com.ss.android.learning.databinding.CommonAlertDialogBindingImpl;
import com.ss.android.learning.databinding.CommonInputAlertDialogBindingImpl;
import com.ss.android.learning.databinding.ComponentAudioOperateViewBindingImpl;
import com.ss.android.learning.databinding.ComponentCommentbarBindingImpl;
import com.ss.android.learning.databinding.ComponentCommonRefreshHeaderBindingImpl;
import com.ss.android.learning.databinding.ComponentLoadingViewBindingImpl;
import com.ss.android.learning.databinding.ComponentSimpleSectionListInputItemBindingImpl;
import com.ss.android.learning.databinding.ComponentSimpleSectionListItemBindingImpl;
import com.ss.android.learning.databinding.ComponentTitleBarBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountLabelEditTextBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountLoginAuthCodeConfirmDialogBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountLoginBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountLoginFormBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountNumberInputBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountPopupLoginBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountProfileBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountUserInfoBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountUserInfoNavBindingImpl;
import com.ss.android.learning.databinding.ContainerAccountUserInfoNavLabelBindingImpl;
import com.ss.android.learning.databinding.ContainerBookFeatureCategoryBindingImpl;
import com.ss.android.learning.databinding.ContainerBookFeatureCategoryItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookGuessLikeBindingImpl;
import com.ss.android.learning.databinding.ContainerBookListSubjectBindingImpl;
import com.ss.android.learning.databinding.ContainerBookListSubjectItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookNewBookOnSaleBindingImpl;
import com.ss.android.learning.databinding.ContainerBookNewBookOnSaleItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookPreSaleBindingImpl;
import com.ss.android.learning.databinding.ContainerBookPreSaleItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookSellRankBindingImpl;
import com.ss.android.learning.databinding.ContainerBookSellRankItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookSellRankTagItemBindingImpl;
import com.ss.android.learning.databinding.ContainerBookVipBannerBindingImpl;
import com.ss.android.learning.databinding.ContainerChallengeItemBindingImpl;
import com.ss.android.learning.databinding.ContainerChallengeListBindingImpl;
import com.ss.android.learning.databinding.ContainerCommentInputViewBindingImpl;
import com.ss.android.learning.databinding.ContainerCommentItemBindingImpl;
import com.ss.android.learning.databinding.ContainerCommentListBindingImpl;
import com.ss.android.learning.databinding.ContainerCourseBuyActionBarBindingImpl;
import com.ss.android.learning.databinding.ContainerCourseCategoryItemBindingImpl;
import com.ss.android.learning.databinding.ContainerCourseHeaderBindingImpl;
import com.ss.android.learning.databinding.ContainerCourseThumbnailBindingImpl;
import com.ss.android.learning.databinding.ContainerDownloadingItemBindingImpl;
import com.ss.android.learning.databinding.ContainerEbookCategoryPageBindingImpl;
import com.ss.android.learning.databinding.ContainerFeedCategoryItemBindingImpl;
import com.ss.android.learning.databinding.ContainerFeedFeatureCategoryBindingImpl;
import com.ss.android.learning.databinding.ContainerFeedFeatureSubCategoryItemBindingImpl;
import com.ss.android.learning.databinding.ContainerFeedFreeColumnCourseBindingImpl;
import com.ss.android.learning.databinding.ContainerFeedFreeItemBindingImpl;
import com.ss.android.learning.databinding.ContainerFoundListBindingImpl;
import com.ss.android.learning.databinding.ContainerGalleryImageBindingImpl;
import com.ss.android.learning.databinding.ContainerIndexTopBarBindingImpl;
import com.ss.android.learning.databinding.ContainerLoginAgreementBindingImpl;
import com.ss.android.learning.databinding.ContainerLoginPlatformsBindingImpl;
import com.ss.android.learning.databinding.ContainerMainBannerBindingImpl;
import com.ss.android.learning.databinding.ContainerMainBookCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainCommonCardBindingImpl;
import com.ss.android.learning.databinding.ContainerMainCommonCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainFreeColumnBindingImpl;
import com.ss.android.learning.databinding.ContainerMainGuessYouLikeBindingImpl;
import com.ss.android.learning.databinding.ContainerMainRecentCardBindingImpl;
import com.ss.android.learning.databinding.ContainerMainRecentCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainRecommendCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainTabItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainTopColumnBindingImpl;
import com.ss.android.learning.databinding.ContainerMainTopColumnCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerMainTopicBindingImpl;
import com.ss.android.learning.databinding.ContainerMainTopicCardItemBindingImpl;
import com.ss.android.learning.databinding.ContainerOpenScreenLoginBindingImpl;
import com.ss.android.learning.databinding.ContainerPlugininfoItemBindingImpl;
import com.ss.android.learning.databinding.ContainerPurchasedUserToVipBindingImpl;
import com.ss.android.learning.databinding.ContainerReadingBookBindingImpl;
import com.ss.android.learning.databinding.ContainerScoreItemBindingImpl;
import com.ss.android.learning.databinding.ContainerScoreListBindingImpl;
import com.ss.android.learning.databinding.ContainerScoreListFooterBindingImpl;
import com.ss.android.learning.databinding.ContainerSettingDebugBindingImpl;
import com.ss.android.learning.databinding.ContainerSettingDebugPlugininfoBindingImpl;
import com.ss.android.learning.databinding.ContainerSettingItemBindingImpl;
import com.ss.android.learning.databinding.ContainerVideoRecommendItemBindingImpl;
import com.ss.android.learning.databinding.ContainerVideoRecommendListBindingImpl;
import com.ss.android.learning.databinding.CourseBottomGuideBindingImpl;
import com.ss.android.learning.databinding.CourseItemContentsBindingImpl;
import com.ss.android.learning.databinding.CourseItemListBindingImpl;
import com.ss.android.learning.databinding.CourseTabsBindingImpl;
import com.ss.android.learning.databinding.DailyFreeDateBindingImpl;
import com.ss.android.learning.databinding.DailyFreeItemBindingImpl;
import com.ss.android.learning.databinding.DialogPurchasedUserToVipConfirmBindingImpl;
import com.ss.android.learning.databinding.DialogRedeemResultBindingImpl;
import com.ss.android.learning.databinding.DownloadCourseItemBindingImpl;
import com.ss.android.learning.databinding.DownloadDetailItemBindingImpl;
import com.ss.android.learning.databinding.DownloadVipBannerBindingImpl;
import com.ss.android.learning.databinding.EbookCategorySortLayoutBindingImpl;
import com.ss.android.learning.databinding.FeedContentViewAllBindingImpl;
import com.ss.android.learning.databinding.FoundEssenceListCardBindingImpl;
import com.ss.android.learning.databinding.FoundEssenceListItemBindingImpl;
import com.ss.android.learning.databinding.FoundItemBargainBindingImpl;
import com.ss.android.learning.databinding.FoundRankHeaderBindingImpl;
import com.ss.android.learning.databinding.FoundRankListCardBindingImpl;
import com.ss.android.learning.databinding.FoundRankListItemBindingImpl;
import com.ss.android.learning.databinding.FoundRecommendCardBindingImpl;
import com.ss.android.learning.databinding.FoundRecommendItemBindingImpl;
import com.ss.android.learning.databinding.FoundTodayPriceCardBindingImpl;
import com.ss.android.learning.databinding.FragmentDownloadedBindingImpl;
import com.ss.android.learning.databinding.HotSellBookRankVipBindingImpl;
import com.ss.android.learning.databinding.ItemReadingColumnCourseBindingImpl;
import com.ss.android.learning.databinding.ItemReadingColumnListBindingImpl;
import com.ss.android.learning.databinding.ItemReadingColumnMenuBindingImpl;
import com.ss.android.learning.databinding.ItemSubjectListBindingImpl;
import com.ss.android.learning.databinding.NothingBindingImpl;
import com.ss.android.learning.databinding.PageTabIndexBindingImpl;
import com.ss.android.learning.databinding.PageTemplateBindingImpl;
import com.ss.android.learning.databinding.PlayHistoryDateBindingImpl;
import com.ss.android.learning.databinding.PlayHistoryItemBindingImpl;
import com.ss.android.learning.databinding.PopupAudioBottomBindingImpl;
import com.ss.android.learning.databinding.PresenterReadingDetailColumnBindingImpl;
import com.ss.android.learning.databinding.ProfileVipCardLayoutBindingImpl;
import com.ss.android.learning.databinding.ProfileVipCardLayoutMaskBindingImpl;
import com.ss.android.learning.databinding.RankBookItemBindingImpl;
import com.ss.android.learning.databinding.RankCommonItemBindingImpl;
import com.ss.android.learning.databinding.RewardAcquireRemindBindingImpl;
import com.ss.android.learning.databinding.SubscribeFragmentBindingImpl;
import com.ss.android.learning.databinding.SubscribeItemBindingImpl;
import com.ss.android.learning.databinding.SubscribePlaceholderBindingImpl;
import com.ss.android.learning.databinding.SubscribeTabFragmentBindingImpl;
import com.ss.android.learning.databinding.SubscribeVipBannerBindingImpl;
import com.ss.android.learning.databinding.TitleAlertPopWindowBindingImpl;
import com.ss.android.learning.databinding.TopLearningItemBindingImpl;
import com.ss.android.learning.databinding.VersionUpdateDialogBindingImpl;
import com.ss.android.learning.databinding.VideoCourseCardBindingImpl;
import com.ss.android.learning.databinding.VideoOperateButtonBindingImpl;
import com.ss.android.learning.databinding.VideoPlayProgressDialogBindingImpl;
import com.ss.android.learning.databinding.VideoPlayTimelineBindingImpl;
import com.ss.android.learning.databinding.VideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module. All state is static: the
 * layoutIds table and the patchRedirect hook are shared by every instance, and the two nested
 * lookup tables belong to their holder classes. Creating several mapper instances therefore adds
 * nothing but the object itself. After its static initializer finishes, no table in this file is
 * written again, and every later access only reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed into the PatchProxy.isSupport check at the top of every method here, including the
   * private helpers, and the answer to that check decides whether the method runs its own body or
   * returns the result of PatchProxy.accessDispatch. The field is public, static and not final, so
   * it can be assigned from outside this file. Nothing in this file assigns it, and whatever value
   * it holds at call time is the one consulted.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Internal layout numbers run densely from 1 to 167, in the alphabetical order of the layout
   * names. Zero is left unused, which matters because layoutIds.get returns 0 for an unknown
   * layout and getDataBinder treats anything not above 0 as unmapped. The numbers also decide
   * dispatch: getDataBinder sends id n to helper (n - 1) / 50. Ids 1 to 50 must therefore have
   * their case in internalGetViewDataBinding0, 51 to 100 in the second helper, and so on.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTPOPUPLOGIN = 1;

  private static final int LAYOUT_ACTIVITYACTIVATEREWARD = 2;

  private static final int LAYOUT_ACTIVITYARTICLE = 3;

  private static final int LAYOUT_ACTIVITYCHALLENGELIST = 4;

  private static final int LAYOUT_ACTIVITYCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYCOMMENTALL = 6;

  private static final int LAYOUT_ACTIVITYCOMMENTSHARE = 7;

  private static final int LAYOUT_ACTIVITYCOURSE = 8;

  private static final int LAYOUT_ACTIVITYCOURSECATEGORY = 9;

  private static final int LAYOUT_ACTIVITYDAILYFREE = 10;

  private static final int LAYOUT_ACTIVITYDETAILAUDIO = 11;

  private static final int LAYOUT_ACTIVITYDOWNLOADEDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYDOWNLOADING = 13;

  private static final int LAYOUT_ACTIVITYEBOOKCATEGORY = 14;

  private static final int LAYOUT_ACTIVITYGALLERY = 15;

  /**
   * Value 16. Full trace for this layout: getDataBinder receives R.layout.activity_main, layoutIds
   * returns 16, and (16 - 1) / 50 = 0 selects internalGetViewDataBinding0. That helper's case 16
   * accepts only the tag layout/activity_main_0 and then builds ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYPLAYHISTORY = 17;

  private static final int LAYOUT_ACTIVITYRANK = 18;

  private static final int LAYOUT_ACTIVITYREADINGCOLUMN = 19;

  private static final int LAYOUT_ACTIVITYREDEMPTION = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSUBJECTLIST = 22;

  private static final int LAYOUT_ACTIVITYUSERPRIVACYALERT = 23;

  private static final int LAYOUT_ACTIVITYVERSION = 24;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 25;

  /**
   * Value 26. This is the only layout with two tagged variants, the plain layout tag and a
   * layout-v20 tag. Its case in internalGetViewDataBinding0 builds a different binding class for
   * each. Both variants share this one internal number and the one R.layout.activity_webview key
   * in layoutIds, so only the tag string tells them apart.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 26;

  private static final int LAYOUT_AUDIOCOUNTDOWNITEM = 27;

  private static final int LAYOUT_AUDIODETAILREPLYHEADER = 28;

  private static final int LAYOUT_AUDIOGUIDEDIALOG = 29;

  private static final int LAYOUT_AUDIOPLAYTIMELINE = 30;

  private static final int LAYOUT_AUDIOPOPLISTITEM = 31;

  private static final int LAYOUT_AUDIOPOPLISTMORE = 32;

  private static final int LAYOUT_AUDIOPOPTHUMBCURSOR = 33;

  private static final int LAYOUT_AUDIORECOMMENDCOMMONITEM = 34;

  private static final int LAYOUT_COMMENTINPUTDIALOG = 35;

  private static final int LAYOUT_COMMONALERTDIALOG = 36;

  private static final int LAYOUT_COMMONINPUTALERTDIALOG = 37;

  private static final int LAYOUT_COMPONENTAUDIOOPERATEVIEW = 38;

  private static final int LAYOUT_COMPONENTCOMMENTBAR = 39;

  private static final int LAYOUT_COMPONENTCOMMONREFRESHHEADER = 40;

  /**
   * Value 41. This is one of the two layouts whose binding constructor takes an array of views.
   * getDataBinder(component, View[], int) accepts it directly, and the single-view path wraps its
   * one view in a one-element array before building it.
   */
  private static final int LAYOUT_COMPONENTLOADINGVIEW = 41;

  private static final int LAYOUT_COMPONENTSIMPLESECTIONLISTINPUTITEM = 42;

  private static final int LAYOUT_COMPONENTSIMPLESECTIONLISTITEM = 43;

  private static final int LAYOUT_COMPONENTTITLEBAR = 44;

  private static final int LAYOUT_CONTAINERACCOUNTLABELEDITTEXT = 45;

  private static final int LAYOUT_CONTAINERACCOUNTLOGIN = 46;

  private static final int LAYOUT_CONTAINERACCOUNTLOGINAUTHCODECONFIRMDIALOG = 47;

  private static final int LAYOUT_CONTAINERACCOUNTLOGINFORM = 48;

  private static final int LAYOUT_CONTAINERACCOUNTNUMBERINPUT = 49;

  /**
   * Value 50, the last id in the first block. (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0, and that helper's switch ends with it.
   */
  private static final int LAYOUT_CONTAINERACCOUNTPOPUPLOGIN = 50;

  /**
   * Value 51 starts the second block. (51 - 1) / 50 = 1, so ids 51 to 100 are handled by
   * internalGetViewDataBinding1. If a layout were inserted earlier in the alphabet and the numbers
   * shifted up by one, the layout now at 50 would become 51, and its case would have to move from
   * the first helper to the second.
   */
  private static final int LAYOUT_CONTAINERACCOUNTPROFILE = 51;

  private static final int LAYOUT_CONTAINERACCOUNTUSERINFO = 52;

  private static final int LAYOUT_CONTAINERACCOUNTUSERINFONAV = 53;

  private static final int LAYOUT_CONTAINERACCOUNTUSERINFONAVLABEL = 54;

  private static final int LAYOUT_CONTAINERBOOKFEATURECATEGORY = 55;

  private static final int LAYOUT_CONTAINERBOOKFEATURECATEGORYITEM = 56;

  private static final int LAYOUT_CONTAINERBOOKGUESSLIKE = 57;

  private static final int LAYOUT_CONTAINERBOOKLISTSUBJECT = 58;

  private static final int LAYOUT_CONTAINERBOOKLISTSUBJECTITEM = 59;

  private static final int LAYOUT_CONTAINERBOOKNEWBOOKONSALE = 60;

  private static final int LAYOUT_CONTAINERBOOKNEWBOOKONSALEITEM = 61;

  private static final int LAYOUT_CONTAINERBOOKPRESALE = 62;

  private static final int LAYOUT_CONTAINERBOOKPRESALEITEM = 63;

  private static final int LAYOUT_CONTAINERBOOKSELLRANK = 64;

  private static final int LAYOUT_CONTAINERBOOKSELLRANKITEM = 65;

  private static final int LAYOUT_CONTAINERBOOKSELLRANKTAGITEM = 66;

  private static final int LAYOUT_CONTAINERBOOKVIPBANNER = 67;

  private static final int LAYOUT_CONTAINERCHALLENGEITEM = 68;

  private static final int LAYOUT_CONTAINERCHALLENGELIST = 69;

  private static final int LAYOUT_CONTAINERCOMMENTINPUTVIEW = 70;

  private static final int LAYOUT_CONTAINERCOMMENTITEM = 71;

  private static final int LAYOUT_CONTAINERCOMMENTLIST = 72;

  private static final int LAYOUT_CONTAINERCOURSEBUYACTIONBAR = 73;

  private static final int LAYOUT_CONTAINERCOURSECATEGORYITEM = 74;

  private static final int LAYOUT_CONTAINERCOURSEHEADER = 75;

  private static final int LAYOUT_CONTAINERCOURSETHUMBNAIL = 76;

  private static final int LAYOUT_CONTAINERDOWNLOADINGITEM = 77;

  private static final int LAYOUT_CONTAINEREBOOKCATEGORYPAGE = 78;

  private static final int LAYOUT_CONTAINERFEEDCATEGORYITEM = 79;

  private static final int LAYOUT_CONTAINERFEEDFEATURECATEGORY = 80;

  private static final int LAYOUT_CONTAINERFEEDFEATURESUBCATEGORYITEM = 81;

  private static final int LAYOUT_CONTAINERFEEDFREECOLUMNCOURSE = 82;

  private static final int LAYOUT_CONTAINERFEEDFREEITEM = 83;

  private static final int LAYOUT_CONTAINERFOUNDLIST = 84;

  private static final int LAYOUT_CONTAINERGALLERYIMAGE = 85;

  private static final int LAYOUT_CONTAINERINDEXTOPBAR = 86;

  private static final int LAYOUT_CONTAINERLOGINAGREEMENT = 87;

  private static final int LAYOUT_CONTAINERLOGINPLATFORMS = 88;

  /**
   * Value 89, a middle-of-block example: (89 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, where its case requires the tag layout/container_main_banner_0.
   */
  private static final int LAYOUT_CONTAINERMAINBANNER = 89;

  private static final int LAYOUT_CONTAINERMAINBOOKCARDITEM = 90;

  private static final int LAYOUT_CONTAINERMAINCOMMONCARD = 91;

  private static final int LAYOUT_CONTAINERMAINCOMMONCARDITEM = 92;

  private static final int LAYOUT_CONTAINERMAINFREECOLUMN = 93;

  private static final int LAYOUT_CONTAINERMAINGUESSYOULIKE = 94;

  private static final int LAYOUT_CONTAINERMAINRECENTCARD = 95;

  private static final int LAYOUT_CONTAINERMAINRECENTCARDITEM = 96;

  private static final int LAYOUT_CONTAINERMAINRECOMMENDCARDITEM = 97;

  private static final int LAYOUT_CONTAINERMAINTABITEM = 98;

  private static final int LAYOUT_CONTAINERMAINTOPCOLUMN = 99;

  /**
   * Value 100, the last of the second block, since (100 - 1) / 50 = 1 while 101 gives 2.
   */
  private static final int LAYOUT_CONTAINERMAINTOPCOLUMNCARDITEM = 100;

  /**
   * Value 101 opens the third block. internalGetViewDataBinding2 handles ids 101 to 150.
   */
  private static final int LAYOUT_CONTAINERMAINTOPIC = 101;

  private static final int LAYOUT_CONTAINERMAINTOPICCARDITEM = 102;

  private static final int LAYOUT_CONTAINEROPENSCREENLOGIN = 103;

  private static final int LAYOUT_CONTAINERPLUGININFOITEM = 104;

  private static final int LAYOUT_CONTAINERPURCHASEDUSERTOVIP = 105;

  private static final int LAYOUT_CONTAINERREADINGBOOK = 106;

  private static final int LAYOUT_CONTAINERSCOREITEM = 107;

  private static final int LAYOUT_CONTAINERSCORELIST = 108;

  private static final int LAYOUT_CONTAINERSCORELISTFOOTER = 109;

  private static final int LAYOUT_CONTAINERSETTINGDEBUG = 110;

  private static final int LAYOUT_CONTAINERSETTINGDEBUGPLUGININFO = 111;

  private static final int LAYOUT_CONTAINERSETTINGITEM = 112;

  private static final int LAYOUT_CONTAINERVIDEORECOMMENDITEM = 113;

  private static final int LAYOUT_CONTAINERVIDEORECOMMENDLIST = 114;

  private static final int LAYOUT_COURSEBOTTOMGUIDE = 115;

  private static final int LAYOUT_COURSEITEMCONTENTS = 116;

  private static final int LAYOUT_COURSEITEMLIST = 117;

  private static final int LAYOUT_COURSETABS = 118;

  private static final int LAYOUT_DAILYFREEDATE = 119;

  private static final int LAYOUT_DAILYFREEITEM = 120;

  private static final int LAYOUT_DIALOGPURCHASEDUSERTOVIPCONFIRM = 121;

  private static final int LAYOUT_DIALOGREDEEMRESULT = 122;

  private static final int LAYOUT_DOWNLOADCOURSEITEM = 123;

  private static final int LAYOUT_DOWNLOADDETAILITEM = 124;

  private static final int LAYOUT_DOWNLOADVIPBANNER = 125;

  private static final int LAYOUT_EBOOKCATEGORYSORTLAYOUT = 126;

  private static final int LAYOUT_FEEDCONTENTVIEWALL = 127;

  private static final int LAYOUT_FOUNDESSENCELISTCARD = 128;

  private static final int LAYOUT_FOUNDESSENCELISTITEM = 129;

  private static final int LAYOUT_FOUNDITEMBARGAIN = 130;

  private static final int LAYOUT_FOUNDRANKHEADER = 131;

  private static final int LAYOUT_FOUNDRANKLISTCARD = 132;

  private static final int LAYOUT_FOUNDRANKLISTITEM = 133;

  private static final int LAYOUT_FOUNDRECOMMENDCARD = 134;

  private static final int LAYOUT_FOUNDRECOMMENDITEM = 135;

  private static final int LAYOUT_FOUNDTODAYPRICECARD = 136;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 137;

  private static final int LAYOUT_HOTSELLBOOKRANKVIP = 138;

  private static final int LAYOUT_ITEMREADINGCOLUMNCOURSE = 139;

  private static final int LAYOUT_ITEMREADINGCOLUMNLIST = 140;

  private static final int LAYOUT_ITEMREADINGCOLUMNMENU = 141;

  private static final int LAYOUT_ITEMSUBJECTLIST = 142;

  /**
   * Value 143, so (143 - 1) / 50 = 2 places it in internalGetViewDataBinding2. Like every other
   * layout, NothingBindingImpl is built only when the root view carries its exact tag,
   * layout/nothing_0.
   */
  private static final int LAYOUT_NOTHING = 143;

  private static final int LAYOUT_PAGETABINDEX = 144;

  private static final int LAYOUT_PAGETEMPLATE = 145;

  private static final int LAYOUT_PLAYHISTORYDATE = 146;

  private static final int LAYOUT_PLAYHISTORYITEM = 147;

  private static final int LAYOUT_POPUPAUDIOBOTTOM = 148;

  private static final int LAYOUT_PRESENTERREADINGDETAILCOLUMN = 149;

  /**
   * Value 150, the last id routed to internalGetViewDataBinding2, because (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_PROFILEVIPCARDLAYOUT = 150;

  /**
   * Value 151 starts the fourth and final block, internalGetViewDataBinding3. That block covers
   * 151 to 167 and so holds only seventeen cases.
   */
  private static final int LAYOUT_PROFILEVIPCARDLAYOUTMASK = 151;

  private static final int LAYOUT_RANKBOOKITEM = 152;

  private static final int LAYOUT_RANKCOMMONITEM = 153;

  private static final int LAYOUT_REWARDACQUIREREMIND = 154;

  private static final int LAYOUT_SUBSCRIBEFRAGMENT = 155;

  private static final int LAYOUT_SUBSCRIBEITEM = 156;

  private static final int LAYOUT_SUBSCRIBEPLACEHOLDER = 157;

  private static final int LAYOUT_SUBSCRIBETABFRAGMENT = 158;

  private static final int LAYOUT_SUBSCRIBEVIPBANNER = 159;

  private static final int LAYOUT_TITLEALERTPOPWINDOW = 160;

  private static final int LAYOUT_TOPLEARNINGITEM = 161;

  private static final int LAYOUT_VERSIONUPDATEDIALOG = 162;

  private static final int LAYOUT_VIDEOCOURSECARD = 163;

  private static final int LAYOUT_VIDEOOPERATEBUTTON = 164;

  private static final int LAYOUT_VIDEOPLAYPROGRESSDIALOG = 165;

  /**
   * Value 166. This is the second array-capable layout, next to LAYOUT_COMPONENTLOADINGVIEW. Both
   * getDataBinder overloads have a case for it, and the single-view one wraps its view as new
   * View[]{view}.
   */
  private static final int LAYOUT_VIDEOPLAYTIMELINE = 166;

  /**
   * Value 167, the highest id. New layouts numbered 168 through 200 would still map to helper 3,
   * since (200 - 1) / 50 = 3. Id 201 gives 4, for which getDataBinder has no case, so such a
   * layout would come back as null until a fifth helper and a case 4 were added.
   */
  private static final int LAYOUT_VIDEOPLAYER = 167;

  /**
   * Maps R.layout resource values to the internal numbers above. The keys are resource ids rather
   * than 1 to 167, so this translation must happen before any switch can use a number. Its
   * capacity of 167 matches the number of puts in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(167);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one layout with its constant. If a layout is left out here, getDataBinder
    // returns null for it even when a helper has a case for it, because layoutIds.get then yields
    // 0 and the dispatch never starts.
    layoutIds.put(R.layout.activity_account_popup_login, LAYOUT_ACTIVITYACCOUNTPOPUPLOGIN);
    layoutIds.put(R.layout.activity_activate_reward, LAYOUT_ACTIVITYACTIVATEREWARD);
    layoutIds.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    layoutIds.put(R.layout.activity_challenge_list, LAYOUT_ACTIVITYCHALLENGELIST);
    layoutIds.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    layoutIds.put(R.layout.activity_comment_all, LAYOUT_ACTIVITYCOMMENTALL);
    layoutIds.put(R.layout.activity_comment_share, LAYOUT_ACTIVITYCOMMENTSHARE);
    layoutIds.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    layoutIds.put(R.layout.activity_course_category, LAYOUT_ACTIVITYCOURSECATEGORY);
    layoutIds.put(R.layout.activity_daily_free, LAYOUT_ACTIVITYDAILYFREE);
    layoutIds.put(R.layout.activity_detail_audio, LAYOUT_ACTIVITYDETAILAUDIO);
    layoutIds.put(R.layout.activity_downloaded_detail, LAYOUT_ACTIVITYDOWNLOADEDDETAIL);
    layoutIds.put(R.layout.activity_downloading, LAYOUT_ACTIVITYDOWNLOADING);
    layoutIds.put(R.layout.activity_ebook_category, LAYOUT_ACTIVITYEBOOKCATEGORY);
    layoutIds.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_play_history, LAYOUT_ACTIVITYPLAYHISTORY);
    layoutIds.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    layoutIds.put(R.layout.activity_reading_column, LAYOUT_ACTIVITYREADINGCOLUMN);
    layoutIds.put(R.layout.activity_redemption, LAYOUT_ACTIVITYREDEMPTION);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_subject_list, LAYOUT_ACTIVITYSUBJECTLIST);
    layoutIds.put(R.layout.activity_user_privacy_alert, LAYOUT_ACTIVITYUSERPRIVACYALERT);
    layoutIds.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    layoutIds.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    // There is only one key for the web view layout. Both the plain and the layout-v20 variants
    // share this resource id, and the root view's tag string tells them apart later, inside the
    // helper.
    layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.audio_count_down_item, LAYOUT_AUDIOCOUNTDOWNITEM);
    layoutIds.put(R.layout.audio_detail_reply_header, LAYOUT_AUDIODETAILREPLYHEADER);
    layoutIds.put(R.layout.audio_guide_dialog, LAYOUT_AUDIOGUIDEDIALOG);
    layoutIds.put(R.layout.audio_play_timeline, LAYOUT_AUDIOPLAYTIMELINE);
    layoutIds.put(R.layout.audio_pop_list_item, LAYOUT_AUDIOPOPLISTITEM);
    layoutIds.put(R.layout.audio_pop_list_more, LAYOUT_AUDIOPOPLISTMORE);
    layoutIds.put(R.layout.audio_pop_thumb_cursor, LAYOUT_AUDIOPOPTHUMBCURSOR);
    layoutIds.put(R.layout.audio_recommend_common_item, LAYOUT_AUDIORECOMMENDCOMMONITEM);
    layoutIds.put(R.layout.comment_input_dialog, LAYOUT_COMMENTINPUTDIALOG);
    layoutIds.put(R.layout.common_alert_dialog, LAYOUT_COMMONALERTDIALOG);
    layoutIds.put(R.layout.common_input_alert_dialog, LAYOUT_COMMONINPUTALERTDIALOG);
    layoutIds.put(R.layout.component_audio_operate_view, LAYOUT_COMPONENTAUDIOOPERATEVIEW);
    layoutIds.put(R.layout.component_commentbar, LAYOUT_COMPONENTCOMMENTBAR);
    layoutIds.put(R.layout.component_common_refresh_header, LAYOUT_COMPONENTCOMMONREFRESHHEADER);
    // The loading view layout maps to 41. getDataBinder(component, view, id) routes it to helper
    // 0, and the array overload matches it directly in its own switch.
    layoutIds.put(R.layout.component_loading_view, LAYOUT_COMPONENTLOADINGVIEW);
    layoutIds.put(R.layout.component_simple_section_list_input_item, LAYOUT_COMPONENTSIMPLESECTIONLISTINPUTITEM);
    layoutIds.put(R.layout.component_simple_section_list_item, LAYOUT_COMPONENTSIMPLESECTIONLISTITEM);
    layoutIds.put(R.layout.component_title_bar, LAYOUT_COMPONENTTITLEBAR);
    layoutIds.put(R.layout.container_account_label_edit_text, LAYOUT_CONTAINERACCOUNTLABELEDITTEXT);
    layoutIds.put(R.layout.container_account_login, LAYOUT_CONTAINERACCOUNTLOGIN);
    layoutIds.put(R.layout.container_account_login_auth_code_confirm_dialog, LAYOUT_CONTAINERACCOUNTLOGINAUTHCODECONFIRMDIALOG);
    layoutIds.put(R.layout.container_account_login_form, LAYOUT_CONTAINERACCOUNTLOGINFORM);
    layoutIds.put(R.layout.container_account_number_input, LAYOUT_CONTAINERACCOUNTNUMBERINPUT);
    layoutIds.put(R.layout.container_account_popup_login, LAYOUT_CONTAINERACCOUNTPOPUPLOGIN);
    layoutIds.put(R.layout.container_account_profile, LAYOUT_CONTAINERACCOUNTPROFILE);
    layoutIds.put(R.layout.container_account_user_info, LAYOUT_CONTAINERACCOUNTUSERINFO);
    layoutIds.put(R.layout.container_account_user_info_nav, LAYOUT_CONTAINERACCOUNTUSERINFONAV);
    layoutIds.put(R.layout.container_account_user_info_nav_label, LAYOUT_CONTAINERACCOUNTUSERINFONAVLABEL);
    layoutIds.put(R.layout.container_book_feature_category, LAYOUT_CONTAINERBOOKFEATURECATEGORY);
    layoutIds.put(R.layout.container_book_feature_category_item, LAYOUT_CONTAINERBOOKFEATURECATEGORYITEM);
    layoutIds.put(R.layout.container_book_guess_like, LAYOUT_CONTAINERBOOKGUESSLIKE);
    layoutIds.put(R.layout.container_book_list_subject, LAYOUT_CONTAINERBOOKLISTSUBJECT);
    layoutIds.put(R.layout.container_book_list_subject_item, LAYOUT_CONTAINERBOOKLISTSUBJECTITEM);
    layoutIds.put(R.layout.container_book_new_book_on_sale, LAYOUT_CONTAINERBOOKNEWBOOKONSALE);
    layoutIds.put(R.layout.container_book_new_book_on_sale_item, LAYOUT_CONTAINERBOOKNEWBOOKONSALEITEM);
    layoutIds.put(R.layout.container_book_pre_sale, LAYOUT_CONTAINERBOOKPRESALE);
    layoutIds.put(R.layout.container_book_pre_sale_item, LAYOUT_CONTAINERBOOKPRESALEITEM);
    layoutIds.put(R.layout.container_book_sell_rank, LAYOUT_CONTAINERBOOKSELLRANK);
    layoutIds.put(R.layout.container_book_sell_rank_item, LAYOUT_CONTAINERBOOKSELLRANKITEM);
    layoutIds.put(R.layout.container_book_sell_rank_tag_item, LAYOUT_CONTAINERBOOKSELLRANKTAGITEM);
    layoutIds.put(R.layout.container_book_vip_banner, LAYOUT_CONTAINERBOOKVIPBANNER);
    layoutIds.put(R.layout.container_challenge_item, LAYOUT_CONTAINERCHALLENGEITEM);
    layoutIds.put(R.layout.container_challenge_list, LAYOUT_CONTAINERCHALLENGELIST);
    layoutIds.put(R.layout.container_comment_input_view, LAYOUT_CONTAINERCOMMENTINPUTVIEW);
    layoutIds.put(R.layout.container_comment_item, LAYOUT_CONTAINERCOMMENTITEM);
    layoutIds.put(R.layout.container_comment_list, LAYOUT_CONTAINERCOMMENTLIST);
    layoutIds.put(R.layout.container_course_buy_action_bar, LAYOUT_CONTAINERCOURSEBUYACTIONBAR);
    layoutIds.put(R.layout.container_course_category_item, LAYOUT_CONTAINERCOURSECATEGORYITEM);
    layoutIds.put(R.layout.container_course_header, LAYOUT_CONTAINERCOURSEHEADER);
    layoutIds.put(R.layout.container_course_thumbnail, LAYOUT_CONTAINERCOURSETHUMBNAIL);
    layoutIds.put(R.layout.container_downloading_item, LAYOUT_CONTAINERDOWNLOADINGITEM);
    layoutIds.put(R.layout.container_ebook_category_page, LAYOUT_CONTAINEREBOOKCATEGORYPAGE);
    layoutIds.put(R.layout.container_feed_category_item, LAYOUT_CONTAINERFEEDCATEGORYITEM);
    layoutIds.put(R.layout.container_feed_feature_category, LAYOUT_CONTAINERFEEDFEATURECATEGORY);
    layoutIds.put(R.layout.container_feed_feature_sub_category_item, LAYOUT_CONTAINERFEEDFEATURESUBCATEGORYITEM);
    layoutIds.put(R.layout.container_feed_free_column_course, LAYOUT_CONTAINERFEEDFREECOLUMNCOURSE);
    layoutIds.put(R.layout.container_feed_free_item, LAYOUT_CONTAINERFEEDFREEITEM);
    layoutIds.put(R.layout.container_found_list, LAYOUT_CONTAINERFOUNDLIST);
    layoutIds.put(R.layout.container_gallery_image, LAYOUT_CONTAINERGALLERYIMAGE);
    layoutIds.put(R.layout.container_index_top_bar, LAYOUT_CONTAINERINDEXTOPBAR);
    layoutIds.put(R.layout.container_login_agreement, LAYOUT_CONTAINERLOGINAGREEMENT);
    layoutIds.put(R.layout.container_login_platforms, LAYOUT_CONTAINERLOGINPLATFORMS);
    layoutIds.put(R.layout.container_main_banner, LAYOUT_CONTAINERMAINBANNER);
    layoutIds.put(R.layout.container_main_book_card_item, LAYOUT_CONTAINERMAINBOOKCARDITEM);
    layoutIds.put(R.layout.container_main_common_card, LAYOUT_CONTAINERMAINCOMMONCARD);
    layoutIds.put(R.layout.container_main_common_card_item, LAYOUT_CONTAINERMAINCOMMONCARDITEM);
    layoutIds.put(R.layout.container_main_free_column, LAYOUT_CONTAINERMAINFREECOLUMN);
    layoutIds.put(R.layout.container_main_guess_you_like, LAYOUT_CONTAINERMAINGUESSYOULIKE);
    layoutIds.put(R.layout.container_main_recent_card, LAYOUT_CONTAINERMAINRECENTCARD);
    layoutIds.put(R.layout.container_main_recent_card_item, LAYOUT_CONTAINERMAINRECENTCARDITEM);
    layoutIds.put(R.layout.container_main_recommend_card_item, LAYOUT_CONTAINERMAINRECOMMENDCARDITEM);
    layoutIds.put(R.layout.container_main_tab_item, LAYOUT_CONTAINERMAINTABITEM);
    layoutIds.put(R.layout.container_main_top_column, LAYOUT_CONTAINERMAINTOPCOLUMN);
    layoutIds.put(R.layout.container_main_top_column_card_item, LAYOUT_CONTAINERMAINTOPCOLUMNCARDITEM);
    layoutIds.put(R.layout.container_main_topic, LAYOUT_CONTAINERMAINTOPIC);
    layoutIds.put(R.layout.container_main_topic_card_item, LAYOUT_CONTAINERMAINTOPICCARDITEM);
    layoutIds.put(R.layout.container_open_screen_login, LAYOUT_CONTAINEROPENSCREENLOGIN);
    layoutIds.put(R.layout.container_plugininfo_item, LAYOUT_CONTAINERPLUGININFOITEM);
    layoutIds.put(R.layout.container_purchased_user_to_vip, LAYOUT_CONTAINERPURCHASEDUSERTOVIP);
    layoutIds.put(R.layout.container_reading_book, LAYOUT_CONTAINERREADINGBOOK);
    layoutIds.put(R.layout.container_score_item, LAYOUT_CONTAINERSCOREITEM);
    layoutIds.put(R.layout.container_score_list, LAYOUT_CONTAINERSCORELIST);
    layoutIds.put(R.layout.container_score_list_footer, LAYOUT_CONTAINERSCORELISTFOOTER);
    layoutIds.put(R.layout.container_setting_debug, LAYOUT_CONTAINERSETTINGDEBUG);
    layoutIds.put(R.layout.container_setting_debug_plugininfo, LAYOUT_CONTAINERSETTINGDEBUGPLUGININFO);
    layoutIds.put(R.layout.container_setting_item, LAYOUT_CONTAINERSETTINGITEM);
    layoutIds.put(R.layout.container_video_recommend_item, LAYOUT_CONTAINERVIDEORECOMMENDITEM);
    layoutIds.put(R.layout.container_video_recommend_list, LAYOUT_CONTAINERVIDEORECOMMENDLIST);
    layoutIds.put(R.layout.course_bottom_guide, LAYOUT_COURSEBOTTOMGUIDE);
    layoutIds.put(R.layout.course_item_contents, LAYOUT_COURSEITEMCONTENTS);
    layoutIds.put(R.layout.course_item_list, LAYOUT_COURSEITEMLIST);
    layoutIds.put(R.layout.course_tabs, LAYOUT_COURSETABS);
    layoutIds.put(R.layout.daily_free_date, LAYOUT_DAILYFREEDATE);
    layoutIds.put(R.layout.daily_free_item, LAYOUT_DAILYFREEITEM);
    layoutIds.put(R.layout.dialog_purchased_user_to_vip_confirm, LAYOUT_DIALOGPURCHASEDUSERTOVIPCONFIRM);
    layoutIds.put(R.layout.dialog_redeem_result, LAYOUT_DIALOGREDEEMRESULT);
    layoutIds.put(R.layout.download_course_item, LAYOUT_DOWNLOADCOURSEITEM);
    layoutIds.put(R.layout.download_detail_item, LAYOUT_DOWNLOADDETAILITEM);
    layoutIds.put(R.layout.download_vip_banner, LAYOUT_DOWNLOADVIPBANNER);
    layoutIds.put(R.layout.ebook_category_sort_layout, LAYOUT_EBOOKCATEGORYSORTLAYOUT);
    layoutIds.put(R.layout.feed_content_view_all, LAYOUT_FEEDCONTENTVIEWALL);
    layoutIds.put(R.layout.found_essence_list_card, LAYOUT_FOUNDESSENCELISTCARD);
    layoutIds.put(R.layout.found_essence_list_item, LAYOUT_FOUNDESSENCELISTITEM);
    layoutIds.put(R.layout.found_item_bargain, LAYOUT_FOUNDITEMBARGAIN);
    layoutIds.put(R.layout.found_rank_header, LAYOUT_FOUNDRANKHEADER);
    layoutIds.put(R.layout.found_rank_list_card, LAYOUT_FOUNDRANKLISTCARD);
    layoutIds.put(R.layout.found_rank_list_item, LAYOUT_FOUNDRANKLISTITEM);
    layoutIds.put(R.layout.found_recommend_card, LAYOUT_FOUNDRECOMMENDCARD);
    layoutIds.put(R.layout.found_recommend_item, LAYOUT_FOUNDRECOMMENDITEM);
    layoutIds.put(R.layout.found_today_price_card, LAYOUT_FOUNDTODAYPRICECARD);
    layoutIds.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    layoutIds.put(R.layout.hot_sell_book_rank_vip, LAYOUT_HOTSELLBOOKRANKVIP);
    layoutIds.put(R.layout.item_reading_column_course, LAYOUT_ITEMREADINGCOLUMNCOURSE);
    layoutIds.put(R.layout.item_reading_column_list, LAYOUT_ITEMREADINGCOLUMNLIST);
    layoutIds.put(R.layout.item_reading_column_menu, LAYOUT_ITEMREADINGCOLUMNMENU);
    layoutIds.put(R.layout.item_subject_list, LAYOUT_ITEMSUBJECTLIST);
    layoutIds.put(R.layout.nothing, LAYOUT_NOTHING);
    layoutIds.put(R.layout.page_tab_index, LAYOUT_PAGETABINDEX);
    layoutIds.put(R.layout.page_template, LAYOUT_PAGETEMPLATE);
    layoutIds.put(R.layout.play_history_date, LAYOUT_PLAYHISTORYDATE);
    layoutIds.put(R.layout.play_history_item, LAYOUT_PLAYHISTORYITEM);
    layoutIds.put(R.layout.popup_audio_bottom, LAYOUT_POPUPAUDIOBOTTOM);
    layoutIds.put(R.layout.presenter_reading_detail_column, LAYOUT_PRESENTERREADINGDETAILCOLUMN);
    layoutIds.put(R.layout.profile_vip_card_layout, LAYOUT_PROFILEVIPCARDLAYOUT);
    layoutIds.put(R.layout.profile_vip_card_layout_mask, LAYOUT_PROFILEVIPCARDLAYOUTMASK);
    layoutIds.put(R.layout.rank_book_item, LAYOUT_RANKBOOKITEM);
    layoutIds.put(R.layout.rank_common_item, LAYOUT_RANKCOMMONITEM);
    layoutIds.put(R.layout.reward_acquire_remind, LAYOUT_REWARDACQUIREREMIND);
    layoutIds.put(R.layout.subscribe_fragment, LAYOUT_SUBSCRIBEFRAGMENT);
    layoutIds.put(R.layout.subscribe_item, LAYOUT_SUBSCRIBEITEM);
    layoutIds.put(R.layout.subscribe_placeholder, LAYOUT_SUBSCRIBEPLACEHOLDER);
    layoutIds.put(R.layout.subscribe_tab_fragment, LAYOUT_SUBSCRIBETABFRAGMENT);
    layoutIds.put(R.layout.subscribe_vip_banner, LAYOUT_SUBSCRIBEVIPBANNER);
    layoutIds.put(R.layout.title_alert_pop_window, LAYOUT_TITLEALERTPOPWINDOW);
    layoutIds.put(R.layout.top_learning_item, LAYOUT_TOPLEARNINGITEM);
    layoutIds.put(R.layout.version_update_dialog, LAYOUT_VERSIONUPDATEDIALOG);
    layoutIds.put(R.layout.video_course_card, LAYOUT_VIDEOCOURSECARD);
    layoutIds.put(R.layout.video_operate_button, LAYOUT_VIDEOOPERATEBUTTON);
    layoutIds.put(R.layout.video_play_progress_dialog, LAYOUT_VIDEOPLAYPROGRESSDIALOG);
    // The timeline layout maps to 166. Single-view calls reach helper 3, since (166 - 1) / 50 = 3,
    // and array calls hit its case in the View[] overload.
    layoutIds.put(R.layout.video_play_timeline, LAYOUT_VIDEOPLAYTIMELINE);
    // The last of the 167 puts. Each internal value from 1 to 167 appears exactly once in this
    // block.
    layoutIds.put(R.layout.video_player, LAYOUT_VIDEOPLAYER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already confirmed that tag is not
   * null. This method compares the tag with the exact string expected for the layout and then
   * constructs the binding class with the component and the root view. A tag that does not match
   * throws IllegalArgumentException with the received tag, so a view inflated from a different
   * layout fails immediately instead of being bound to the wrong binding class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Asks PatchProxy.isSupport whether method index 1 is handled. It passes the boxed argument
    // values, this instance, the shared patchRedirect, the parameter types and the ViewDataBinding
    // return type. new Integer(internalId) boxes the int so it fits the Object array, and
    // Integer.TYPE describes the primitive int parameter. When the answer is true, the whole
    // switch below is skipped.
    if (PatchProxy.isSupport(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 1, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class)) {
      // Repeats the same description to PatchProxy.accessDispatch and casts its Object result to
      // ViewDataBinding. Both calls pass the same arrays in parameter order, so a change to the
      // method's signature has to be made in both.
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 1, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    } else {
      // Each case is one internal id. An id outside 1 to 50 matches nothing here and falls through
      // to the null return after the switch.
      switch (internalId) {
        // Worked path: getDataBinder receives R.layout.activity_account_popup_login, layoutIds
        // gives 1, and (1 - 1) / 50 = 0 picks this helper. This case then compares the tag before
        // anything is constructed.
        case LAYOUT_ACTIVITYACCOUNTPOPUPLOGIN: {
          // The literal is the receiver of equals, so this is a plain string match against
          // whatever object the view holds as its tag. A tag that is not a String, or a string
          // with a different directory prefix or suffix, never matches and leads to the exception.
          if ("layout/activity_account_popup_login_0".equals(tag)) {
            return new ActivityAccountPopupLoginBindingImpl(component, view);
          }
          // Example: a root view tagged layout/activity_main_0 that arrives with internal id 1
          // produces the message "The tag for activity_account_popup_login is invalid. Received:
          // layout/activity_main_0". The message names both the layout that was expected and the
          // tag that was found.
          throw new IllegalArgumentException("The tag for activity_account_popup_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATEREWARD: {
          if ("layout/activity_activate_reward_0".equals(tag)) {
            return new ActivityActivateRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLE: {
          if ("layout/activity_article_0".equals(tag)) {
            return new ActivityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGELIST: {
          if ("layout/activity_challenge_list_0".equals(tag)) {
            return new ActivityChallengeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTALL: {
          if ("layout/activity_comment_all_0".equals(tag)) {
            return new ActivityCommentAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTSHARE: {
          if ("layout/activity_comment_share_0".equals(tag)) {
            return new ActivityCommentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECATEGORY: {
          if ("layout/activity_course_category_0".equals(tag)) {
            return new ActivityCourseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYFREE: {
          if ("layout/activity_daily_free_0".equals(tag)) {
            return new ActivityDailyFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILAUDIO: {
          if ("layout/activity_detail_audio_0".equals(tag)) {
            return new ActivityDetailAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADEDDETAIL: {
          if ("layout/activity_downloaded_detail_0".equals(tag)) {
            return new ActivityDownloadedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloaded_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADING: {
          if ("layout/activity_downloading_0".equals(tag)) {
            return new ActivityDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBOOKCATEGORY: {
          if ("layout/activity_ebook_category_0".equals(tag)) {
            return new ActivityEbookCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebook_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYHISTORY: {
          if ("layout/activity_play_history_0".equals(tag)) {
            return new ActivityPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGCOLUMN: {
          if ("layout/activity_reading_column_0".equals(tag)) {
            return new ActivityReadingColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEMPTION: {
          if ("layout/activity_redemption_0".equals(tag)) {
            return new ActivityRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTLIST: {
          if ("layout/activity_subject_list_0".equals(tag)) {
            return new ActivitySubjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPRIVACYALERT: {
          if ("layout/activity_user_privacy_alert_0".equals(tag)) {
            return new ActivityUserPrivacyAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_privacy_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        // This is the only case with two accepted tags. They are checked in order, plain layout
        // first. If neither matches, the exception below is thrown.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          // The layout-v20 variant gets its own binding class, ActivityWebviewBindingV20Impl. Both
          // variants resolve in this one case because they share internal id 26.
          if ("layout-v20/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingV20Impl(component, view);
          }
          // Reached when the tag is neither the plain nor the layout-v20 web view tag. The message
          // names only the layout, not which variant tags would have been accepted.
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCOUNTDOWNITEM: {
          if ("layout/audio_count_down_item_0".equals(tag)) {
            return new AudioCountDownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_count_down_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIODETAILREPLYHEADER: {
          if ("layout/audio_detail_reply_header_0".equals(tag)) {
            return new AudioDetailReplyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_detail_reply_header is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOGUIDEDIALOG: {
          if ("layout/audio_guide_dialog_0".equals(tag)) {
            return new AudioGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYTIMELINE: {
          if ("layout/audio_play_timeline_0".equals(tag)) {
            return new AudioPlayTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_play_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPOPLISTITEM: {
          if ("layout/audio_pop_list_item_0".equals(tag)) {
            return new AudioPopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_pop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPOPLISTMORE: {
          if ("layout/audio_pop_list_more_0".equals(tag)) {
            return new AudioPopListMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_pop_list_more is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPOPTHUMBCURSOR: {
          if ("layout/audio_pop_thumb_cursor_0".equals(tag)) {
            return new AudioPopThumbCursorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_pop_thumb_cursor is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIORECOMMENDCOMMONITEM: {
          if ("layout/audio_recommend_common_item_0".equals(tag)) {
            return new AudioRecommendCommonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_recommend_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTINPUTDIALOG: {
          if ("layout/comment_input_dialog_0".equals(tag)) {
            return new CommentInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONALERTDIALOG: {
          if ("layout/common_alert_dialog_0".equals(tag)) {
            return new CommonAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINPUTALERTDIALOG: {
          if ("layout/common_input_alert_dialog_0".equals(tag)) {
            return new CommonInputAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_input_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTAUDIOOPERATEVIEW: {
          if ("layout/component_audio_operate_view_0".equals(tag)) {
            return new ComponentAudioOperateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_audio_operate_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTBAR: {
          if ("layout/component_commentbar_0".equals(tag)) {
            return new ComponentCommentbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_commentbar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMONREFRESHHEADER: {
          if ("layout/component_common_refresh_header_0".equals(tag)) {
            return new ComponentCommonRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_common_refresh_header is invalid. Received: " + tag);
        }
        // Id 41 in the single-view path.
        case  LAYOUT_COMPONENTLOADINGVIEW: {
          if ("layout/component_loading_view_0".equals(tag)) {
            // The constructor for this binding takes a View array, so the single root view is
            // wrapped as a one-element array. The View[] overload of getDataBinder passes its
            // caller's array straight through to the same constructor.
            return new ComponentLoadingViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for component_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSIMPLESECTIONLISTINPUTITEM: {
          if ("layout/component_simple_section_list_input_item_0".equals(tag)) {
            return new ComponentSimpleSectionListInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_simple_section_list_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSIMPLESECTIONLISTITEM: {
          if ("layout/component_simple_section_list_item_0".equals(tag)) {
            return new ComponentSimpleSectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_simple_section_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLEBAR: {
          if ("layout/component_title_bar_0".equals(tag)) {
            return new ComponentTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTLABELEDITTEXT: {
          if ("layout/container_account_label_edit_text_0".equals(tag)) {
            return new ContainerAccountLabelEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_label_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTLOGIN: {
          if ("layout/container_account_login_0".equals(tag)) {
            return new ContainerAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTLOGINAUTHCODECONFIRMDIALOG: {
          if ("layout/container_account_login_auth_code_confirm_dialog_0".equals(tag)) {
            return new ContainerAccountLoginAuthCodeConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_login_auth_code_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTLOGINFORM: {
          if ("layout/container_account_login_form_0".equals(tag)) {
            return new ContainerAccountLoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_login_form is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTNUMBERINPUT: {
          if ("layout/container_account_number_input_0".equals(tag)) {
            return new ContainerAccountNumberInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_number_input is invalid. Received: " + tag);
        }
        // Id 50, the last case in this helper. The next id, 51, belongs to
        // internalGetViewDataBinding1.
        case  LAYOUT_CONTAINERACCOUNTPOPUPLOGIN: {
          if ("layout/container_account_popup_login_0".equals(tag)) {
            return new ContainerAccountPopupLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_popup_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the PatchProxy check declined and internalId matched no case. With the
    // current numbering every id from 1 to 50 has a case here, so this return is hit only if a
    // constant is renumbered out of step with the block rule in getDataBinder.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100. It matches the exact
   * tag, constructs the binding with the component and root view, or throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // The patch check uses method index 2. The argument and type arrays are otherwise the same as
    // those of internalGetViewDataBinding0.
    if (PatchProxy.isSupport(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    } else {
      // Covers ids 51 to 100 only, and getDataBinder sends nothing else here.
      switch (internalId) {
        // Example path: container_account_profile maps to 51, and (51 - 1) / 50 = 1 selects this
        // helper, where it is the first case.
        case  LAYOUT_CONTAINERACCOUNTPROFILE: {
          if ("layout/container_account_profile_0".equals(tag)) {
            return new ContainerAccountProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTUSERINFO: {
          if ("layout/container_account_user_info_0".equals(tag)) {
            return new ContainerAccountUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTUSERINFONAV: {
          if ("layout/container_account_user_info_nav_0".equals(tag)) {
            return new ContainerAccountUserInfoNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_user_info_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERACCOUNTUSERINFONAVLABEL: {
          if ("layout/container_account_user_info_nav_label_0".equals(tag)) {
            return new ContainerAccountUserInfoNavLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_user_info_nav_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKFEATURECATEGORY: {
          if ("layout/container_book_feature_category_0".equals(tag)) {
            return new ContainerBookFeatureCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_feature_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKFEATURECATEGORYITEM: {
          if ("layout/container_book_feature_category_item_0".equals(tag)) {
            return new ContainerBookFeatureCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_feature_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKGUESSLIKE: {
          if ("layout/container_book_guess_like_0".equals(tag)) {
            return new ContainerBookGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKLISTSUBJECT: {
          if ("layout/container_book_list_subject_0".equals(tag)) {
            return new ContainerBookListSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_list_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKLISTSUBJECTITEM: {
          if ("layout/container_book_list_subject_item_0".equals(tag)) {
            return new ContainerBookListSubjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_list_subject_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKNEWBOOKONSALE: {
          if ("layout/container_book_new_book_on_sale_0".equals(tag)) {
            return new ContainerBookNewBookOnSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_new_book_on_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKNEWBOOKONSALEITEM: {
          if ("layout/container_book_new_book_on_sale_item_0".equals(tag)) {
            return new ContainerBookNewBookOnSaleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_new_book_on_sale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKPRESALE: {
          if ("layout/container_book_pre_sale_0".equals(tag)) {
            return new ContainerBookPreSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_pre_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKPRESALEITEM: {
          if ("layout/container_book_pre_sale_item_0".equals(tag)) {
            return new ContainerBookPreSaleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_pre_sale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKSELLRANK: {
          if ("layout/container_book_sell_rank_0".equals(tag)) {
            return new ContainerBookSellRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_sell_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKSELLRANKITEM: {
          if ("layout/container_book_sell_rank_item_0".equals(tag)) {
            return new ContainerBookSellRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_sell_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKSELLRANKTAGITEM: {
          if ("layout/container_book_sell_rank_tag_item_0".equals(tag)) {
            return new ContainerBookSellRankTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_sell_rank_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBOOKVIPBANNER: {
          if ("layout/container_book_vip_banner_0".equals(tag)) {
            return new ContainerBookVipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_book_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCHALLENGEITEM: {
          if ("layout/container_challenge_item_0".equals(tag)) {
            return new ContainerChallengeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_challenge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCHALLENGELIST: {
          if ("layout/container_challenge_list_0".equals(tag)) {
            return new ContainerChallengeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_challenge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOMMENTINPUTVIEW: {
          if ("layout/container_comment_input_view_0".equals(tag)) {
            return new ContainerCommentInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_comment_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOMMENTITEM: {
          if ("layout/container_comment_item_0".equals(tag)) {
            return new ContainerCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOMMENTLIST: {
          if ("layout/container_comment_list_0".equals(tag)) {
            return new ContainerCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOURSEBUYACTIONBAR: {
          if ("layout/container_course_buy_action_bar_0".equals(tag)) {
            return new ContainerCourseBuyActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_course_buy_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOURSECATEGORYITEM: {
          if ("layout/container_course_category_item_0".equals(tag)) {
            return new ContainerCourseCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_course_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOURSEHEADER: {
          if ("layout/container_course_header_0".equals(tag)) {
            return new ContainerCourseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_course_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOURSETHUMBNAIL: {
          if ("layout/container_course_thumbnail_0".equals(tag)) {
            return new ContainerCourseThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_course_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDOWNLOADINGITEM: {
          if ("layout/container_downloading_item_0".equals(tag)) {
            return new ContainerDownloadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_downloading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINEREBOOKCATEGORYPAGE: {
          if ("layout/container_ebook_category_page_0".equals(tag)) {
            return new ContainerEbookCategoryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_ebook_category_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFEEDCATEGORYITEM: {
          if ("layout/container_feed_category_item_0".equals(tag)) {
            return new ContainerFeedCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_feed_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFEEDFEATURECATEGORY: {
          if ("layout/container_feed_feature_category_0".equals(tag)) {
            return new ContainerFeedFeatureCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_feed_feature_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFEEDFEATURESUBCATEGORYITEM: {
          if ("layout/container_feed_feature_sub_category_item_0".equals(tag)) {
            return new ContainerFeedFeatureSubCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_feed_feature_sub_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFEEDFREECOLUMNCOURSE: {
          if ("layout/container_feed_free_column_course_0".equals(tag)) {
            return new ContainerFeedFreeColumnCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_feed_free_column_course is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFEEDFREEITEM: {
          if ("layout/container_feed_free_item_0".equals(tag)) {
            return new ContainerFeedFreeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_feed_free_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFOUNDLIST: {
          if ("layout/container_found_list_0".equals(tag)) {
            return new ContainerFoundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_found_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERGALLERYIMAGE: {
          if ("layout/container_gallery_image_0".equals(tag)) {
            return new ContainerGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERINDEXTOPBAR: {
          if ("layout/container_index_top_bar_0".equals(tag)) {
            return new ContainerIndexTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_index_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERLOGINAGREEMENT: {
          if ("layout/container_login_agreement_0".equals(tag)) {
            return new ContainerLoginAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_login_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERLOGINPLATFORMS: {
          if ("layout/container_login_platforms_0".equals(tag)) {
            return new ContainerLoginPlatformsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_login_platforms is invalid. Received: " + tag);
        }
        // Id 89. A view tagged for any other layout, for instance
        // layout/container_main_book_card_item_0 (id 90), throws here rather than producing a
        // banner binding. The check compares the tag only against this case's own string.
        case  LAYOUT_CONTAINERMAINBANNER: {
          if ("layout/container_main_banner_0".equals(tag)) {
            return new ContainerMainBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINBOOKCARDITEM: {
          if ("layout/container_main_book_card_item_0".equals(tag)) {
            return new ContainerMainBookCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_book_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINCOMMONCARD: {
          if ("layout/container_main_common_card_0".equals(tag)) {
            return new ContainerMainCommonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_common_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINCOMMONCARDITEM: {
          if ("layout/container_main_common_card_item_0".equals(tag)) {
            return new ContainerMainCommonCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_common_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINFREECOLUMN: {
          if ("layout/container_main_free_column_0".equals(tag)) {
            return new ContainerMainFreeColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_free_column is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINGUESSYOULIKE: {
          if ("layout/container_main_guess_you_like_0".equals(tag)) {
            return new ContainerMainGuessYouLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_guess_you_like is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINRECENTCARD: {
          if ("layout/container_main_recent_card_0".equals(tag)) {
            return new ContainerMainRecentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_recent_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINRECENTCARDITEM: {
          if ("layout/container_main_recent_card_item_0".equals(tag)) {
            return new ContainerMainRecentCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_recent_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINRECOMMENDCARDITEM: {
          if ("layout/container_main_recommend_card_item_0".equals(tag)) {
            return new ContainerMainRecommendCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_recommend_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINTABITEM: {
          if ("layout/container_main_tab_item_0".equals(tag)) {
            return new ContainerMainTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINTOPCOLUMN: {
          if ("layout/container_main_top_column_0".equals(tag)) {
            return new ContainerMainTopColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_top_column is invalid. Received: " + tag);
        }
        // Id 100, the last id in this block. Id 101 moves to internalGetViewDataBinding2.
        case  LAYOUT_CONTAINERMAINTOPCOLUMNCARDITEM: {
          if ("layout/container_main_top_column_card_item_0".equals(tag)) {
            return new ContainerMainTopColumnCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_top_column_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Null comes back only if the patch path declined and the id has no case here. With ids 51 to
    // 100 numbered as they are now, the block rule prevents that.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, with the same tag check and constructor call as the other
   * helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Method index 3 for the patch check.
    if (PatchProxy.isSupport(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 3, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 3, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    } else {
      switch (internalId) {
        // Id 101, reached for container_main_topic because (101 - 1) / 50 = 2.
        case  LAYOUT_CONTAINERMAINTOPIC: {
          if ("layout/container_main_topic_0".equals(tag)) {
            return new ContainerMainTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAINTOPICCARDITEM: {
          if ("layout/container_main_topic_card_item_0".equals(tag)) {
            return new ContainerMainTopicCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_main_topic_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINEROPENSCREENLOGIN: {
          if ("layout/container_open_screen_login_0".equals(tag)) {
            return new ContainerOpenScreenLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_open_screen_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERPLUGININFOITEM: {
          if ("layout/container_plugininfo_item_0".equals(tag)) {
            return new ContainerPlugininfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_plugininfo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERPURCHASEDUSERTOVIP: {
          if ("layout/container_purchased_user_to_vip_0".equals(tag)) {
            return new ContainerPurchasedUserToVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_purchased_user_to_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERREADINGBOOK: {
          if ("layout/container_reading_book_0".equals(tag)) {
            return new ContainerReadingBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_reading_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSCOREITEM: {
          if ("layout/container_score_item_0".equals(tag)) {
            return new ContainerScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSCORELIST: {
          if ("layout/container_score_list_0".equals(tag)) {
            return new ContainerScoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_score_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSCORELISTFOOTER: {
          if ("layout/container_score_list_footer_0".equals(tag)) {
            return new ContainerScoreListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_score_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSETTINGDEBUG: {
          if ("layout/container_setting_debug_0".equals(tag)) {
            return new ContainerSettingDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_setting_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSETTINGDEBUGPLUGININFO: {
          if ("layout/container_setting_debug_plugininfo_0".equals(tag)) {
            return new ContainerSettingDebugPlugininfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_setting_debug_plugininfo is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSETTINGITEM: {
          if ("layout/container_setting_item_0".equals(tag)) {
            return new ContainerSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERVIDEORECOMMENDITEM: {
          if ("layout/container_video_recommend_item_0".equals(tag)) {
            return new ContainerVideoRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_video_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERVIDEORECOMMENDLIST: {
          if ("layout/container_video_recommend_list_0".equals(tag)) {
            return new ContainerVideoRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_video_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOTTOMGUIDE: {
          if ("layout/course_bottom_guide_0".equals(tag)) {
            return new CourseBottomGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_bottom_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMCONTENTS: {
          if ("layout/course_item_contents_0".equals(tag)) {
            return new CourseItemContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMLIST: {
          if ("layout/course_item_list_0".equals(tag)) {
            return new CourseItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABS: {
          if ("layout/course_tabs_0".equals(tag)) {
            return new CourseTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYFREEDATE: {
          if ("layout/daily_free_date_0".equals(tag)) {
            return new DailyFreeDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_free_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYFREEITEM: {
          if ("layout/daily_free_item_0".equals(tag)) {
            return new DailyFreeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_free_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEDUSERTOVIPCONFIRM: {
          if ("layout/dialog_purchased_user_to_vip_confirm_0".equals(tag)) {
            return new DialogPurchasedUserToVipConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchased_user_to_vip_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDEEMRESULT: {
          if ("layout/dialog_redeem_result_0".equals(tag)) {
            return new DialogRedeemResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redeem_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADCOURSEITEM: {
          if ("layout/download_course_item_0".equals(tag)) {
            return new DownloadCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADDETAILITEM: {
          if ("layout/download_detail_item_0".equals(tag)) {
            return new DownloadDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADVIPBANNER: {
          if ("layout/download_vip_banner_0".equals(tag)) {
            return new DownloadVipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_EBOOKCATEGORYSORTLAYOUT: {
          if ("layout/ebook_category_sort_layout_0".equals(tag)) {
            return new EbookCategorySortLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ebook_category_sort_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCONTENTVIEWALL: {
          if ("layout/feed_content_view_all_0".equals(tag)) {
            return new FeedContentViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_content_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDESSENCELISTCARD: {
          if ("layout/found_essence_list_card_0".equals(tag)) {
            return new FoundEssenceListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_essence_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDESSENCELISTITEM: {
          if ("layout/found_essence_list_item_0".equals(tag)) {
            return new FoundEssenceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_essence_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDITEMBARGAIN: {
          if ("layout/found_item_bargain_0".equals(tag)) {
            return new FoundItemBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_item_bargain is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDRANKHEADER: {
          if ("layout/found_rank_header_0".equals(tag)) {
            return new FoundRankHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_rank_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDRANKLISTCARD: {
          if ("layout/found_rank_list_card_0".equals(tag)) {
            return new FoundRankListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_rank_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDRANKLISTITEM: {
          if ("layout/found_rank_list_item_0".equals(tag)) {
            return new FoundRankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDRECOMMENDCARD: {
          if ("layout/found_recommend_card_0".equals(tag)) {
            return new FoundRecommendCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_recommend_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDRECOMMENDITEM: {
          if ("layout/found_recommend_item_0".equals(tag)) {
            return new FoundRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUNDTODAYPRICECARD: {
          if ("layout/found_today_price_card_0".equals(tag)) {
            return new FoundTodayPriceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for found_today_price_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADED: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            return new FragmentDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTSELLBOOKRANKVIP: {
          if ("layout/hot_sell_book_rank_vip_0".equals(tag)) {
            return new HotSellBookRankVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_sell_book_rank_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADINGCOLUMNCOURSE: {
          if ("layout/item_reading_column_course_0".equals(tag)) {
            return new ItemReadingColumnCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_column_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADINGCOLUMNLIST: {
          if ("layout/item_reading_column_list_0".equals(tag)) {
            return new ItemReadingColumnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_column_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADINGCOLUMNMENU: {
          if ("layout/item_reading_column_menu_0".equals(tag)) {
            return new ItemReadingColumnMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_column_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTLIST: {
          if ("layout/item_subject_list_0".equals(tag)) {
            return new ItemSubjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_list is invalid. Received: " + tag);
        }
        // Even this layout is bound only when its root carries the tag layout/nothing_0. Any other
        // tag throws, as in every case.
        case  LAYOUT_NOTHING: {
          if ("layout/nothing_0".equals(tag)) {
            return new NothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nothing is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETABINDEX: {
          if ("layout/page_tab_index_0".equals(tag)) {
            return new PageTabIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tab_index is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETEMPLATE: {
          if ("layout/page_template_0".equals(tag)) {
            return new PageTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_template is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYHISTORYDATE: {
          if ("layout/play_history_date_0".equals(tag)) {
            return new PlayHistoryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_history_date is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYHISTORYITEM: {
          if ("layout/play_history_item_0".equals(tag)) {
            return new PlayHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAUDIOBOTTOM: {
          if ("layout/popup_audio_bottom_0".equals(tag)) {
            return new PopupAudioBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_audio_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTERREADINGDETAILCOLUMN: {
          if ("layout/presenter_reading_detail_column_0".equals(tag)) {
            return new PresenterReadingDetailColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presenter_reading_detail_column is invalid. Received: " + tag);
        }
        // Id 150, the last case of this block, since (150 - 1) / 50 is still 2.
        case  LAYOUT_PROFILEVIPCARDLAYOUT: {
          if ("layout/profile_vip_card_layout_0".equals(tag)) {
            return new ProfileVipCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_vip_card_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returned only when the patch path declined and internalId is outside 101 to 150.
    return null;
  }

  /**
   * Handles the final block, ids 151 to 167, with the same tag check. One of its layouts,
   * video_play_timeline, has a binding that takes a View array.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Method index 4 for the patch check.
    if (PatchProxy.isSupport(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 4, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 4, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    } else {
      switch (internalId) {
        // Id 151, the first of this block, since (151 - 1) / 50 = 3.
        case  LAYOUT_PROFILEVIPCARDLAYOUTMASK: {
          if ("layout/profile_vip_card_layout_mask_0".equals(tag)) {
            return new ProfileVipCardLayoutMaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_vip_card_layout_mask is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKBOOKITEM: {
          if ("layout/rank_book_item_0".equals(tag)) {
            return new RankBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCOMMONITEM: {
          if ("layout/rank_common_item_0".equals(tag)) {
            return new RankCommonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDACQUIREREMIND: {
          if ("layout/reward_acquire_remind_0".equals(tag)) {
            return new RewardAcquireRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_acquire_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBEFRAGMENT: {
          if ("layout/subscribe_fragment_0".equals(tag)) {
            return new SubscribeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBEITEM: {
          if ("layout/subscribe_item_0".equals(tag)) {
            return new SubscribeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBEPLACEHOLDER: {
          if ("layout/subscribe_placeholder_0".equals(tag)) {
            return new SubscribePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBETABFRAGMENT: {
          if ("layout/subscribe_tab_fragment_0".equals(tag)) {
            return new SubscribeTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBEVIPBANNER: {
          if ("layout/subscribe_vip_banner_0".equals(tag)) {
            return new SubscribeVipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEALERTPOPWINDOW: {
          if ("layout/title_alert_pop_window_0".equals(tag)) {
            return new TitleAlertPopWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_alert_pop_window is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPLEARNINGITEM: {
          if ("layout/top_learning_item_0".equals(tag)) {
            return new TopLearningItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_learning_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERSIONUPDATEDIALOG: {
          if ("layout/version_update_dialog_0".equals(tag)) {
            return new VersionUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOURSECARD: {
          if ("layout/video_course_card_0".equals(tag)) {
            return new VideoCourseCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_course_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOOPERATEBUTTON: {
          if ("layout/video_operate_button_0".equals(tag)) {
            return new VideoOperateButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_operate_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYPROGRESSDIALOG: {
          if ("layout/video_play_progress_dialog_0".equals(tag)) {
            return new VideoPlayProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_progress_dialog is invalid. Received: " + tag);
        }
        // Id 166 in the single-view path.
        case  LAYOUT_VIDEOPLAYTIMELINE: {
          if ("layout/video_play_timeline_0".equals(tag)) {
            // Wraps the single root view into a one-element array. This matches the array
            // constructor that the View[] overload of getDataBinder also uses.
            return new VideoPlayTimelineBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for video_play_timeline is invalid. Received: " + tag);
        }
        // Id 167, the highest internal number and the last case.
        case  LAYOUT_VIDEOPLAYER: {
          if ("layout/video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
      }
    }
    // Returned only if the patch path declined and internalId has no case among 151 to 167.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the layout resource id, rejects a mapped
   * view without a tag with RuntimeException, and picks one of four helpers by block of fifty. It
   * returns null when the layout is not in layoutIds. Otherwise it returns the new binding, or
   * lets the helper's IllegalArgumentException for a wrong tag pass through to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Method index 5. The parameter type list has three entries, since this overload takes no tag
    // argument.
    if (PatchProxy.isSupport(new Object[]{component, view, new Integer(layoutId)}, this, patchRedirect, false, 5, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, view, new Integer(layoutId)}, this, patchRedirect, false, 5, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    } else {
      // SparseIntArray.get returns 0 for a key that was never put. That is why internal numbering
      // starts at 1, so that 0 can mean "unmapped".
      int localizedLayoutId = layoutIds.get(layoutId);
      // Only a mapped layout reaches the tag check. An untagged view of an unknown layout
      // therefore returns null rather than throwing.
      if(localizedLayoutId > 0) {
        // The tag is read from the view once and passed down as an argument, so the helpers never
        // call getTag themselves.
        Object tag = view.getTag();
        // A mapped layout with no tag is a hard error rather than a null result. Without a tag, no
        // case can match, and the web view layout cannot be told apart as plain or layout-v20.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Integer division splits the 167 ids into blocks of fifty. Examples: activity_main is 16,
        // and (16 - 1) / 50 = 0; container_main_banner is 89, and 88 / 50 = 1;
        // container_main_topic is 101, and 100 / 50 = 2; video_player is 167, and 166 / 50 = 3.
        // Subtracting 1 first keeps 50, 100 and 150 in the lower block instead of starting a new
        // one.
        switch((localizedLayoutId - 1) / 50) {
          // Block 0: ids 1 to 50.
          case 0: {
            return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
          }
          // Block 1: ids 51 to 100.
          case 1: {
            return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
          }
          // Block 2: ids 101 to 150.
          case 2: {
            return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
          }
          // Block 3: ids 151 to 167. There is no case 4, so an id of 201 or more would fall out of
          // this switch and reach the null return.
          case 3: {
            return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
          }
        }
      }
    }
    // Returned for a layout not in layoutIds, or when no block case applies. A null result means
    // this mapper offers no binding for that layout. collectDependencies lists the further mapper
    // this one declares.
    return null;
  }

  /**
   * Array overload, for the two layouts whose bindings take several root views. Null or empty
   * input returns null without touching layoutIds. Only the first view's tag selects the binding.
   * Every other mapped layout returns null here, even one that has a case in the single-view
   * helpers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Method index 6. The array parameter is described as View[].class.
    if (PatchProxy.isSupport(new Object[]{component, views, new Integer(layoutId)}, this, patchRedirect, false, 6, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[]{component, views, new Integer(layoutId)}, this, patchRedirect, false, 6, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    } else {
      // Checked before views[0] is read, so an empty array never causes an index error.
      if(views == null || views.length == 0) {
        return null;
      }
      // The same translation as in the single-view overload, yielding 0 for unmapped layouts.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked; the tags on the other views are never examined.
        // The final modifier has no effect on behaviour here.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Switches on the internal id directly rather than by block, because only ids 41 and 166
        // are handled in this overload.
        switch(localizedLayoutId) {
          // Id 41. The caller's array goes as-is to the same constructor that the single-view path
          // feeds with a one-element array.
          case  LAYOUT_COMPONENTLOADINGVIEW: {
            if ("layout/component_loading_view_0".equals(tag)) {
              return new ComponentLoadingViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for component_loading_view is invalid. Received: " + tag);
          }
          // Id 166, built from the whole array when the first view carries the tag
          // layout/video_play_timeline_0.
          case  LAYOUT_VIDEOPLAYTIMELINE: {
            if ("layout/video_play_timeline_0".equals(tag)) {
              return new VideoPlayTimelineBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for video_play_timeline is invalid. Received: " + tag);
          }
        }
      }
    }
    // Example: activity_main maps to 16, which has no case in this switch. An array call for it
    // with a tagged first view therefore ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. Unknown tags and null
   * both yield 0. The plain and layout-v20 web view tags both map to R.layout.activity_webview, so
   * the result names the layout but not the variant.
   */
  @Override
  public int getLayoutId(String tag) {
    // Method index 7. The return type is described as Integer.TYPE because the method returns a
    // primitive int.
    if (PatchProxy.isSupport(new Object[]{tag}, this, patchRedirect, false, 7, new Class[]{String.class}, Integer.TYPE)) {
      // The dispatched Object is cast to Integer and then unboxed to int for the return.
      return (Integer) PatchProxy.accessDispatch(new Object[]{tag}, this, patchRedirect, false, 7, new Class[]{String.class}, Integer.TYPE);
    } else {
      // A null tag returns 0 before the map is touched, so it does not trigger the holder class's
      // initialization.
      if (tag == null) {
        return 0;
      }
      // The first access to InnerLayoutIdLookup runs its static initializer. The 168-entry map is
      // therefore built on the first call with a non-null tag, not when this outer class loads.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      // HashMap.get returns null for a key it does not hold, and that is mapped to 0 here, the
      // same value a null tag gets. A caller cannot tell these two cases apart.
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup. For example, 1 gives handler
   * and 206 gives user.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Method index 8.
    if (PatchProxy.isSupport(new Object[]{new Integer(localId)}, this, patchRedirect, false, 8, new Class[]{Integer.TYPE}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Integer(localId)}, this, patchRedirect, false, 8, new Class[]{Integer.TYPE}, String.class);
    } else {
      // SparseArray.get returns null for an id that was never put, so any id outside 0 to 206
      // comes back as null with no default name substituted. The first call here initializes
      // InnerBrLookup.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }
  }

  /**
   * Declares the mappers this one depends on: a single androidx base-adapters mapper. A fresh list
   * holding a fresh mapper is built on each call, so changes a caller makes to the returned list
   * do not carry over to later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Method index 9. The argument array and the parameter-type array are both empty, since the
    // method takes no parameters.
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9, new Class[0], List.class)) {
      return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9, new Class[0], List.class);
    } else {
      // Capacity 1 matches the single mapper added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // The dependency mapper is named by its full package because its simple name is the same as
      // this class's own.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }
  }

  /**
   * Holder for the table from property id to property name, read only by convertBrIdToString. As a
   * nested static class it is initialized on first access, so the table is not built until a name
   * is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 208 for the 207 entries numbered 0 to 206. Every number in that range has exactly
     * one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(208);

    static {
      // Id 0 names _all, the data binding entry for a change to every property. The ids after it
      // follow no alphabetical order, so a name cannot be found from its position in the alphabet.
      sKeys.put(0, "_all");
      // Id 1 is handler, while handlers is a separate id, 45. Singular and plural names are
      // distinct properties with distinct ids.
      sKeys.put(1, "handler");
      sKeys.put(2, "positionType");
      sKeys.put(3, "recommendItem");
      sKeys.put(4, "onShareComment");
      sKeys.put(5, "onDataStatisticsClick");
      sKeys.put(6, "rightSecondIcon");
      sKeys.put(7, "onInputFocus");
      sKeys.put(8, "onLikeComment");
      sKeys.put(9, "onGoToWebView");
      sKeys.put(10, "hasBottomBorder");
      sKeys.put(11, "state");
      sKeys.put(12, "seekBarActions");
      sKeys.put(13, "hasPriceBtn");
      sKeys.put(14, "hasVip");
      sKeys.put(15, "vipListInfo");
      sKeys.put(16, "commentCount");
      // Id 17 is fullScreen. The differently cased fullscreen is 131, and fullScreenMode is 163,
      // so these convert to three different strings.
      sKeys.put(17, "fullScreen");
      sKeys.put(18, "rightSecondDisabled");
      // Names that differ only in case are separate ids. ClickTitle is 19 here while clickTitle is
      // 58, and ClickAll is 96 while clickAll is 100. convertBrIdToString keeps the exact case of
      // each.
      sKeys.put(19, "ClickTitle");
      sKeys.put(20, "filename");
      sKeys.put(21, "onClickComment");
      sKeys.put(22, "sourceType");
      sKeys.put(23, "actions");
      sKeys.put(24, "onVipClick");
      sKeys.put(25, "webPageFinish");
      sKeys.put(26, "headerTitle");
      sKeys.put(27, "onGoToDebug");
      sKeys.put(28, "imageSrc");
      sKeys.put(29, "currentTab");
      sKeys.put(30, "hasBorderBottomFullscreen");
      sKeys.put(31, "current");
      sKeys.put(32, "tabFixed");
      sKeys.put(33, "onClickShare");
      sKeys.put(34, "onDownloadedClick");
      sKeys.put(35, "countdownDay");
      sKeys.put(36, "goDetail");
      sKeys.put(37, "backgroundColor");
      sKeys.put(38, "hasDiscountTag");
      sKeys.put(39, "negativeAction");
      sKeys.put(40, "goCourseFromTitle");
      sKeys.put(41, "videoSize");
      sKeys.put(42, "totalLearnCount");
      sKeys.put(43, "onReply");
      sKeys.put(44, "hasVipBtn");
      sKeys.put(45, "handlers");
      sKeys.put(46, "progress");
      sKeys.put(47, "goSearch");
      sKeys.put(48, "alertText");
      sKeys.put(49, "showReplyHeader");
      sKeys.put(50, "typeIconId");
      sKeys.put(51, "ratio");
      sKeys.put(52, "dig");
      sKeys.put(53, "onVipClicked");
      sKeys.put(54, "hasBuy");
      sKeys.put(55, "loaded");
      sKeys.put(56, "subTitle");
      sKeys.put(57, "onTitleClick");
      sKeys.put(58, "clickTitle");
      sKeys.put(59, "onLeftItemClicked");
      sKeys.put(60, "isVipBorrow");
      sKeys.put(61, "count");
      sKeys.put(62, "searchHintText");
      sKeys.put(63, "textColor");
      sKeys.put(64, "helperText");
      sKeys.put(65, "integralAmount");
      sKeys.put(66, "backColor");
      sKeys.put(67, "hasFakeStatusBar");
      sKeys.put(68, "onRightSecondItemClicked");
      sKeys.put(69, "loadUrl");
      sKeys.put(70, "viewModel");
      sKeys.put(71, "rightSecondText");
      sKeys.put(72, "debugMode");
      sKeys.put(73, "rightIcon");
      sKeys.put(74, "hasRemindSwitch");
      sKeys.put(75, "showPromiseItemCount");
      sKeys.put(76, "isOverThreeDays");
      sKeys.put(77, "description");
      sKeys.put(78, "title");
      sKeys.put(79, "listType");
      sKeys.put(80, "content");
      sKeys.put(81, "playState");
      sKeys.put(82, "onPlayAll");
      sKeys.put(83, "onShareClick");
      sKeys.put(84, "isRemindChecked");
      sKeys.put(85, "countDown");
      sKeys.put(86, "placeholder");
      sKeys.put(87, "noTitleBar");
      sKeys.put(88, "discountTitle");
      sKeys.put(89, "authCode");
      sKeys.put(90, "hasData");
      sKeys.put(91, "isEmpty");
      sKeys.put(92, "titleBarHeight");
      sKeys.put(93, "label");
      sKeys.put(94, "vipData");
      sKeys.put(95, "sortType");
      sKeys.put(96, "ClickAll");
      sKeys.put(97, "comment");
      sKeys.put(98, "rightButton");
      sKeys.put(99, "onAvatarClick");
      sKeys.put(100, "clickAll");
      sKeys.put(101, "titleTwoLines");
      sKeys.put(102, "debugString");
      sKeys.put(103, "purchaseCount");
      sKeys.put(104, "onBannerClick");
      sKeys.put(105, "onSubmit");
      sKeys.put(106, "onPurchasedClick");
      sKeys.put(107, "facade");
      sKeys.put(108, "onShare");
      sKeys.put(109, "type");
      sKeys.put(110, "onLabelClick");
      sKeys.put(111, "rightText");
      sKeys.put(112, "isFirst");
      sKeys.put(113, "rightSecondButton");
      sKeys.put(114, "isDownloading");
      sKeys.put(115, "isUserDigg");
      sKeys.put(116, "price");
      sKeys.put(117, "model");
      sKeys.put(118, "onRightItemClicked");
      sKeys.put(119, "onEditClick");
      sKeys.put(120, "order");
      sKeys.put(121, "needStrikeThrough");
      sKeys.put(122, "item");
      sKeys.put(123, "onDownloadClick");
      sKeys.put(124, "index");
      sKeys.put(125, "rankPosition");
      sKeys.put(126, "subText");
      sKeys.put(127, "contentSelectable");
      sKeys.put(128, "isLoading");
      sKeys.put(129, "commentNum");
      sKeys.put(130, "goRank");
      sKeys.put(131, "fullscreen");
      sKeys.put(132, "editBtnMarginTop");
      sKeys.put(133, "goCourse");
      sKeys.put(134, "onCardClick");
      sKeys.put(135, "digNum");
      sKeys.put(136, "status");
      sKeys.put(137, "isLast");
      sKeys.put(138, "leftIcon");
      sKeys.put(139, "canPlayNext");
      sKeys.put(140, "contentsOrder");
      sKeys.put(141, "authCodeInput");
      sKeys.put(142, "valid");
      sKeys.put(143, "canShowCountdownDay");
      sKeys.put(144, "selfCommented");
      sKeys.put(145, "leftButton");
      sKeys.put(146, "course");
      sKeys.put(147, "priceText");
      sKeys.put(148, "hideContent");
      sKeys.put(149, "countdownHour");
      sKeys.put(150, "isVip");
      sKeys.put(151, "positiveAction");
      sKeys.put(152, "hasFreeBtn");
      sKeys.put(153, "otherActions");
      sKeys.put(154, "toRank");
      sKeys.put(155, "vipText");
      sKeys.put(156, "titleUri");
      sKeys.put(157, "entity");
      sKeys.put(158, "learnTime");
      sKeys.put(159, "onClick");
      sKeys.put(160, "onRemoveClick");
      sKeys.put(161, "onArticleClick");
      sKeys.put(162, "negativeButtonText");
      sKeys.put(163, "fullScreenMode");
      sKeys.put(164, "onLike");
      sKeys.put(165, "diggCount");
      sKeys.put(166, "hasBorderBottom");
      sKeys.put(167, "tab");
      sKeys.put(168, "countdownSec");
      sKeys.put(169, "countdownMin");
      sKeys.put(170, "statusBarHeight");
      sKeys.put(171, "inputType");
      sKeys.put(172, "onFreeClick");
      sKeys.put(173, "contentType");
      sKeys.put(174, "vipValid");
      sKeys.put(175, "onRefresh");
      sKeys.put(176, "goList");
      sKeys.put(177, "isLastItem");
      sKeys.put(178, "needBottomMargin");
      sKeys.put(179, "inputText");
      sKeys.put(180, "rightDisabled");
      sKeys.put(181, "onClickDigg");
      sKeys.put(182, "downloadItem");
      sKeys.put(183, "onFocus");
      sKeys.put(184, "unit");
      sKeys.put(185, "inWechatPlan");
      sKeys.put(186, "leftText");
      sKeys.put(187, "position");
      sKeys.put(188, "courseItem");
      sKeys.put(189, "visitor");
      sKeys.put(190, "goPlayHistory");
      sKeys.put(191, "maxLength");
      sKeys.put(192, "hasComments");
      sKeys.put(193, "discountPrice");
      sKeys.put(194, "onToggleOrder");
      sKeys.put(195, "goVip");
      sKeys.put(196, "total");
      sKeys.put(197, "positiveButtonText");
      sKeys.put(198, "value");
      sKeys.put(199, "onPriceClicked");
      sKeys.put(200, "audioColor");
      sKeys.put(201, "hasAudio");
      sKeys.put(202, "hasBgOverlay");
      sKeys.put(203, "speedItem");
      sKeys.put(204, "showPrice");
      sKeys.put(205, "freeText");
      // Id 206 is the highest, so convertBrIdToString(207), or any larger id, returns null.
      sKeys.put(206, "user");
    }
  }

  /**
   * Holder for the map from tag to layout that getLayoutId uses, initialized on first access like
   * InnerBrLookup. Its keys are the exact tag strings the helpers compare against, and its values
   * are R.layout ids, so two keys can share a value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for its 168 entries: one for each of the 167 layouts, plus the extra layout-v20 web
     * view tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each key here is the same literal that the matching helper case checks. If the two
      // spellings differed, getLayoutId could resolve a tag that getDataBinder then rejects, or
      // the other way round.
      sKeys.put("layout/activity_account_popup_login_0", com.ss.android.learning.R.layout.activity_account_popup_login);
      sKeys.put("layout/activity_activate_reward_0", com.ss.android.learning.R.layout.activity_activate_reward);
      sKeys.put("layout/activity_article_0", com.ss.android.learning.R.layout.activity_article);
      sKeys.put("layout/activity_challenge_list_0", com.ss.android.learning.R.layout.activity_challenge_list);
      sKeys.put("layout/activity_comment_0", com.ss.android.learning.R.layout.activity_comment);
      sKeys.put("layout/activity_comment_all_0", com.ss.android.learning.R.layout.activity_comment_all);
      sKeys.put("layout/activity_comment_share_0", com.ss.android.learning.R.layout.activity_comment_share);
      sKeys.put("layout/activity_course_0", com.ss.android.learning.R.layout.activity_course);
      sKeys.put("layout/activity_course_category_0", com.ss.android.learning.R.layout.activity_course_category);
      sKeys.put("layout/activity_daily_free_0", com.ss.android.learning.R.layout.activity_daily_free);
      sKeys.put("layout/activity_detail_audio_0", com.ss.android.learning.R.layout.activity_detail_audio);
      sKeys.put("layout/activity_downloaded_detail_0", com.ss.android.learning.R.layout.activity_downloaded_detail);
      sKeys.put("layout/activity_downloading_0", com.ss.android.learning.R.layout.activity_downloading);
      sKeys.put("layout/activity_ebook_category_0", com.ss.android.learning.R.layout.activity_ebook_category);
      sKeys.put("layout/activity_gallery_0", com.ss.android.learning.R.layout.activity_gallery);
      sKeys.put("layout/activity_main_0", com.ss.android.learning.R.layout.activity_main);
      sKeys.put("layout/activity_play_history_0", com.ss.android.learning.R.layout.activity_play_history);
      sKeys.put("layout/activity_rank_0", com.ss.android.learning.R.layout.activity_rank);
      sKeys.put("layout/activity_reading_column_0", com.ss.android.learning.R.layout.activity_reading_column);
      sKeys.put("layout/activity_redemption_0", com.ss.android.learning.R.layout.activity_redemption);
      sKeys.put("layout/activity_setting_0", com.ss.android.learning.R.layout.activity_setting);
      sKeys.put("layout/activity_subject_list_0", com.ss.android.learning.R.layout.activity_subject_list);
      sKeys.put("layout/activity_user_privacy_alert_0", com.ss.android.learning.R.layout.activity_user_privacy_alert);
      sKeys.put("layout/activity_version_0", com.ss.android.learning.R.layout.activity_version);
      sKeys.put("layout/activity_video_detail_0", com.ss.android.learning.R.layout.activity_video_detail);
      // The plain web view tag. Together with the next entry, it gives R.layout.activity_webview
      // two keys.
      sKeys.put("layout/activity_webview_0", com.ss.android.learning.R.layout.activity_webview);
      // The layout-v20 tag resolves to the same resource id. Only getDataBinder, through the tag
      // comparison in case 26, separates the two variants.
      sKeys.put("layout-v20/activity_webview_0", com.ss.android.learning.R.layout.activity_webview);
      sKeys.put("layout/audio_count_down_item_0", com.ss.android.learning.R.layout.audio_count_down_item);
      sKeys.put("layout/audio_detail_reply_header_0", com.ss.android.learning.R.layout.audio_detail_reply_header);
      sKeys.put("layout/audio_guide_dialog_0", com.ss.android.learning.R.layout.audio_guide_dialog);
      sKeys.put("layout/audio_play_timeline_0", com.ss.android.learning.R.layout.audio_play_timeline);
      sKeys.put("layout/audio_pop_list_item_0", com.ss.android.learning.R.layout.audio_pop_list_item);
      sKeys.put("layout/audio_pop_list_more_0", com.ss.android.learning.R.layout.audio_pop_list_more);
      sKeys.put("layout/audio_pop_thumb_cursor_0", com.ss.android.learning.R.layout.audio_pop_thumb_cursor);
      sKeys.put("layout/audio_recommend_common_item_0", com.ss.android.learning.R.layout.audio_recommend_common_item);
      sKeys.put("layout/comment_input_dialog_0", com.ss.android.learning.R.layout.comment_input_dialog);
      sKeys.put("layout/common_alert_dialog_0", com.ss.android.learning.R.layout.common_alert_dialog);
      sKeys.put("layout/common_input_alert_dialog_0", com.ss.android.learning.R.layout.common_input_alert_dialog);
      sKeys.put("layout/component_audio_operate_view_0", com.ss.android.learning.R.layout.component_audio_operate_view);
      sKeys.put("layout/component_commentbar_0", com.ss.android.learning.R.layout.component_commentbar);
      sKeys.put("layout/component_common_refresh_header_0", com.ss.android.learning.R.layout.component_common_refresh_header);
      // This tag is checked by both getDataBinder overloads for the loading view, internal id 41.
      sKeys.put("layout/component_loading_view_0", com.ss.android.learning.R.layout.component_loading_view);
      sKeys.put("layout/component_simple_section_list_input_item_0", com.ss.android.learning.R.layout.component_simple_section_list_input_item);
      sKeys.put("layout/component_simple_section_list_item_0", com.ss.android.learning.R.layout.component_simple_section_list_item);
      sKeys.put("layout/component_title_bar_0", com.ss.android.learning.R.layout.component_title_bar);
      sKeys.put("layout/container_account_label_edit_text_0", com.ss.android.learning.R.layout.container_account_label_edit_text);
      sKeys.put("layout/container_account_login_0", com.ss.android.learning.R.layout.container_account_login);
      sKeys.put("layout/container_account_login_auth_code_confirm_dialog_0", com.ss.android.learning.R.layout.container_account_login_auth_code_confirm_dialog);
      sKeys.put("layout/container_account_login_form_0", com.ss.android.learning.R.layout.container_account_login_form);
      sKeys.put("layout/container_account_number_input_0", com.ss.android.learning.R.layout.container_account_number_input);
      sKeys.put("layout/container_account_popup_login_0", com.ss.android.learning.R.layout.container_account_popup_login);
      sKeys.put("layout/container_account_profile_0", com.ss.android.learning.R.layout.container_account_profile);
      sKeys.put("layout/container_account_user_info_0", com.ss.android.learning.R.layout.container_account_user_info);
      sKeys.put("layout/container_account_user_info_nav_0", com.ss.android.learning.R.layout.container_account_user_info_nav);
      sKeys.put("layout/container_account_user_info_nav_label_0", com.ss.android.learning.R.layout.container_account_user_info_nav_label);
      sKeys.put("layout/container_book_feature_category_0", com.ss.android.learning.R.layout.container_book_feature_category);
      sKeys.put("layout/container_book_feature_category_item_0", com.ss.android.learning.R.layout.container_book_feature_category_item);
      sKeys.put("layout/container_book_guess_like_0", com.ss.android.learning.R.layout.container_book_guess_like);
      sKeys.put("layout/container_book_list_subject_0", com.ss.android.learning.R.layout.container_book_list_subject);
      sKeys.put("layout/container_book_list_subject_item_0", com.ss.android.learning.R.layout.container_book_list_subject_item);
      sKeys.put("layout/container_book_new_book_on_sale_0", com.ss.android.learning.R.layout.container_book_new_book_on_sale);
      sKeys.put("layout/container_book_new_book_on_sale_item_0", com.ss.android.learning.R.layout.container_book_new_book_on_sale_item);
      sKeys.put("layout/container_book_pre_sale_0", com.ss.android.learning.R.layout.container_book_pre_sale);
      sKeys.put("layout/container_book_pre_sale_item_0", com.ss.android.learning.R.layout.container_book_pre_sale_item);
      sKeys.put("layout/container_book_sell_rank_0", com.ss.android.learning.R.layout.container_book_sell_rank);
      sKeys.put("layout/container_book_sell_rank_item_0", com.ss.android.learning.R.layout.container_book_sell_rank_item);
      sKeys.put("layout/container_book_sell_rank_tag_item_0", com.ss.android.learning.R.layout.container_book_sell_rank_tag_item);
      sKeys.put("layout/container_book_vip_banner_0", com.ss.android.learning.R.layout.container_book_vip_banner);
      sKeys.put("layout/container_challenge_item_0", com.ss.android.learning.R.layout.container_challenge_item);
      sKeys.put("layout/container_challenge_list_0", com.ss.android.learning.R.layout.container_challenge_list);
      sKeys.put("layout/container_comment_input_view_0", com.ss.android.learning.R.layout.container_comment_input_view);
      sKeys.put("layout/container_comment_item_0", com.ss.android.learning.R.layout.container_comment_item);
      sKeys.put("layout/container_comment_list_0", com.ss.android.learning.R.layout.container_comment_list);
      sKeys.put("layout/container_course_buy_action_bar_0", com.ss.android.learning.R.layout.container_course_buy_action_bar);
      sKeys.put("layout/container_course_category_item_0", com.ss.android.learning.R.layout.container_course_category_item);
      sKeys.put("layout/container_course_header_0", com.ss.android.learning.R.layout.container_course_header);
      sKeys.put("layout/container_course_thumbnail_0", com.ss.android.learning.R.layout.container_course_thumbnail);
      sKeys.put("layout/container_downloading_item_0", com.ss.android.learning.R.layout.container_downloading_item);
      sKeys.put("layout/container_ebook_category_page_0", com.ss.android.learning.R.layout.container_ebook_category_page);
      sKeys.put("layout/container_feed_category_item_0", com.ss.android.learning.R.layout.container_feed_category_item);
      sKeys.put("layout/container_feed_feature_category_0", com.ss.android.learning.R.layout.container_feed_feature_category);
      sKeys.put("layout/container_feed_feature_sub_category_item_0", com.ss.android.learning.R.layout.container_feed_feature_sub_category_item);
      sKeys.put("layout/container_feed_free_column_course_0", com.ss.android.learning.R.layout.container_feed_free_column_course);
      sKeys.put("layout/container_feed_free_item_0", com.ss.android.learning.R.layout.container_feed_free_item);
      sKeys.put("layout/container_found_list_0", com.ss.android.learning.R.layout.container_found_list);
      sKeys.put("layout/container_gallery_image_0", com.ss.android.learning.R.layout.container_gallery_image);
      sKeys.put("layout/container_index_top_bar_0", com.ss.android.learning.R.layout.container_index_top_bar);
      sKeys.put("layout/container_login_agreement_0", com.ss.android.learning.R.layout.container_login_agreement);
      sKeys.put("layout/container_login_platforms_0", com.ss.android.learning.R.layout.container_login_platforms);
      sKeys.put("layout/container_main_banner_0", com.ss.android.learning.R.layout.container_main_banner);
      sKeys.put("layout/container_main_book_card_item_0", com.ss.android.learning.R.layout.container_main_book_card_item);
      sKeys.put("layout/container_main_common_card_0", com.ss.android.learning.R.layout.container_main_common_card);
      sKeys.put("layout/container_main_common_card_item_0", com.ss.android.learning.R.layout.container_main_common_card_item);
      sKeys.put("layout/container_main_free_column_0", com.ss.android.learning.R.layout.container_main_free_column);
      sKeys.put("layout/container_main_guess_you_like_0", com.ss.android.learning.R.layout.container_main_guess_you_like);
      sKeys.put("layout/container_main_recent_card_0", com.ss.android.learning.R.layout.container_main_recent_card);
      sKeys.put("layout/container_main_recent_card_item_0", com.ss.android.learning.R.layout.container_main_recent_card_item);
      sKeys.put("layout/container_main_recommend_card_item_0", com.ss.android.learning.R.layout.container_main_recommend_card_item);
      sKeys.put("layout/container_main_tab_item_0", com.ss.android.learning.R.layout.container_main_tab_item);
      sKeys.put("layout/container_main_top_column_0", com.ss.android.learning.R.layout.container_main_top_column);
      sKeys.put("layout/container_main_top_column_card_item_0", com.ss.android.learning.R.layout.container_main_top_column_card_item);
      sKeys.put("layout/container_main_topic_0", com.ss.android.learning.R.layout.container_main_topic);
      sKeys.put("layout/container_main_topic_card_item_0", com.ss.android.learning.R.layout.container_main_topic_card_item);
      sKeys.put("layout/container_open_screen_login_0", com.ss.android.learning.R.layout.container_open_screen_login);
      sKeys.put("layout/container_plugininfo_item_0", com.ss.android.learning.R.layout.container_plugininfo_item);
      sKeys.put("layout/container_purchased_user_to_vip_0", com.ss.android.learning.R.layout.container_purchased_user_to_vip);
      sKeys.put("layout/container_reading_book_0", com.ss.android.learning.R.layout.container_reading_book);
      sKeys.put("layout/container_score_item_0", com.ss.android.learning.R.layout.container_score_item);
      sKeys.put("layout/container_score_list_0", com.ss.android.learning.R.layout.container_score_list);
      sKeys.put("layout/container_score_list_footer_0", com.ss.android.learning.R.layout.container_score_list_footer);
      sKeys.put("layout/container_setting_debug_0", com.ss.android.learning.R.layout.container_setting_debug);
      sKeys.put("layout/container_setting_debug_plugininfo_0", com.ss.android.learning.R.layout.container_setting_debug_plugininfo);
      sKeys.put("layout/container_setting_item_0", com.ss.android.learning.R.layout.container_setting_item);
      sKeys.put("layout/container_video_recommend_item_0", com.ss.android.learning.R.layout.container_video_recommend_item);
      sKeys.put("layout/container_video_recommend_list_0", com.ss.android.learning.R.layout.container_video_recommend_list);
      sKeys.put("layout/course_bottom_guide_0", com.ss.android.learning.R.layout.course_bottom_guide);
      sKeys.put("layout/course_item_contents_0", com.ss.android.learning.R.layout.course_item_contents);
      sKeys.put("layout/course_item_list_0", com.ss.android.learning.R.layout.course_item_list);
      sKeys.put("layout/course_tabs_0", com.ss.android.learning.R.layout.course_tabs);
      sKeys.put("layout/daily_free_date_0", com.ss.android.learning.R.layout.daily_free_date);
      sKeys.put("layout/daily_free_item_0", com.ss.android.learning.R.layout.daily_free_item);
      sKeys.put("layout/dialog_purchased_user_to_vip_confirm_0", com.ss.android.learning.R.layout.dialog_purchased_user_to_vip_confirm);
      sKeys.put("layout/dialog_redeem_result_0", com.ss.android.learning.R.layout.dialog_redeem_result);
      sKeys.put("layout/download_course_item_0", com.ss.android.learning.R.layout.download_course_item);
      sKeys.put("layout/download_detail_item_0", com.ss.android.learning.R.layout.download_detail_item);
      sKeys.put("layout/download_vip_banner_0", com.ss.android.learning.R.layout.download_vip_banner);
      sKeys.put("layout/ebook_category_sort_layout_0", com.ss.android.learning.R.layout.ebook_category_sort_layout);
      sKeys.put("layout/feed_content_view_all_0", com.ss.android.learning.R.layout.feed_content_view_all);
      sKeys.put("layout/found_essence_list_card_0", com.ss.android.learning.R.layout.found_essence_list_card);
      sKeys.put("layout/found_essence_list_item_0", com.ss.android.learning.R.layout.found_essence_list_item);
      sKeys.put("layout/found_item_bargain_0", com.ss.android.learning.R.layout.found_item_bargain);
      sKeys.put("layout/found_rank_header_0", com.ss.android.learning.R.layout.found_rank_header);
      sKeys.put("layout/found_rank_list_card_0", com.ss.android.learning.R.layout.found_rank_list_card);
      sKeys.put("layout/found_rank_list_item_0", com.ss.android.learning.R.layout.found_rank_list_item);
      sKeys.put("layout/found_recommend_card_0", com.ss.android.learning.R.layout.found_recommend_card);
      sKeys.put("layout/found_recommend_item_0", com.ss.android.learning.R.layout.found_recommend_item);
      sKeys.put("layout/found_today_price_card_0", com.ss.android.learning.R.layout.found_today_price_card);
      sKeys.put("layout/fragment_downloaded_0", com.ss.android.learning.R.layout.fragment_downloaded);
      sKeys.put("layout/hot_sell_book_rank_vip_0", com.ss.android.learning.R.layout.hot_sell_book_rank_vip);
      sKeys.put("layout/item_reading_column_course_0", com.ss.android.learning.R.layout.item_reading_column_course);
      sKeys.put("layout/item_reading_column_list_0", com.ss.android.learning.R.layout.item_reading_column_list);
      sKeys.put("layout/item_reading_column_menu_0", com.ss.android.learning.R.layout.item_reading_column_menu);
      sKeys.put("layout/item_subject_list_0", com.ss.android.learning.R.layout.item_subject_list);
      sKeys.put("layout/nothing_0", com.ss.android.learning.R.layout.nothing);
      sKeys.put("layout/page_tab_index_0", com.ss.android.learning.R.layout.page_tab_index);
      sKeys.put("layout/page_template_0", com.ss.android.learning.R.layout.page_template);
      sKeys.put("layout/play_history_date_0", com.ss.android.learning.R.layout.play_history_date);
      sKeys.put("layout/play_history_item_0", com.ss.android.learning.R.layout.play_history_item);
      sKeys.put("layout/popup_audio_bottom_0", com.ss.android.learning.R.layout.popup_audio_bottom);
      sKeys.put("layout/presenter_reading_detail_column_0", com.ss.android.learning.R.layout.presenter_reading_detail_column);
      sKeys.put("layout/profile_vip_card_layout_0", com.ss.android.learning.R.layout.profile_vip_card_layout);
      sKeys.put("layout/profile_vip_card_layout_mask_0", com.ss.android.learning.R.layout.profile_vip_card_layout_mask);
      sKeys.put("layout/rank_book_item_0", com.ss.android.learning.R.layout.rank_book_item);
      sKeys.put("layout/rank_common_item_0", com.ss.android.learning.R.layout.rank_common_item);
      sKeys.put("layout/reward_acquire_remind_0", com.ss.android.learning.R.layout.reward_acquire_remind);
      sKeys.put("layout/subscribe_fragment_0", com.ss.android.learning.R.layout.subscribe_fragment);
      sKeys.put("layout/subscribe_item_0", com.ss.android.learning.R.layout.subscribe_item);
      sKeys.put("layout/subscribe_placeholder_0", com.ss.android.learning.R.layout.subscribe_placeholder);
      sKeys.put("layout/subscribe_tab_fragment_0", com.ss.android.learning.R.layout.subscribe_tab_fragment);
      sKeys.put("layout/subscribe_vip_banner_0", com.ss.android.learning.R.layout.subscribe_vip_banner);
      sKeys.put("layout/title_alert_pop_window_0", com.ss.android.learning.R.layout.title_alert_pop_window);
      sKeys.put("layout/top_learning_item_0", com.ss.android.learning.R.layout.top_learning_item);
      sKeys.put("layout/version_update_dialog_0", com.ss.android.learning.R.layout.version_update_dialog);
      sKeys.put("layout/video_course_card_0", com.ss.android.learning.R.layout.video_course_card);
      sKeys.put("layout/video_operate_button_0", com.ss.android.learning.R.layout.video_operate_button);
      sKeys.put("layout/video_play_progress_dialog_0", com.ss.android.learning.R.layout.video_play_progress_dialog);
      // This tag is checked by both overloads for id 166, the only layout in the last helper whose
      // binding takes a View array.
      sKeys.put("layout/video_play_timeline_0", com.ss.android.learning.R.layout.video_play_timeline);
      // The last of the 168 entries.
      sKeys.put("layout/video_player_0", com.ss.android.learning.R.layout.video_player);
    }
  }
}
