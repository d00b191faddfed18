/*
 * Runs the news flow against the ServerTest server. Eleven articles are added through its
 * news-add.json endpoint, and the launcher's hot news banner opens NewsActivity. Scrolling then
 * loads a second page, and tapping the twelfth row opens WebViewActivity on the article's URL with
 * a client parameter. Each list is waited on before it is read, since its rows come from the
 * server.
 */
package com.valvovex.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.valvovex.R;
import com.valvovex.ServerTest;
import com.valvovex.web.WebViewActivity;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ServerTest {

    @Test
    public void theHotNewsBannerOpensTheNewsListThatPagesAndWhoseArticlesOpenInAWebPage() throws Exception {
        // eleven newer articles in the first category: a page of ten, then a second page
        for (int i = 1; i <= 11; i++) {
            // Each request adds one article to the category given by id; the stream is opened and
            // closed only to send the GET.
            new URL(server.url() + "news-add.json?category=522504d18588881182161cd1&header=Article+" + i
                    + "&excerpt=Text&publication=Daily+News").openStream().close();
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RecyclerView timeline = (RecyclerView) launcher.findViewById(R.id.content);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(0) != null);
        // The first row of the launcher's content list must exist before its share-link view is
        // clicked; that click must start NewsActivity.
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_send_shared_link).performClick();
        Intent news = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, news).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Scrolling to position 10 goes past the first page of ten, which must load the next page.
        // An item count of 12 means it arrived.
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        TextView title = (TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.title);
        // Position 11 holds an article the server already had: its title is not one of the
        // "Article n" headers added above.
        assertEquals("City opens new walking paths along the river", title.getText().toString());

        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The web page must receive the server's article path with client=largelauncher appended
        // as a query parameter.
        assertEquals(server.url() + "article/1?client=largelauncher", article.getStringExtra("url"));
    }
}
