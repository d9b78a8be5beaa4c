/*
 * Activity that shows one poll option and lets the user vote on it. onCreateImpl reads the option
 * and a voting-window code from the launch intent, builds the model and binds the widgets.
 * onResumeImpl then fills those widgets from the model, hiding the parts that are empty. onVote
 * refuses or confirms according to the code and hands a confirmed vote to the injected presenter.
 * onActivityResult handles the return from the SMS path that the presenter starts. The widgets
 * must be bound in onCreateImpl before onResumeImpl uses them.
 */
package hu.obratix.modules.poll.polloption.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.poll.vo.PollOptionVO;

public class PollOptionDetailView extends BaseFragmentActivity<IPollOptionDetailPresenter,PollOptionDetailModel> implements
        IPollOptionDetailView {
    /**
     * Intent extra key under which callers must put a serializable PollOptionVO.
     */
    public static final String POLL_OPTION_DETAIL_VO = "detail_vo";
    /**
     * Intent extra key for the int code read into valid.
     */
    public static final String VALID = "valid";

    /**
     * 2 allows voting, while 1 and 0 each show a different refusal notice. Any other value makes
     * onVote do nothing.
     */
    private int valid = 0;

    private TextView name;
    private TextView description;
    private ImageButton link;
    private TextView linkText;
    private TextView smsNumber;
    private TextView smsText;
    private ImageView image;
    /**
     * Created once in onCreateImpl at NORMAL_IMAGE size and reused on every resume.
     */
    private ImageDownloader downloader;

    // group containers
    private LinearLayout groupSms1;
    /**
     * groupSms1 wraps the SMS number row and groupSms2 the SMS text row, and each is hidden on its
     * own when its value is blank.
     */
    private LinearLayout groupSms2;

    @Inject
    private IPollOptionDetailPresenter presenter;

    @Override
    protected void onCreateImpl(final Bundle savedInstanceState) throws Throwable {
        final Intent i = getIntent();
        // A missing extra gives 0, so onVote shows msg_poll_vote_not_after_time.
        valid = i.getIntExtra(VALID, 0);
        // The option must be present, because onResumeImpl dereferences it with no null check.
        final PollOptionVO vo = (PollOptionVO) i.getSerializableExtra(POLL_OPTION_DETAIL_VO);
        // Passes the layout, presenter, a fresh model and the title; the findViewById lookups
        // below rely on this layout being in place.
        super.afterOnCreate(R.layout.poll_option_detail_view,
                            presenter,
                            new PollOptionDetailModel(vo),
                            R.string.title_poll_detail);

        name = (TextView) findViewById(R.id.option);
        description = (TextView) findViewById(R.id.description);
        image = (ImageView) findViewById(R.id.image);
        link = (ImageButton) findViewById(R.id.btnLink);
        linkText = (TextView) findViewById(R.id.txtLink);
        smsNumber = (TextView) findViewById(R.id.value_sms_number);
        smsText = (TextView) findViewById(R.id.value_sms_txt);

        groupSms1 = (LinearLayout) findViewById(R.id.groupSms1);
        groupSms2 = (LinearLayout) findViewById(R.id.groupSms2);
        downloader = new ImageDownloader(this,ImageSize.NORMAL_IMAGE);
    }

    @Override
    protected void onResumeImpl() throws Throwable {
        // Runs on every resume, so visibility is set again each time from the model.
        final PollOptionVO vo = model.getPollVO();
        name.setText(vo.getText());
        // With an image reference the downloader loads it into the ImageView; without one the view
        // is removed from the layout with GONE.
        if (model.getPollVO().getImage() != null) {
            downloader.downloadDocument(vo.getImage(), image);
        } else {
            image.setVisibility(View.GONE);
        }
        // Null and empty descriptions are hidden, but whitespace-only text is still shown, because
        // this check does not trim.
        if (vo.getDescription() != null && !vo.getDescription().equals("")) {
            description.setText(vo.getDescription());
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }


        // Trimming treats "   " as missing, so such a number hides groupSms1. The presenter tests
        // these fields only for null.
        if (vo.getSmsPhoneNumber() == null || vo.getSmsPhoneNumber().trim().length() == 0) {
            groupSms1.setVisibility(View.GONE);
        } else {
            smsNumber.setText(vo.getSmsPhoneNumber());
            groupSms1.setVisibility(View.VISIBLE);
        }

        if (vo.getSmsText() == null || vo.getSmsText().trim().length() == 0) {
            groupSms2.setVisibility(View.GONE);
        } else {
            smsText.setText(vo.getSmsText());
            groupSms2.setVisibility(View.VISIBLE);
        }

        if (vo.getUrl() != null && !vo.getUrl().equals("")) {
            // A URL of a.b is displayed as "( a.b )".
            linkText.setText("( " + vo.getUrl() + " )");
            // The listener captures vo and hands its URL to whatever activity handles ACTION_VIEW
            // for it.
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(vo.getUrl()));
                    startActivity(i);
                }
            });
        } else {
            // Only the button is hidden here; linkText keeps its layout visibility.
            link.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView() {

    }

    /**
     * Its (View) signature matches what an android:onClick layout attribute requires.
     */
    public void onVote(final View widget) {
        if (valid == 2) {
            // presenter.updatePollOption is called only from the decision callback, so the user
            // must confirm first.
            showDecision(R.string.msg_poll_vote_sure, new ICallback() {
                @Override
                public void callback() {
                    presenter.updatePollOption();
                }
            });
        } else if (valid == 1) {
            showNotification(R.string.msg_poll_vote_not_in_time);
        } else if (valid == 0) {
            showNotification(R.string.msg_poll_vote_not_after_time);
        }
    }

    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the presenter uses to launch the SMS app. The result code is
        // only logged, and the success toast is shown whatever it is.
        if (requestCode == 1) {
            Log.i("Szavazás- kód", resultCode + "");
            Toast.makeText(this, "Sikerült a szavazás", Toast.LENGTH_LONG).show();
        }
    }
}
