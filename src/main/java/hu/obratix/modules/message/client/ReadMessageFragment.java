/*
 * Displays one message passed in by the list screen and offers to open its recommended link or
 * delete it. The message arrives as a serializable intent extra and is stored in the
 * ReadMessegeModel, and refreshView copies its fields into the views found in onCreateView. The
 * link is built from the configured HTTP server address and opened with a VIEW intent, and
 * deletion goes through the injected presenter.
 */
package hu.obratix.modules.message.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.IViewManager;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.message.vo.MessageListItem;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.Date;

public class ReadMessageFragment extends BaseFragment<ReadMessagePresenter, ReadMessegeModel> implements MainContentFragment{

	@Inject protected IViewManager viewManager;
	@Inject protected ReadMessagePresenter presenter;
	
	private TextView message_from;
	private TextView message_date;
	private TextView message_title;
	private TextView message_body;
	private Button recommend_link;
	private Button btn_delete;
	
	@Override public void initComponentFromArgs(Bundle bundle) {}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.read_message_fragment, presenter, new ReadMessegeModel());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// The model only gets a message when this extra is present, and refreshView reads its
		// fields, so the screen has to be opened with it.
		if(intent.getExtras().containsKey("ListAndFilterFragment_id")){
			MessageListItem messageListItem = (MessageListItem) intent.getExtras().getSerializable("ListAndFilterFragment_id");
			model.setMessage(messageListItem);
			model.setDirty(false);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		message_from = (TextView) view.findViewById(R.id.message_from);
		message_date = (TextView) view.findViewById(R.id.message_date);
		message_title = (TextView) view.findViewById(R.id.message_title);
		message_body = (TextView)  view.findViewById(R.id.message_body);
		recommend_link = (Button)  view.findViewById(R.id.recommend_link);
		btn_delete = (Button)  view.findViewById(R.id.btn_delete);
		
		recommend_link.setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v) {
				if(model.getMessage()!=null && model.getMessage().getRecommendUrl()!=null){
					String scheme = model.getMessage().getRecommendUrl();
					ObratixPrefs p = new ObratixPrefs();
					System.out.println(scheme);
					scheme = "http://"+p.getHttpServerUrl(v.getContext())+"/citizencard/"+scheme;
					Intent i = new Intent("android.intent.action.VIEW",Uri.parse(scheme));
					startActivity(i);
				}
			}
		});
		
		btn_delete.setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v) {
				presenter.deleteMessage();
			}
		});
		
		// Filling the fields needs the views located above, so this call has to come after the
		// lookups.
		refreshView();
		
		return view;
	}
	
	@Override public void refreshView() {
		MessageListItem message = model.getMessage();
		message_from.setText(getResources().getText(R.string.lbl_sender)+" "+(message.getSender()));
		// msgDate is taken as epoch milliseconds and shown in the device's locale format.
		String date = new Date(message.getMsgDate().longValue()).toLocaleString();
		message_date.setText(getResources().getText(R.string.lbl_date)+" "+(date));
		message_title.setText(message.getName());
		message_body.setText(message.getText());
		
		if(model.getMessage()!=null && model.getMessage().getRecommendUrl() != null) {
			recommend_link.setVisibility(View.VISIBLE);
		}else {
			recommend_link.setVisibility(View.GONE);
		}
		
		// The delete button is only made visible here; when no user is logged in it keeps the
		// visibility the layout gives it.
		LoginPrefs p = new LoginPrefs();
		if(p.isUserLoggedIn(getActivity())) {
			btn_delete.setVisibility(View.VISIBLE);
		}
	}

	@Override public String getScreenCode() {return "msg_read";}

}
