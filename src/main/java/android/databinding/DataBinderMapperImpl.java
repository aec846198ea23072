/*
 * Turns a layout ID plus an inflated root view into the matching typed binding object, and maps a
 * root view's tag string back to a layout ID. getDataBinder sends layoutId through a chain of
 * switch statements. The first case that matches reads the view's tag, and the binding is built
 * only when that tag equals the literal expected for that layout; otherwise an exception is
 * thrown. getLayoutId performs the reverse lookup from tag string to layout ID, and
 * convertBrIdToString turns a small integer index into a name from a fixed table. The class keeps
 * no instance state, so its methods can be called in any order and any number of times.
 */
package android.databinding;

import android.view.View;

import com.sellelix.databinding.DgAlertBinding;
import com.sellelix.databinding.DgDownloadProgressBinding;
import com.sellelix.databinding.DialogCheckInGoodsBinding;
import com.sellelix.databinding.DialogGoodsLuckySuccessBinding;
import com.sellelix.databinding.DialogLuckeyNineBinding;
import com.sellelix.databinding.DialogOrderReasonBinding;
import com.sellelix.databinding.DialogShareBinding;
import com.sellelix.databinding.DialogSkuBinding;
import com.sellelix.databinding.DialogUserGenderBinding;
import com.sellelix.databinding.DialogVersionBinding;
import com.sellelix.databinding.DialogWithdrawAliBinding;
import com.sellelix.databinding.FmAccountBindMobileBinding;
import com.sellelix.databinding.FmAccountBinding;
import com.sellelix.databinding.FmAccountForgetBinding;
import com.sellelix.databinding.FmAddressAddBinding;
import com.sellelix.databinding.FmAddressBinding;
import com.sellelix.databinding.FmAfterSaleApplyBinding;
import com.sellelix.databinding.FmAfterSaleDetailBinding;
import com.sellelix.databinding.FmAfterSaleSelectTypeBinding;
import com.sellelix.databinding.FmCatalogBrandGoodsBinding;
import com.sellelix.databinding.FmCatalogHotBinding;
import com.sellelix.databinding.FmCheckInBinding;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.databinding.FmChildHome2Binding;
import com.sellelix.databinding.FmCommentChildMyBinding;
import com.sellelix.databinding.FmCommentChildWaitBinding;
import com.sellelix.databinding.FmCommentGoodsBinding;
import com.sellelix.databinding.FmCommentPostBinding;
import com.sellelix.databinding.FmCouponReceiveBinding;
import com.sellelix.databinding.FmGoodsDetailBinding;
import com.sellelix.databinding.FmGroupDetailBinding;
import com.sellelix.databinding.FmGroupSuccessBinding;
import com.sellelix.databinding.FmHelperAnalysisBinding;
import com.sellelix.databinding.FmHelperAwardMeBinding;
import com.sellelix.databinding.FmHelperBinding;
import com.sellelix.databinding.FmHelperInfoBinding;
import com.sellelix.databinding.FmHelperProfitBinding;
import com.sellelix.databinding.FmHelperSourceBinding;
import com.sellelix.databinding.FmHelperStoreBinding;
import com.sellelix.databinding.FmInputBinding;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.databinding.FmMainCatalogBinding;
import com.sellelix.databinding.FmMainShopCarBinding;
import com.sellelix.databinding.FmMainUserBinding;
import com.sellelix.databinding.FmMessageBinding;
import com.sellelix.databinding.FmOrderChildBinding;
import com.sellelix.databinding.FmOrderCommitBinding;
import com.sellelix.databinding.FmOrderDetailBinding;
import com.sellelix.databinding.FmOrderPayBinding;
import com.sellelix.databinding.FmOrderSuccessBinding;
import com.sellelix.databinding.FmPointsDetailBinding;
import com.sellelix.databinding.FmPointsMallBinding;
import com.sellelix.databinding.FmPointsRecordBinding;
import com.sellelix.databinding.FmPreGoodsApplyBinding;
import com.sellelix.databinding.FmPreGoodsBinding;
import com.sellelix.databinding.FmPreGoodsDetailBinding;
import com.sellelix.databinding.FmPreGoodsItemBinding;
import com.sellelix.databinding.FmQuestionAnswerBinding;
import com.sellelix.databinding.FmQuestionBinding;
import com.sellelix.databinding.FmSearchBinding;
import com.sellelix.databinding.FmSearchResultBinding;
import com.sellelix.databinding.FmUserBindBankCardBinding;
import com.sellelix.databinding.FmUserInfoBinding;
import com.sellelix.databinding.FmUserQrCodeBinding;
import com.sellelix.databinding.FmUserSettingBinding;
import com.sellelix.databinding.FmWalletWithdrawBinding;
import com.sellelix.databinding.ItemAddressBinding;
import com.sellelix.databinding.ItemAfterSaleBinding;
import com.sellelix.databinding.ItemAfterSaleDiscussBinding;
import com.sellelix.databinding.ItemCardBinding;
import com.sellelix.databinding.ItemCatalogBrandBinding;
import com.sellelix.databinding.ItemCatalogChildBinding;
import com.sellelix.databinding.ItemCatalogChildGoodsBinding;
import com.sellelix.databinding.ItemCatalogGoodsBinding;
import com.sellelix.databinding.ItemCatalogHotBinding;
import com.sellelix.databinding.ItemCatalogRulerBinding;
import com.sellelix.databinding.ItemCommentBinding;
import com.sellelix.databinding.ItemCommentChilidMyBinding;
import com.sellelix.databinding.ItemCommentGoodsBinding;
import com.sellelix.databinding.ItemCommentSuccessKeepBinding;
import com.sellelix.databinding.ItemCouponBinding;
import com.sellelix.databinding.ItemCouponReceiveBinding;
import com.sellelix.databinding.ItemCouponSelectBinding;
import com.sellelix.databinding.ItemGoodsDetailCommentBinding;
import com.sellelix.databinding.ItemGroup2Binding;
import com.sellelix.databinding.ItemGroupBinding;
import com.sellelix.databinding.ItemGroupHeadBinding;
import com.sellelix.databinding.ItemHelpBinding;
import com.sellelix.databinding.ItemHelpLevelBinding;
import com.sellelix.databinding.ItemHelperAwardMeBinding;
import com.sellelix.databinding.ItemHelperBuyerYesterdayBinding;
import com.sellelix.databinding.ItemHelperCatalogRankBinding;
import com.sellelix.databinding.ItemHelperFansBinding;
import com.sellelix.databinding.ItemHelperGoodsRankingBinding;
import com.sellelix.databinding.ItemHelperOrderBinding;
import com.sellelix.databinding.ItemHelperOrderChildBinding;
import com.sellelix.databinding.ItemItemCommentBinding;
import com.sellelix.databinding.ItemItemUserLuckBinding;
import com.sellelix.databinding.ItemMessageAtBinding;
import com.sellelix.databinding.ItemMessageLogisticsBinding;
import com.sellelix.databinding.ItemMessageNotifyBinding;
import com.sellelix.databinding.ItemOrderBinding;
import com.sellelix.databinding.ItemOrderCommitBinding;
import com.sellelix.databinding.ItemOrderCommitFooterBinding;
import com.sellelix.databinding.ItemOrderCommitGoodsBinding;
import com.sellelix.databinding.ItemOrderCommitHeaderBinding;
import com.sellelix.databinding.ItemOrderDetailBinding;
import com.sellelix.databinding.ItemOrderGoodsBinding;
import com.sellelix.databinding.ItemOrderLogisticsBinding;
import com.sellelix.databinding.ItemOrderReasonBinding;
import com.sellelix.databinding.ItemOrderSplitBinding;
import com.sellelix.databinding.ItemOrderSuccessBinding;
import com.sellelix.databinding.ItemPointsDetailBinding;
import com.sellelix.databinding.ItemPointsMallBinding;
import com.sellelix.databinding.ItemPointsRecordBinding;
import com.sellelix.databinding.ItemPreGoodsBinding;
import com.sellelix.databinding.ItemPreGoodsMyBinding;
import com.sellelix.databinding.ItemQuestionAnswerBinding;
import com.sellelix.databinding.ItemQuestionBinding;
import com.sellelix.databinding.ItemSkuHueGoodsDetailBinding;
import com.sellelix.databinding.ItemUserLikeGoodsBinding;
import com.sellelix.databinding.ItemUserLuckBinding;
import com.sellelix.databinding.ItemWalletRecordBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.databinding.WidgetRankBinding;

/**
 * Concrete DataBinderMapper for the com.sellelix layouts. It has no instance fields: lookups rely
 * only on switch statements over com.sellelix.R.layout constants and on the static sKeys table, so
 * the result of each call depends only on its arguments and not on earlier calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing needs initializing, because the mapper holds no fields. Creating extra instances
     * costs only the object itself, and any instance answers lookups identically.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Builds the binding for one root view. layoutId picks the case, and the view's tag must then
     * equal the string expected for that layout, such as "layout/fm_main_0" for R.layout.fm_main.
     * A null tag throws RuntimeException, and a mismatched tag throws IllegalArgumentException
     * naming the layout. A layoutId found in none of the switches returns null. A null view fails
     * with NullPointerException at getTag() before any of these checks, since the tag is read
     * inside the matched case.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The lookup is split across many consecutive switch statements rather than one. None has
        // a default branch, so a layoutId that matches nothing here continues to the next switch.
        // This first block handles dg_alert and dg_download_progress. Each case body ends in
        // return or throw, so control never falls from one case into the next.
        switch(layoutId) {
        case com.sellelix.R.layout.dg_alert: {
            // The tag is read only after the layout has been chosen, so the view is checked solely
            // against the layout the caller named. The braces around each case body give this
            // local tag its own scope, which is why every case can declare a variable with the
            // same name without a duplicate-declaration error.
            Object tag = view.getTag();
            // Null is tested before the equals check for a reason. Without this test, a view
            // lacking a tag would reach the IllegalArgumentException branch, because a string
            // literal's equals returns false for null. Testing null first keeps the separate "view
            // must have a tag" RuntimeException for that case.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dg_alert_0".equals(tag)) {
                // The literal is the receiver of equals, so a tag of any type can be compared
                // without a cast or ClassCastException. Only a String with exactly this content
                // passes. bindingComponent and view are handed to the binding constructor as
                // received.
                return new DgAlertBinding(bindingComponent, view);
            } else {
                // Worked case: calling with R.layout.dg_alert on a view tagged
                // "layout/dialog_sku_0" ends here and throws "The tag for dg_alert is invalid.
                // Received: layout/dialog_sku_0". The string concatenation calls the tag's
                // toString, so a non-String tag appears in the message in that form.
                throw new IllegalArgumentException("The tag for dg_alert is invalid. Received: " + tag);
            }
        }
        // Uses the same three-way check as dg_alert: reject a null tag, accept an exact literal
        // match, reject anything else. A tag such as "layout/dg_download_progress_1" is rejected,
        // because the comparison is full equality and not a prefix test.
        case com.sellelix.R.layout.dg_download_progress: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dg_download_progress_0".equals(tag)) {
                // Reaching this line requires both inputs to agree: layoutId chose
                // dg_download_progress, and the view's tag names the same layout. A view inflated
                // from another layout cannot get this binding type, even if its tag is otherwise
                // well formed.
                return new DgDownloadProgressBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dg_download_progress is invalid. Received: " + tag);
            }
        }
        }
        // Reached only when layoutId matched neither dg case above. This block covers dialog_share
        // and dialog_sku. If neither matches, control moves on to the block starting with
        // dialog_user_gender, carrying the same layoutId and view unchanged.
        switch(layoutId) {
        // dialog_share and dialog_sku each sit in their own braced case. Swapping the two cases
        // changes nothing, because Java matches a switch case by value and not by position.
        case com.sellelix.R.layout.dialog_share: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_share_0".equals(tag)) {
                return new DialogShareBinding(bindingComponent, view);
            } else {
                // Example: R.layout.dialog_share with a view tagged "layout/dialog_sku_0" throws
                // here, reporting that the tag for dialog_share is invalid. The mapper never tries
                // to reinterpret a view according to its tag; layoutId alone decides which binding
                // is attempted.
                throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.dialog_sku: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_sku_0".equals(tag)) {
                // The DialogSkuBinding constructor receives the caller's bindingComponent as-is,
                // so whatever component the caller supplies, null included, is what the binding is
                // built with.
                return new DialogSkuBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_sku is invalid. Received: " + tag);
            }
        }
        }
        // Third block: dialog_user_gender, dialog_version and dialog_withdraw_ali. A layoutId that
        // passed through the two earlier switches without a match is tested here before falling
        // further.
        switch(layoutId) {
        case com.sellelix.R.layout.dialog_user_gender: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_user_gender_0".equals(tag)) {
                return new DialogUserGenderBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_user_gender is invalid. Received: " + tag);
            }
        }
        // Each case re-reads the view's tag independently. Nothing from a previous case or switch
        // is cached, so the only inputs each check sees are the view and the literal for its own
        // layout.
        case com.sellelix.R.layout.dialog_version: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_version_0".equals(tag)) {
                return new DialogVersionBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
            }
        }
        // For R.layout.dialog_withdraw_ali, the only accepted tag is
        // "layout/dialog_withdraw_ali_0". A tag that names the same layout but differs in case,
        // such as "layout/Dialog_withdraw_ali_0", is rejected with IllegalArgumentException,
        // because String.equals is case-sensitive.
        case com.sellelix.R.layout.dialog_withdraw_ali: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_withdraw_ali_0".equals(tag)) {
                return new DialogWithdrawAliBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_withdraw_ali is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_account, fm_account_bind_mobile, fm_account_forget, fm_address and
        // fm_address_add. Names that share a prefix get separate cases and separate literals, so
        // fm_address and fm_address_add never accept each other's tags.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_account: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_account_0".equals(tag)) {
                return new FmAccountBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_account is invalid. Received: " + tag);
            }
        }
        // fm_account and fm_account_bind_mobile are distinct case constants here. Passing
        // R.layout.fm_account_bind_mobile with a view tagged "layout/fm_account_0" throws, even
        // though one name begins with the other.
        case com.sellelix.R.layout.fm_account_bind_mobile: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_account_bind_mobile_0".equals(tag)) {
                return new FmAccountBindMobileBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_account_bind_mobile is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_account_forget: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_account_forget_0".equals(tag)) {
                return new FmAccountForgetBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_account_forget is invalid. Received: " + tag);
            }
        }
        // The fm_address case compares against "layout/fm_address_0" only. A view tagged
        // "layout/fm_address_add_0" fails here when the caller passes R.layout.fm_address, and
        // passes only through the fm_address_add case below.
        case com.sellelix.R.layout.fm_address: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_address_0".equals(tag)) {
                return new FmAddressBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_address is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_address_add: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_address_add_0".equals(tag)) {
                // Produces FmAddressAddBinding for the fm_address_add layout. This is the last
                // case in its switch; a non-matching layoutId leaves the block and continues with
                // the after-sale and catalog layouts.
                return new FmAddressAddBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_address_add is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_after_sale_apply, fm_after_sale_detail, fm_after_sale_select_type,
        // fm_catalog_brand_goods and fm_catalog_hot. No default branch exists, so an unmatched
        // layoutId is not an error at this point; it only moves the search forward.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_after_sale_apply: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_after_sale_apply_0".equals(tag)) {
                return new FmAfterSaleApplyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_after_sale_apply is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_after_sale_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_after_sale_detail_0".equals(tag)) {
                return new FmAfterSaleDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_after_sale_detail is invalid. Received: " + tag);
            }
        }
        // The expected literal is built from the layout name exactly as written,
        // "layout/fm_after_sale_select_type_0". A maintainer renaming this layout has to change
        // this case constant, this literal, the error text and the matching entry in getLayoutId
        // together.
        case com.sellelix.R.layout.fm_after_sale_select_type: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_after_sale_select_type_0".equals(tag)) {
                return new FmAfterSaleSelectTypeBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_after_sale_select_type is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_catalog_brand_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_catalog_brand_goods_0".equals(tag)) {
                return new FmCatalogBrandGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_catalog_brand_goods is invalid. Received: " + tag);
            }
        }
        // fm_catalog_hot has its own case here. The similarly named item_catalog_hot is handled in
        // a later block with its own literal, so the two layouts never accept each other's tags.
        case com.sellelix.R.layout.fm_catalog_hot: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_catalog_hot_0".equals(tag)) {
                return new FmCatalogHotBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_catalog_hot is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_check_in, fm_child_goods and fm_child_home_2. The switch grouping does not
        // follow alphabetical order across the whole method, so the reliable way to find a
        // layout's case is to search for its name.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_check_in: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_check_in_0".equals(tag)) {
                return new FmCheckInBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_check_in is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_child_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_child_goods_0".equals(tag)) {
                return new FmChildGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_child_goods is invalid. Received: " + tag);
            }
        }
        // The layout name contains a digit, fm_child_home_2, and the binding class is
        // FmChildHome2Binding. The expected tag is "layout/fm_child_home_2_0", with the digit
        // followed by the suffix shared by all the literals in this method.
        case com.sellelix.R.layout.fm_child_home_2: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_child_home_2_0".equals(tag)) {
                return new FmChildHome2Binding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_child_home_2 is invalid. Received: " + tag);
            }
        }
        }
        // Block for the four comment layouts: fm_comment_child_my, fm_comment_child_wait,
        // fm_comment_goods and fm_comment_post. Each case returns a new binding instance, so two
        // calls with the same view create two separate binding objects.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_comment_child_my: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_comment_child_my_0".equals(tag)) {
                return new FmCommentChildMyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_comment_child_my is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_comment_child_wait: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_comment_child_wait_0".equals(tag)) {
                return new FmCommentChildWaitBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_comment_child_wait is invalid. Received: " + tag);
            }
        }
        // fm_comment_goods and item_comment_goods are different layouts in different blocks. A
        // view tagged "layout/item_comment_goods_0" passed with R.layout.fm_comment_goods is
        // rejected here.
        case com.sellelix.R.layout.fm_comment_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_comment_goods_0".equals(tag)) {
                return new FmCommentGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_comment_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_comment_post: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_comment_post_0".equals(tag)) {
                return new FmCommentPostBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_comment_post is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_coupon_receive and fm_goods_detail. A layoutId matching neither continues
        // into the group and helper block.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_coupon_receive: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_coupon_receive_0".equals(tag)) {
                return new FmCouponReceiveBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_coupon_receive is invalid. Received: " + tag);
            }
        }
        // FmGoodsDetailBinding is built only for the exact tag "layout/fm_goods_detail_0". The
        // related item layouts item_goods_detail_comment and item_sku_hue_goods_detail are checked
        // much later, in the final block.
        case com.sellelix.R.layout.fm_goods_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_goods_detail_0".equals(tag)) {
                return new FmGoodsDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_goods_detail is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_group_detail, fm_group_success, fm_helper, fm_helper_analysis and
        // fm_helper_award_me. Other fm_helper layouts are spread over later blocks;
        // fm_helper_info, for one, is matched only in the last switch.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_group_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_group_detail_0".equals(tag)) {
                return new FmGroupDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_group_detail is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_group_success: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_group_success_0".equals(tag)) {
                return new FmGroupSuccessBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_group_success is invalid. Received: " + tag);
            }
        }
        // The fm_helper case accepts only "layout/fm_helper_0". Tags of the longer helper layouts,
        // such as "layout/fm_helper_profit_0", do not match here, because equality is on the full
        // string.
        case com.sellelix.R.layout.fm_helper: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_0".equals(tag)) {
                return new FmHelperBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_helper_analysis: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_analysis_0".equals(tag)) {
                return new FmHelperAnalysisBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_analysis is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_helper_award_me: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_award_me_0".equals(tag)) {
                return new FmHelperAwardMeBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_award_me is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_helper_profit, fm_helper_source and fm_helper_store. These sit in their own
        // switch, separate from the fm_helper block just above, and fm_helper_info is absent from
        // both.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_helper_profit: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_profit_0".equals(tag)) {
                return new FmHelperProfitBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_profit is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_helper_source: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_source_0".equals(tag)) {
                return new FmHelperSourceBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_source is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_helper_store: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_store_0".equals(tag)) {
                return new FmHelperStoreBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_store is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_input, fm_main and fm_main_catalog. Trace for R.layout.fm_main on a view
        // tagged "layout/fm_main_0": the earlier switches have no fm_main case, this one does, the
        // tag is non-null and equal, and FmMainBinding is returned.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_input: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_input_0".equals(tag)) {
                return new FmInputBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_input is invalid. Received: " + tag);
            }
        }
        // The fm_main case requires "layout/fm_main_0" exactly. A view tagged
        // "layout/fm_main_catalog_0" passed with R.layout.fm_main throws IllegalArgumentException
        // here and does not go on to the fm_main_catalog case, because a matched case returns or
        // throws before any later case is tried.
        case com.sellelix.R.layout.fm_main: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_main_0".equals(tag)) {
                return new FmMainBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_main is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_main_catalog: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_main_catalog_0".equals(tag)) {
                return new FmMainCatalogBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_main_catalog is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_main_shop_car and fm_main_user, the remaining fm_main layouts.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_main_shop_car: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_main_shop_car_0".equals(tag)) {
                return new FmMainShopCarBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_main_shop_car is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_main_user: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_main_user_0".equals(tag)) {
                return new FmMainUserBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_main_user is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_order_child, fm_order_commit and fm_order_detail. The item_order layouts
        // with similar names are handled in the block that opens with the message items.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_order_child: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_order_child_0".equals(tag)) {
                return new FmOrderChildBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_order_child is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_order_commit: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_order_commit_0".equals(tag)) {
                return new FmOrderCommitBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_order_commit is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_order_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_order_detail_0".equals(tag)) {
                return new FmOrderDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_order_detail is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_order_pay, fm_order_success, fm_points_detail and fm_points_mall. The
        // item_points_detail and item_points_mall layouts have their own switch further down, with
        // different literals.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_order_pay: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_order_pay_0".equals(tag)) {
                return new FmOrderPayBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_order_pay is invalid. Received: " + tag);
            }
        }
        // fm_order_success expects "layout/fm_order_success_0", while item_order_success expects
        // "layout/item_order_success_0". A root view from one layout passed with the other
        // layout's ID fails here or in that later case with IllegalArgumentException.
        case com.sellelix.R.layout.fm_order_success: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_order_success_0".equals(tag)) {
                return new FmOrderSuccessBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_order_success is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_points_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_points_detail_0".equals(tag)) {
                return new FmPointsDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_points_detail is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_points_mall: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_points_mall_0".equals(tag)) {
                return new FmPointsMallBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_points_mall is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_points_record and the four pre_goods fragment layouts: fm_pre_goods,
        // fm_pre_goods_apply, fm_pre_goods_detail and fm_pre_goods_item.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_points_record: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_points_record_0".equals(tag)) {
                return new FmPointsRecordBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_points_record is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_pre_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_pre_goods_0".equals(tag)) {
                return new FmPreGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_pre_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_pre_goods_apply: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_pre_goods_apply_0".equals(tag)) {
                return new FmPreGoodsApplyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_pre_goods_apply is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_pre_goods_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_pre_goods_detail_0".equals(tag)) {
                return new FmPreGoodsDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_pre_goods_detail is invalid. Received: " + tag);
            }
        }
        // fm_pre_goods_item is distinct from item_pre_goods, which is matched in a later block.
        // The names differ in word order, and so do the literals, so neither accepts the other's
        // tag.
        case com.sellelix.R.layout.fm_pre_goods_item: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_pre_goods_item_0".equals(tag)) {
                return new FmPreGoodsItemBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_pre_goods_item is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_question, fm_question_answer, fm_search and fm_search_result. Within it,
        // fm_question and fm_question_answer each accept only their own exact literal.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_question: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_question_0".equals(tag)) {
                return new FmQuestionBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_question is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_question_answer: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_question_answer_0".equals(tag)) {
                return new FmQuestionAnswerBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_question_answer is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_search: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_search_0".equals(tag)) {
                return new FmSearchBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_search is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_search_result: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_search_result_0".equals(tag)) {
                return new FmSearchResultBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_search_result is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_user_bind_bank_card and fm_user_info. A layoutId matching neither is tested
        // next against fm_user_qr_code and fm_user_setting.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_user_bind_bank_card: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_user_bind_bank_card_0".equals(tag)) {
                return new FmUserBindBankCardBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_user_bind_bank_card is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_user_info: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_user_info_0".equals(tag)) {
                return new FmUserInfoBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_user_info is invalid. Received: " + tag);
            }
        }
        }
        // Block for fm_user_qr_code and fm_user_setting. Once past this switch, the remaining
        // blocks cover the item_ layouts, then one final mixed block.
        switch(layoutId) {
        case com.sellelix.R.layout.fm_user_qr_code: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_user_qr_code_0".equals(tag)) {
                return new FmUserQrCodeBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_user_qr_code is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_user_setting: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_user_setting_0".equals(tag)) {
                return new FmUserSettingBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_user_setting is invalid. Received: " + tag);
            }
        }
        }
        // Block for five catalog list-item layouts: item_catalog_brand, item_catalog_child,
        // item_catalog_child_goods, item_catalog_goods and item_catalog_hot. item_catalog_ruler is
        // absent here and is handled only in the final block.
        switch(layoutId) {
        case com.sellelix.R.layout.item_catalog_brand: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_brand_0".equals(tag)) {
                return new ItemCatalogBrandBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_brand is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_catalog_child: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_child_0".equals(tag)) {
                return new ItemCatalogChildBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_child is invalid. Received: " + tag);
            }
        }
        // item_catalog_child_goods and item_catalog_child are separate cases with separate
        // literals. Passing R.layout.item_catalog_child for a view tagged
        // "layout/item_catalog_child_goods_0" throws in the item_catalog_child case.
        case com.sellelix.R.layout.item_catalog_child_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_child_goods_0".equals(tag)) {
                return new ItemCatalogChildGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_child_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_catalog_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_goods_0".equals(tag)) {
                return new ItemCatalogGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_catalog_hot: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_hot_0".equals(tag)) {
                return new ItemCatalogHotBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_hot is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_comment, item_comment_chilid_my and item_comment_goods. Names are matched
        // exactly as they are spelled in the constants and literals.
        switch(layoutId) {
        case com.sellelix.R.layout.item_comment: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_comment_0".equals(tag)) {
                return new ItemCommentBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
            }
        }
        // The case constant, the literal "layout/item_comment_chilid_my_0", the binding class
        // ItemCommentChilidMyBinding and the getLayoutId entry all share this exact spelling.
        // Changing it in only one place would break the round trip between getLayoutId and this
        // method.
        case com.sellelix.R.layout.item_comment_chilid_my: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_comment_chilid_my_0".equals(tag)) {
                return new ItemCommentChilidMyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_comment_chilid_my is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_comment_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_comment_goods_0".equals(tag)) {
                return new ItemCommentGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_comment_goods is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_comment_success_keep and the three coupon items: item_coupon,
        // item_coupon_receive and item_coupon_select.
        switch(layoutId) {
        case com.sellelix.R.layout.item_comment_success_keep: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_comment_success_keep_0".equals(tag)) {
                return new ItemCommentSuccessKeepBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_comment_success_keep is invalid. Received: " + tag);
            }
        }
        // item_coupon accepts only "layout/item_coupon_0". Tags of the receive and select variants
        // fail here if the caller passes R.layout.item_coupon, since the comparison is full-string
        // equality.
        case com.sellelix.R.layout.item_coupon: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_coupon_0".equals(tag)) {
                return new ItemCouponBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_coupon_receive: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_coupon_receive_0".equals(tag)) {
                return new ItemCouponReceiveBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_coupon_receive is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_coupon_select: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_coupon_select_0".equals(tag)) {
                return new ItemCouponSelectBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_coupon_select is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_group, item_group_2, item_group_head and item_help.
        switch(layoutId) {
        case com.sellelix.R.layout.item_group: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_group_0".equals(tag)) {
                return new ItemGroupBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
            }
        }
        // Worked contrast: a view tagged "layout/item_group_2_0" passed with R.layout.item_group
        // throws, because "layout/item_group_0" is a different string. Passed with
        // R.layout.item_group_2, it matches here and yields ItemGroup2Binding.
        case com.sellelix.R.layout.item_group_2: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_group_2_0".equals(tag)) {
                return new ItemGroup2Binding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_group_2 is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_group_head: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_group_head_0".equals(tag)) {
                return new ItemGroupHeadBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_group_head is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_help: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_help_0".equals(tag)) {
                return new ItemHelpBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_help_level and the seven item_helper layouts, from item_helper_award_me
        // through item_helper_order_child. This is one of the larger switches; it still has no
        // default, so unmatched IDs pass on.
        switch(layoutId) {
        case com.sellelix.R.layout.item_help_level: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_help_level_0".equals(tag)) {
                return new ItemHelpLevelBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_help_level is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_award_me: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_award_me_0".equals(tag)) {
                return new ItemHelperAwardMeBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_award_me is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_buyer_yesterday: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_buyer_yesterday_0".equals(tag)) {
                return new ItemHelperBuyerYesterdayBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_buyer_yesterday is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_catalog_rank: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_catalog_rank_0".equals(tag)) {
                return new ItemHelperCatalogRankBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_catalog_rank is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_fans: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_fans_0".equals(tag)) {
                return new ItemHelperFansBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_fans is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_goods_ranking: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_goods_ranking_0".equals(tag)) {
                return new ItemHelperGoodsRankingBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_goods_ranking is invalid. Received: " + tag);
            }
        }
        // item_helper_order and item_helper_order_child are adjacent cases with distinct literals.
        // A child-row view tagged "layout/item_helper_order_child_0" must be paired with
        // R.layout.item_helper_order_child to succeed.
        case com.sellelix.R.layout.item_helper_order: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_order_0".equals(tag)) {
                return new ItemHelperOrderBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_order is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_helper_order_child: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_helper_order_child_0".equals(tag)) {
                return new ItemHelperOrderChildBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_helper_order_child is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_item_comment and item_item_user_luck. The names repeat the item_ prefix,
        // and the literals repeat it too, as in "layout/item_item_comment_0".
        switch(layoutId) {
        case com.sellelix.R.layout.item_item_comment: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_item_comment_0".equals(tag)) {
                return new ItemItemCommentBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_item_comment is invalid. Received: " + tag);
            }
        }
        // item_item_user_luck and item_user_luck are different layouts. The second is matched in a
        // later block with the literal "layout/item_user_luck_0", which is not equal to the one
        // tested here.
        case com.sellelix.R.layout.item_item_user_luck: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_item_user_luck_0".equals(tag)) {
                return new ItemItemUserLuckBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_item_user_luck is invalid. Received: " + tag);
            }
        }
        }
        // The largest item block: three message items followed by eleven order items, from
        // item_order through item_order_success. A layoutId for any of them stops in this switch
        // and goes no further.
        switch(layoutId) {
        case com.sellelix.R.layout.item_message_at: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_message_at_0".equals(tag)) {
                return new ItemMessageAtBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_message_at is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_message_logistics: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_message_logistics_0".equals(tag)) {
                return new ItemMessageLogisticsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_message_logistics is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_message_notify: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_message_notify_0".equals(tag)) {
                return new ItemMessageNotifyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_message_notify is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_0".equals(tag)) {
                return new ItemOrderBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_commit: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_commit_0".equals(tag)) {
                return new ItemOrderCommitBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_commit is invalid. Received: " + tag);
            }
        }
        // The footer, goods and header variants of item_order_commit each have their own case. A
        // view tagged "layout/item_order_commit_footer_0" succeeds only with
        // R.layout.item_order_commit_footer, and yields ItemOrderCommitFooterBinding.
        case com.sellelix.R.layout.item_order_commit_footer: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_commit_footer_0".equals(tag)) {
                return new ItemOrderCommitFooterBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_commit_footer is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_commit_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_commit_goods_0".equals(tag)) {
                return new ItemOrderCommitGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_commit_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_commit_header: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_commit_header_0".equals(tag)) {
                return new ItemOrderCommitHeaderBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_commit_header is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_detail_0".equals(tag)) {
                return new ItemOrderDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_goods_0".equals(tag)) {
                return new ItemOrderGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_logistics: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_logistics_0".equals(tag)) {
                return new ItemOrderLogisticsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_logistics is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_reason: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_reason_0".equals(tag)) {
                return new ItemOrderReasonBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_reason is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_order_split: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_split_0".equals(tag)) {
                return new ItemOrderSplitBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_split is invalid. Received: " + tag);
            }
        }
        // Last case of the order block. Unmatched IDs leave this switch and are tested next
        // against item_points_detail and item_points_mall.
        case com.sellelix.R.layout.item_order_success: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_order_success_0".equals(tag)) {
                return new ItemOrderSuccessBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_order_success is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_points_detail and item_points_mall, the list-row counterparts of the
        // fm_points layouts matched earlier. The two sets use different literals.
        switch(layoutId) {
        case com.sellelix.R.layout.item_points_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_points_detail_0".equals(tag)) {
                return new ItemPointsDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_points_detail is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_points_mall: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_points_mall_0".equals(tag)) {
                return new ItemPointsMallBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_points_mall is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_points_record and item_pre_goods. item_pre_goods_my is not here; it is
        // matched only in the final block.
        switch(layoutId) {
        case com.sellelix.R.layout.item_points_record: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_points_record_0".equals(tag)) {
                return new ItemPointsRecordBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_points_record is invalid. Received: " + tag);
            }
        }
        // item_pre_goods expects "layout/item_pre_goods_0". A view tagged
        // "layout/item_pre_goods_my_0" passed with this layout ID throws instead of reaching the
        // item_pre_goods_my case.
        case com.sellelix.R.layout.item_pre_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_pre_goods_0".equals(tag)) {
                return new ItemPreGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_pre_goods is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_question and item_question_answer. As with the fm_question pair, each
        // accepts only its own literal.
        switch(layoutId) {
        case com.sellelix.R.layout.item_question: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_question_0".equals(tag)) {
                return new ItemQuestionBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_question_answer: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_question_answer_0".equals(tag)) {
                return new ItemQuestionAnswerBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_question_answer is invalid. Received: " + tag);
            }
        }
        }
        // Block for item_user_like_goods and item_user_luck. Only the final mixed block remains
        // after this one.
        switch(layoutId) {
        case com.sellelix.R.layout.item_user_like_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_user_like_goods_0".equals(tag)) {
                return new ItemUserLikeGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_user_like_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_user_luck: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_user_luck_0".equals(tag)) {
                return new ItemUserLuckBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_user_luck is invalid. Received: " + tag);
            }
        }
        }
        // Final block, mixing dialogs, fragments, items and widget layouts: dialog_check_in_goods
        // through widget_rank. Trace for R.layout.fm_helper_info: neither fm_helper block has that
        // case, so the ID passes every earlier switch and is matched here. A layoutId missed by
        // this switch too reaches the closing return null.
        switch(layoutId) {
        case com.sellelix.R.layout.dialog_check_in_goods: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_check_in_goods_0".equals(tag)) {
                return new DialogCheckInGoodsBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_check_in_goods is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.dialog_goods_lucky_success: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_goods_lucky_success_0".equals(tag)) {
                return new DialogGoodsLuckySuccessBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_goods_lucky_success is invalid. Received: " + tag);
            }
        }
        // The constant, literal and class all use the spelling dialog_luckey_nine /
        // DialogLuckeyNineBinding. Any edit must keep the same spelling in this case and in
        // getLayoutId.
        case com.sellelix.R.layout.dialog_luckey_nine: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_luckey_nine_0".equals(tag)) {
                return new DialogLuckeyNineBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_luckey_nine is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.dialog_order_reason: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/dialog_order_reason_0".equals(tag)) {
                return new DialogOrderReasonBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for dialog_order_reason is invalid. Received: " + tag);
            }
        }
        // fm_helper_info lives in this final block instead of next to the other fm_helper layouts.
        // A search by position among the fm_ blocks will not find it; search by name instead.
        case com.sellelix.R.layout.fm_helper_info: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_helper_info_0".equals(tag)) {
                return new FmHelperInfoBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_helper_info is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_message: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_message_0".equals(tag)) {
                return new FmMessageBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_message is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.fm_wallet_withdraw: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/fm_wallet_withdraw_0".equals(tag)) {
                return new FmWalletWithdrawBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for fm_wallet_withdraw is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_address: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_address_0".equals(tag)) {
                return new ItemAddressBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_after_sale: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_after_sale_0".equals(tag)) {
                return new ItemAfterSaleBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_after_sale is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_after_sale_discuss: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_after_sale_discuss_0".equals(tag)) {
                return new ItemAfterSaleDiscussBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_after_sale_discuss is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_card: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_card_0".equals(tag)) {
                return new ItemCardBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_catalog_ruler: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_catalog_ruler_0".equals(tag)) {
                return new ItemCatalogRulerBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_catalog_ruler is invalid. Received: " + tag);
            }
        }
        // item_goods_detail_comment belongs to this block, apart from fm_goods_detail earlier. Its
        // binding is returned only when the view's tag is exactly
        // "layout/item_goods_detail_comment_0".
        case com.sellelix.R.layout.item_goods_detail_comment: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_goods_detail_comment_0".equals(tag)) {
                return new ItemGoodsDetailCommentBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_goods_detail_comment is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_pre_goods_my: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_pre_goods_my_0".equals(tag)) {
                return new ItemPreGoodsMyBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_pre_goods_my is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_sku_hue_goods_detail: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_sku_hue_goods_detail_0".equals(tag)) {
                return new ItemSkuHueGoodsDetailBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_sku_hue_goods_detail is invalid. Received: " + tag);
            }
        }
        case com.sellelix.R.layout.item_wallet_record: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/item_wallet_record_0".equals(tag)) {
                return new ItemWalletRecordBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for item_wallet_record is invalid. Received: " + tag);
            }
        }
        // Even the generic-sounding layout_recycler_view goes through the same tag check. A view
        // without a tag still throws "view must have a tag" and never yields a binding.
        case com.sellelix.R.layout.layout_recycler_view: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/layout_recycler_view_0".equals(tag)) {
                return new LayoutRecyclerViewBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
            }
        }
        // Last case in the method. A layoutId that reaches this switch and is not widget_rank, or
        // any other ID listed here, leaves the block and hits the return below.
        case com.sellelix.R.layout.widget_rank: {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if ("layout/widget_rank_0".equals(tag)) {
                return new WidgetRankBinding(bindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for widget_rank is invalid. Received: " + tag);
            }
        }
        }
        // Reached only when layoutId matched none of the cases in all the switches above. No
        // exception is raised for an unknown layout, so that outcome reaches the caller only as a
        // null result, unlike the tag problems, which throw.
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to the layout ID whose getDataBinder case
     * expects that same literal. For example, "layout/fm_main_0" gives R.layout.fm_main, and a
     * view carrying that tag then passes the fm_main case of getDataBinder. Null and any
     * unrecognized string both yield 0.
     */
    public int getLayoutId(String tag) {
        // This guard is needed because a Java switch on a String calls hashCode on the value, so a
        // null tag reaching the switch below would throw NullPointerException. With the guard,
        // null returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive: the String switch compares by hashCode and then
        // equals. "layout/fm_main_0" matches, but "layout/fm_main", "Layout/fm_main_0" or a copy
        // with trailing whitespace all fall to the default. The order of the cases does not affect
        // which one matches.
        switch(tag) {
        // Entries are listed in no particular order, so the layout a tag maps to must be found by
        // its string, not by its place. Each return value here is the same constant that the
        // corresponding getDataBinder case switches on.
        case "layout/item_order_commit_footer_0":
            return com.sellelix.R.layout.item_order_commit_footer;
        case "layout/fm_comment_goods_0":
            return com.sellelix.R.layout.fm_comment_goods;
        case "layout/fm_question_0":
            return com.sellelix.R.layout.fm_question;
        case "layout/fm_pre_goods_0":
            return com.sellelix.R.layout.fm_pre_goods;
        case "layout/dialog_check_in_goods_0":
            return com.sellelix.R.layout.dialog_check_in_goods;
        case "layout/fm_user_qr_code_0":
            return com.sellelix.R.layout.fm_user_qr_code;
        case "layout/item_order_success_0":
            return com.sellelix.R.layout.item_order_success;
        case "layout/fm_main_shop_car_0":
            return com.sellelix.R.layout.fm_main_shop_car;
        case "layout/fm_search_result_0":
            return com.sellelix.R.layout.fm_search_result;
        case "layout/item_comment_0":
            return com.sellelix.R.layout.item_comment;
        // Round trip: getLayoutId("layout/dialog_sku_0") returns R.layout.dialog_sku, and
        // getDataBinder with that ID and a view carrying the same tag builds DialogSkuBinding. The
        // literal here must stay identical to the one in getDataBinder for the round trip to hold.
        case "layout/dialog_sku_0":
            return com.sellelix.R.layout.dialog_sku;
        // "layout/item_group_2_0" and "layout/item_group_0" are separate cases. Neither is a
        // prefix match of the other, so each returns its own layout ID.
        case "layout/item_group_2_0":
            return com.sellelix.R.layout.item_group_2;
        case "layout/item_item_user_luck_0":
            return com.sellelix.R.layout.item_item_user_luck;
        case "layout/item_message_notify_0":
            return com.sellelix.R.layout.item_message_notify;
        case "layout/item_card_0":
            return com.sellelix.R.layout.item_card;
        case "layout/item_comment_goods_0":
            return com.sellelix.R.layout.item_comment_goods;
        case "layout/fm_order_child_0":
            return com.sellelix.R.layout.fm_order_child;
        case "layout/item_help_0":
            return com.sellelix.R.layout.item_help;
        case "layout/fm_comment_child_wait_0":
            return com.sellelix.R.layout.fm_comment_child_wait;
        case "layout/item_goods_detail_comment_0":
            return com.sellelix.R.layout.item_goods_detail_comment;
        case "layout/fm_helper_analysis_0":
            return com.sellelix.R.layout.fm_helper_analysis;
        // The digit in fm_child_home_2 is part of the name, and the suffix comes after it.
        // Matching on "layout/fm_child_home_2" alone would fall to the default and return 0.
        case "layout/fm_child_home_2_0":
            return com.sellelix.R.layout.fm_child_home_2;
        case "layout/fm_address_0":
            return com.sellelix.R.layout.fm_address;
        case "layout/dialog_withdraw_ali_0":
            return com.sellelix.R.layout.dialog_withdraw_ali;
        case "layout/fm_order_commit_0":
            return com.sellelix.R.layout.fm_order_commit;
        case "layout/dialog_luckey_nine_0":
            return com.sellelix.R.layout.dialog_luckey_nine;
        case "layout/fm_account_forget_0":
            return com.sellelix.R.layout.fm_account_forget;
        case "layout/item_message_at_0":
            return com.sellelix.R.layout.item_message_at;
        case "layout/fm_group_detail_0":
            return com.sellelix.R.layout.fm_group_detail;
        case "layout/fm_after_sale_select_type_0":
            return com.sellelix.R.layout.fm_after_sale_select_type;
        case "layout/item_order_0":
            return com.sellelix.R.layout.item_order;
        case "layout/item_coupon_receive_0":
            return com.sellelix.R.layout.item_coupon_receive;
        case "layout/item_coupon_0":
            return com.sellelix.R.layout.item_coupon;
        case "layout/fm_main_catalog_0":
            return com.sellelix.R.layout.fm_main_catalog;
        case "layout/item_message_logistics_0":
            return com.sellelix.R.layout.item_message_logistics;
        case "layout/item_user_like_goods_0":
            return com.sellelix.R.layout.item_user_like_goods;
        case "layout/item_order_logistics_0":
            return com.sellelix.R.layout.item_order_logistics;
        case "layout/dg_download_progress_0":
            return com.sellelix.R.layout.dg_download_progress;
        case "layout/item_question_answer_0":
            return com.sellelix.R.layout.item_question_answer;
        case "layout/dialog_goods_lucky_success_0":
            return com.sellelix.R.layout.dialog_goods_lucky_success;
        case "layout/fm_after_sale_detail_0":
            return com.sellelix.R.layout.fm_after_sale_detail;
        case "layout/item_order_split_0":
            return com.sellelix.R.layout.item_order_split;
        case "layout/fm_user_setting_0":
            return com.sellelix.R.layout.fm_user_setting;
        case "layout/fm_pre_goods_apply_0":
            return com.sellelix.R.layout.fm_pre_goods_apply;
        case "layout/item_helper_goods_ranking_0":
            return com.sellelix.R.layout.item_helper_goods_ranking;
        case "layout/fm_question_answer_0":
            return com.sellelix.R.layout.fm_question_answer;
        case "layout/item_pre_goods_my_0":
            return com.sellelix.R.layout.item_pre_goods_my;
        // The short fm_main tag has its own entry. Longer tags such as "layout/fm_main_user_0" are
        // matched by their own cases, not by this one.
        case "layout/fm_main_0":
            return com.sellelix.R.layout.fm_main;
        case "layout/item_catalog_brand_0":
            return com.sellelix.R.layout.item_catalog_brand;
        case "layout/fm_helper_store_0":
            return com.sellelix.R.layout.fm_helper_store;
        case "layout/fm_comment_child_my_0":
            return com.sellelix.R.layout.fm_comment_child_my;
        case "layout/layout_recycler_view_0":
            return com.sellelix.R.layout.layout_recycler_view;
        case "layout/fm_points_record_0":
            return com.sellelix.R.layout.fm_points_record;
        case "layout/item_catalog_goods_0":
            return com.sellelix.R.layout.item_catalog_goods;
        case "layout/item_group_head_0":
            return com.sellelix.R.layout.item_group_head;
        case "layout/item_helper_award_me_0":
            return com.sellelix.R.layout.item_helper_award_me;
        case "layout/fm_goods_detail_0":
            return com.sellelix.R.layout.fm_goods_detail;
        case "layout/fm_user_bind_bank_card_0":
            return com.sellelix.R.layout.fm_user_bind_bank_card;
        case "layout/item_question_0":
            return com.sellelix.R.layout.item_question;
        case "layout/item_item_comment_0":
            return com.sellelix.R.layout.item_item_comment;
        case "layout/fm_order_pay_0":
            return com.sellelix.R.layout.fm_order_pay;
        case "layout/fm_helper_0":
            return com.sellelix.R.layout.fm_helper;
        case "layout/item_comment_success_keep_0":
            return com.sellelix.R.layout.item_comment_success_keep;
        case "layout/fm_helper_award_me_0":
            return com.sellelix.R.layout.fm_helper_award_me;
        case "layout/fm_catalog_brand_goods_0":
            return com.sellelix.R.layout.fm_catalog_brand_goods;
        case "layout/item_order_reason_0":
            return com.sellelix.R.layout.item_order_reason;
        case "layout/fm_pre_goods_detail_0":
            return com.sellelix.R.layout.fm_pre_goods_detail;
        case "layout/item_points_record_0":
            return com.sellelix.R.layout.item_points_record;
        case "layout/item_helper_order_child_0":
            return com.sellelix.R.layout.item_helper_order_child;
        case "layout/item_catalog_child_0":
            return com.sellelix.R.layout.item_catalog_child;
        case "layout/item_helper_catalog_rank_0":
            return com.sellelix.R.layout.item_helper_catalog_rank;
        case "layout/fm_helper_source_0":
            return com.sellelix.R.layout.fm_helper_source;
        case "layout/item_order_commit_0":
            return com.sellelix.R.layout.item_order_commit;
        case "layout/fm_account_0":
            return com.sellelix.R.layout.fm_account;
        case "layout/item_helper_fans_0":
            return com.sellelix.R.layout.item_helper_fans;
        case "layout/item_catalog_hot_0":
            return com.sellelix.R.layout.item_catalog_hot;
        case "layout/fm_order_detail_0":
            return com.sellelix.R.layout.fm_order_detail;
        case "layout/item_wallet_record_0":
            return com.sellelix.R.layout.item_wallet_record;
        case "layout/item_address_0":
            return com.sellelix.R.layout.item_address;
        case "layout/item_catalog_child_goods_0":
            return com.sellelix.R.layout.item_catalog_child_goods;
        case "layout/fm_after_sale_apply_0":
            return com.sellelix.R.layout.fm_after_sale_apply;
        // The spelling item_comment_chilid_my here matches the case constant and literal in
        // getDataBinder. Correcting it in one place only would make this lookup return 0 or leave
        // the two methods out of agreement.
        case "layout/item_comment_chilid_my_0":
            return com.sellelix.R.layout.item_comment_chilid_my;
        case "layout/item_group_0":
            return com.sellelix.R.layout.item_group;
        case "layout/fm_comment_post_0":
            return com.sellelix.R.layout.fm_comment_post;
        case "layout/dg_alert_0":
            return com.sellelix.R.layout.dg_alert;
        case "layout/item_order_commit_header_0":
            return com.sellelix.R.layout.item_order_commit_header;
        case "layout/item_after_sale_0":
            return com.sellelix.R.layout.item_after_sale;
        case "layout/fm_message_0":
            return com.sellelix.R.layout.fm_message;
        case "layout/fm_group_success_0":
            return com.sellelix.R.layout.fm_group_success;
        case "layout/fm_input_0":
            return com.sellelix.R.layout.fm_input;
        case "layout/fm_catalog_hot_0":
            return com.sellelix.R.layout.fm_catalog_hot;
        case "layout/item_user_luck_0":
            return com.sellelix.R.layout.item_user_luck;
        case "layout/item_sku_hue_goods_detail_0":
            return com.sellelix.R.layout.item_sku_hue_goods_detail;
        // fm_helper_info is listed here alongside the other entries. In getDataBinder it is
        // matched only in the final switch; in this switch, position plays no part.
        case "layout/fm_helper_info_0":
            return com.sellelix.R.layout.fm_helper_info;
        case "layout/item_catalog_ruler_0":
            return com.sellelix.R.layout.item_catalog_ruler;
        case "layout/fm_wallet_withdraw_0":
            return com.sellelix.R.layout.fm_wallet_withdraw;
        case "layout/fm_check_in_0":
            return com.sellelix.R.layout.fm_check_in;
        // widget_rank maps to its layout like any other entry. Nothing in this method
        // distinguishes widget, dialog, fragment or item layouts.
        case "layout/widget_rank_0":
            return com.sellelix.R.layout.widget_rank;
        case "layout/fm_pre_goods_item_0":
            return com.sellelix.R.layout.fm_pre_goods_item;
        case "layout/dialog_version_0":
            return com.sellelix.R.layout.dialog_version;
        case "layout/item_pre_goods_0":
            return com.sellelix.R.layout.item_pre_goods;
        case "layout/item_points_mall_0":
            return com.sellelix.R.layout.item_points_mall;
        case "layout/fm_coupon_receive_0":
            return com.sellelix.R.layout.fm_coupon_receive;
        case "layout/fm_main_user_0":
            return com.sellelix.R.layout.fm_main_user;
        case "layout/fm_points_detail_0":
            return com.sellelix.R.layout.fm_points_detail;
        case "layout/fm_search_0":
            return com.sellelix.R.layout.fm_search;
        case "layout/dialog_order_reason_0":
            return com.sellelix.R.layout.dialog_order_reason;
        case "layout/item_helper_buyer_yesterday_0":
            return com.sellelix.R.layout.item_helper_buyer_yesterday;
        case "layout/dialog_user_gender_0":
            return com.sellelix.R.layout.dialog_user_gender;
        case "layout/item_order_goods_0":
            return com.sellelix.R.layout.item_order_goods;
        case "layout/fm_address_add_0":
            return com.sellelix.R.layout.fm_address_add;
        case "layout/fm_user_info_0":
            return com.sellelix.R.layout.fm_user_info;
        case "layout/item_help_level_0":
            return com.sellelix.R.layout.item_help_level;
        case "layout/fm_account_bind_mobile_0":
            return com.sellelix.R.layout.fm_account_bind_mobile;
        case "layout/fm_helper_profit_0":
            return com.sellelix.R.layout.fm_helper_profit;
        case "layout/item_helper_order_0":
            return com.sellelix.R.layout.item_helper_order;
        case "layout/fm_order_success_0":
            return com.sellelix.R.layout.fm_order_success;
        case "layout/fm_points_mall_0":
            return com.sellelix.R.layout.fm_points_mall;
        case "layout/item_order_detail_0":
            return com.sellelix.R.layout.item_order_detail;
        case "layout/item_order_commit_goods_0":
            return com.sellelix.R.layout.item_order_commit_goods;
        case "layout/item_points_detail_0":
            return com.sellelix.R.layout.item_points_detail;
        case "layout/item_after_sale_discuss_0":
            return com.sellelix.R.layout.item_after_sale_discuss;
        case "layout/dialog_share_0":
            return com.sellelix.R.layout.dialog_share;
        case "layout/item_coupon_select_0":
            return com.sellelix.R.layout.item_coupon_select;
        case "layout/fm_child_goods_0":
            return com.sellelix.R.layout.fm_child_goods;
        // Tags with no entry return 0, the same value as a null tag, so a caller cannot tell from
        // the result which of the two happened.
        default:
            return 0;
        }
    }

    /**
     * Variant for content given as several root views. It returns null for any array and any
     * layoutId, so none of the layouts handled by the single-view getDataBinder gets a binding
     * through this path. The views argument is never read, so a null array does not throw.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns an index into a name from InnerBrLookup.sKeys. The range test runs before the array
     * access, so out-of-range input yields null instead of ArrayIndexOutOfBoundsException. With
     * the 59-entry table, 0 gives "_all", 44 gives "price" and 58 gives "vm", while 59 or -1 give
     * null.
     */
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < DataBinderMapperImpl.InnerBrLookup.sKeys.length ? DataBinderMapperImpl.InnerBrLookup.sKeys[localId] : null;
    }

    /**
     * Holder class for the name table. Because it is a nested static class, the JVM initializes it
     * on first access to sKeys, so the array is built the first time convertBrIdToString runs, not
     * when DataBinderMapperImpl is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its meaning, since convertBrIdToString returns
         * sKeys[localId]. The names are sorted ascending, with "_all" first. Inserting a name
         * shifts every later index by one; a new entry before "price" would move it from 44 to 45,
         * so anyone still passing 44 would then receive the new name.
         */
        static String[] sKeys = new String[]{"_all", "account", "addressBean", "againPassword", "balance", "bank_name", "bean", "card_no", "cartCount", "catalogName", "checkAll", "checkCode", "codeRegister", "codeShortcut", "content", "costPrice", "count", "countBean", "coverURL", "edit", "footMap", "goodsName", "goodsTypeStr", "groupBeans", "handler", "isGroupMoreEnable", "isInGroup", "listData", "logisticsBean", "marketPrice", "maxBuy", "minBuy", "mobile", "mobileLogin", "mobileRegister", "mobileShortcut", "monthStr", "password", "passwordLogin", "passwordRegister", "paymentAmount", "points", "pointsPrice", "prePercent", "price", "priceAndPoints", "questionBeans", "reason", "reasonInput", "refreshing", "skuList", "skuVisible", "stock", "tel", "totalPrice", "type", "user", "user_name", "vm"};
    }
}
