/*
 * Checks that the help centre, the privacy policy, the store agreement and the points rules each
 * open a web page with the expected title and article URL. Each route starts from a screen of the
 * main activity. shows() waits for the page type, then compares the title view's text and the
 * WebView's last loaded URL, built from H5 plus the article id and .html.
 */
package com.sellelix.controller.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.helper.HelperStoreAgreementFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.points.PointsDetailFm;
import com.sellelix.controller.points.PointsMallFm;
import com.sellelix.databinding.FmMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre and the articles: each page opens with its URL and title. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest extends AppHarness {
    /**
     * Base of every article URL; the tests append an article id and .html, so id 22 gives the help
     * article checked below.
     */
    private static final String H5 = "http://api.shop.example/h5/article/detail/";
    private MainActivity activity;

    /**
     * Returns the view of the fragment on top, looked up on each call because the top changes as
     * pages open.
     */
    private View top() {
        return topView(activity);
    }

    /** The page on top shows the article under the title. */
    private void shows(Class<?> page, String title, String url) {
        // Waiting for the page type first makes the title and WebView read below belong to the new
        // page and not the one beneath it.
        waitFor(title, () -> page.isInstance(activity.getTopFragment()));
        assertEquals(title, ((TextView) top().findViewById(R.id.tv_title_layout)).getText().toString());
        assertEquals(url, shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void helpCentreListOpensEachArticle() {
        activity = openFromMe(1, R.id.layout_help, HelpFm.class);
        waitFor("the help entries", () -> row(top(), "会员有哪些权益") != null);
        row(top(), "积分怎么用").performClick();
        // The tapped entry opens article 22 in the generic web page under the help title.
        shows(WebviewFm.class, "平台帮助", H5 + "22.html");
    }

    @Test
    public void privacyStoreAndPointsRules() {
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        waitFor("the login gate", () -> activity.getTopFragment() instanceof AccountFm);
        top().findViewById(R.id.agreement_regi_text).performClick();
        shows(WebviewFm.class, "隐私权政策", H5 + "1.html");
        // Closing every page lets the store agreement be reached by a fresh openFromMe.
        closeAll();

        activity = openFromMe(1, R.id.layout_store, HelperStoreAgreementFm.class);
        shows(HelperStoreAgreementFm.class, "开店协议", H5 + "2.html");
        // Back from the store agreement returns to the Me tab, from which the points detail and
        // then the mall are opened.
        activity.onBackPressed();
        waitFor("the Me tab", () -> activity.findViewById(R.id.layout_points).isShown());
        activity.findViewById(R.id.layout_points).performClick();
        waitFor("the points", () -> activity.getTopFragment() instanceof PointsDetailFm);
        top().findViewById(R.id.tv_mall).performClick();
        waitFor("the points mall", () -> activity.getTopFragment() instanceof PointsMallFm);
        findText(top(), "积分规则").performClick();
        shows(WebviewFm.class, "积分协议", H5 + "14.html");
    }
}
