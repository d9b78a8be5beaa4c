package hu.obratix.modules.complain.client;

import android.app.Activity;
import android.content.Intent;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.modules.message.client.MessageListView;
import hu.obratix.modules.trafficinfo.client.TrafficInfoListView;
import hu.obratix.modules.user_news.client.UserNewsListView;
import hu.obratix.modules.userfeedback.client.UserFeedbackListView;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchH11Test {
	private void open(Class<? extends Activity> c) throws Exception {
		try {
			CitizencardRun.startServer();
			Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
			CitizencardRun.settle();
			System.out.println("=== " + c.getSimpleName() + "\n" + CitizencardRun.texts(a));
		} catch (Throwable t) {
			System.out.println("=== FAIL " + c.getSimpleName());
			t.printStackTrace(System.out);
		}
	}
	@Test public void complain() throws Exception { open(ComplainMainTypeListActivity.class); }
	@Test public void complainType() throws Exception { open(ComplainTypeListActivity.class); }
	@Test public void complainList() throws Exception { open(ComplainsListView.class); }
	@Test public void complainDetails() throws Exception { open(ComplainDetailsView.class); }
	@Test public void userNews() throws Exception { open(UserNewsListView.class); }
	@Test public void traffic() throws Exception { open(TrafficInfoListView.class); }
	@Test public void messages() throws Exception { open(MessageListView.class); }
	@Test public void feedback() throws Exception { open(UserFeedbackView.class); }
	@Test public void feedbackList() throws Exception { open(UserFeedbackListView.class); }
}
